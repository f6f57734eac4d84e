package ru.milelio.mc.ooundeadexpansion.client.model;

import net.minecraft.client.model.ModelBase;

/**
 * Placeholder for the zombie panda model: its shape is art and is not drawn here.
 */
public class ModelZombiePanda extends ModelBase {
}
