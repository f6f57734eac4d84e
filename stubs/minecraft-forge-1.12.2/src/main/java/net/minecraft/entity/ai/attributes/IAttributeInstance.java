// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): IAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

import javax.annotation.Nullable;

public interface IAttributeInstance {
    double func_111125_b();

    void func_111128_a(double baseValue);

    @Nullable
    AttributeModifier func_111127_a(UUID id);

    boolean func_180374_a(AttributeModifier modifier);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    double func_111126_e();
}
