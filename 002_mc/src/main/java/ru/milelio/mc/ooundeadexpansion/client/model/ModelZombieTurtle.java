package ru.milelio.mc.ooundeadexpansion.client.model;

import net.minecraft.client.model.ModelBase;

/**
 * Placeholder for the drowned turtle model: its shape is art and is not drawn here. The inflated
 * variant draws the outer layer.
 */
public class ModelZombieTurtle extends ModelBase {

    public ModelZombieTurtle() {
        this(0.0F);
    }

    public ModelZombieTurtle(float inflate) {
    }
}
