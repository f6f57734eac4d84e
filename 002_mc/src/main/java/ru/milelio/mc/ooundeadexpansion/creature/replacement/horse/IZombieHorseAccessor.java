/*
 * Lets callers record a source animal's horse type, coat variant, tame flag and owner on a zombie
 * horse.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.horse;

import java.util.UUID;

public interface IZombieHorseAccessor {
    void setStoredVariant(int variant);

    int getStoredVariant();

    void setStoredHorseType(int horseType);

    int getStoredHorseType();

    void copyHorseTameData(boolean tame, UUID ownerUniqueId);
}
