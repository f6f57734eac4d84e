/*
 * Throws a frostball at a living target and at a plain entity and checks the outcome against
 * DairatzConfig. It checks the damage dealt and that the damage source names the ball as direct
 * source and the owner as attacker. For the living target it also checks the slowness effect's
 * duration and level.
 */
package ru.milelio.mc.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import org.junit.jupiter.api.Test;
import ru.milelio.mc.config.DairatzConfig;

class FrostballEntityTest {
    private final class_1937 world = new class_1937();
    /**
     * One owner per test instance, so assertThrownBy can compare the source's attacker by
     * identity.
     */
    private final class_1309 owner = new class_1309(null, world) { };

    /** Throws a frostball from the owner at the origin toward the target, 3 blocks ahead. */
    private FrostballEntity throwAt(class_1297 target) {
        // The target is at z 3 and the ball is given 1 along z by method_18800, so three
        // method_5773 ticks carry it onto the target.
        target.method_5814(0, 0, 3);
        world.method_8649(owner);
        world.method_8649(target);
        FrostballEntity ball = new FrostballEntity(world, owner);
        world.method_8649(ball);
        ball.method_18800(0, 0, 1);
        for (int tick = 0; tick < 3; tick++) {
            ball.method_5773();
        }
        assertTrue(ball.method_31481());
        return ball;
    }

    private void assertThrownBy(FrostballEntity ball, class_1282 source) {
        assertEquals("thrown", source.method_5525());
        assertSame(ball, source.method_5526());
        assertSame(owner, source.method_5529());
    }

    @Test
    void livingEntityTakesDamageAndSlowness() {
        class_1309 target = new class_1309(null, world) { };
        FrostballEntity ball = throwAt(target);

        // Worked example: with winterSnowballDamage 2.0 the expected reading is 20.0 - 2.0 = 18.0.
        assertEquals(20.0F - (float) DairatzConfig.winterSnowballDamage, target.method_6032());
        assertThrownBy(ball, target.method_6081());
        class_1293 slowness = target.method_6112(class_1294.field_5909);
        assertEquals(DairatzConfig.winterSlownessDuration, slowness.method_5584());
        // The level is read back from 0, so configured level 2 shows as 1.
        assertEquals(DairatzConfig.winterSlownessLevel - 1, slowness.method_5578());
    }

    @Test
    void otherEntityTakesDamageOnly() {
        // One-element arrays let the anonymous override record the hit, because locals captured by
        // it must be effectively final.
        class_1282[] source = new class_1282[1];
        float[] damage = new float[1];
        class_1297 target = new class_1297(null, world) {
            @Override
            public void method_64419(class_1282 hit, float amount) {
                source[0] = hit;
                // Damage is summed, so a second hit would show as twice the configured amount.
                damage[0] += amount;
            }
        };
        FrostballEntity ball = throwAt(target);

        assertEquals((float) DairatzConfig.winterSnowballDamage, damage[0]);
        assertThrownBy(ball, source[0]);
    }
}
