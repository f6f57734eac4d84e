package ru.milelio.mc.ooundeadexpansion.client.model;

import net.minecraft.client.model.ModelBase;

/**
 * Placeholder for the drowned dolphin model: its shape is art and is not drawn here. The inflated
 * variant draws the outer layer.
 */
public class ModelZombieDolphin extends ModelBase {

    public ModelZombieDolphin() {
        this(0.0F);
    }

    public ModelZombieDolphin(float inflate) {
    }
}
