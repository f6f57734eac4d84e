/*
 * Read and write access to a zombie horse's stored horse type, coat variant and tame data.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.horse;

import java.util.UUID;

public interface IZombieHorseAccessor {
    void setStoredVariant(int variant);
    int getStoredVariant();
    void setStoredHorseType(int horseType);
    int getStoredHorseType();
    void copyHorseTameData(boolean tame, UUID ownerUniqueId);
}
