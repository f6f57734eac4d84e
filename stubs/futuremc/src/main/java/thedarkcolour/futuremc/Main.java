// Stand-in for the optional mod "futuremc" (plain, written from 002_mc's reflective callers): Main, its @Mod class, so the host can report it loaded.
package thedarkcolour.futuremc;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "futuremc")
public class Main {
}
