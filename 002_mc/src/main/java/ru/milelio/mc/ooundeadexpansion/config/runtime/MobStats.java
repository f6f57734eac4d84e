/*
 * Immutable per-mob attribute values plus a loot list. RuntimeConfig keeps one instance per
 * MobType. No range checks are made here, so every value arrives exactly as the builder supplied
 * it.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

import java.util.List;

public final class MobStats {
    private final double maxHealth;
    private final double attackDamage;
    private final double movementSpeed;
    private final double armor;
    private final double knockbackResistance;
    private final int experienceDropped;
    /**
     * Stored and returned as the same list reference the constructor received, without a copy.
     * Changes made to that list elsewhere are visible through getLoot, and callers can modify it
     * unless the list given was unmodifiable.
     */
    private final List<LootSpec> loot;

    public MobStats(double maxHealth, double attackDamage, double movementSpeed, double armor,
                    double knockbackResistance, int experienceDropped, List<LootSpec> loot) {
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.movementSpeed = movementSpeed;
        this.armor = armor;
        this.knockbackResistance = knockbackResistance;
        this.experienceDropped = experienceDropped;
        this.loot = loot;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public double getAttackDamage() {
        return attackDamage;
    }

    public double getMovementSpeed() {
        return movementSpeed;
    }

    public double getArmor() {
        return armor;
    }

    public double getKnockbackResistance() {
        return knockbackResistance;
    }

    public int getExperienceDropped() {
        return experienceDropped;
    }

    public List<LootSpec> getLoot() {
        return loot;
    }
}
