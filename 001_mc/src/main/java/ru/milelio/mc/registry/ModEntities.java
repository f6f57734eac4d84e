/*
 * Builds the frostball entity type once, at class load, and registers it into
 * class_7923.field_41177 under mod001:frostball only when register is called.
 */
package ru.milelio.mc.registry;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import ru.milelio.mc.Mod001;
import ru.milelio.mc.entity.FrostballEntity;

public final class ModEntities {
    private static final class_2960 FROSTBALL_ID = class_2960.method_60655(Mod001.MOD_ID, "frostball");

    /**
     * The key given to method_5905 reuses FROSTBALL_ID, so it matches the id used at registration.
     */
    public static final class_1299<FrostballEntity> FROSTBALL = class_1299.class_1300
            .<FrostballEntity>method_5903(FrostballEntity::new, class_1311.field_17715)
            .method_5905(class_5321.method_29179(class_7924.field_41266, FROSTBALL_ID));

    private ModEntities() {
    }

    /**
     * Until this runs, field_41177 returns null for FROSTBALL's id, as StartTest checks.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41177, FROSTBALL_ID, FROSTBALL);
    }
}
