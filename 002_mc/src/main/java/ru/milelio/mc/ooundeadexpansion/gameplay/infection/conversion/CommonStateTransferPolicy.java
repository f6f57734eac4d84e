/*
 * Copies name and child status from any Source to any Target through two small interfaces, so the
 * rule has no dependency on entity classes. The name and its render flag are copied only when the
 * source has a custom name. The child flag is always written, so an adult source sets false.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

public final class CommonStateTransferPolicy {
    public void transfer(Source source, Target target) {
        if (source.hasCustomName()) {
            target.setCustomName(source.getCustomName(), source.isNameAlwaysRendered());
        }
        target.setChild(source.isChild());
    }

    public interface Source {
        boolean hasCustomName();
        String getCustomName();
        boolean isNameAlwaysRendered();
        boolean isChild();
    }

    public interface Target {
        void setCustomName(String name, boolean renderAlways);
        void setChild(boolean child);
    }
}
