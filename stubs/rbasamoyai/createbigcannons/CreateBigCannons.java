// Stand-in for the cannon mod's main class.
package rbasamoyai.createbigcannons;

import net.minecraft.resources.*;

public class CreateBigCannons {
    public static ResourceLocation resource(String path) { return ResourceLocation.fromNamespaceAndPath("createbigcannons", path); }
}
