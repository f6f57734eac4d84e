// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): VillagerRegistry, here only its VillagerProfession type.
package net.minecraftforge.fml.common.registry;

public class VillagerRegistry {
    public static class VillagerProfession {
        private final String name;

        public VillagerProfession(String name, String texture, String zombieTexture) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
