// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): SideOnly, marks a member present on one side only (not enforced).
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SideOnly {
    Side value();
}
