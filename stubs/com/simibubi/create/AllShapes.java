// Stand-in for Create's AllShapes.
package com.simibubi.create;

import net.createmod.catnip.math.*;
import net.minecraft.world.phys.shapes.*;

public class AllShapes {
    public record Builder(VoxelShape shape) {
        /**
         * forDirectional here wraps the shape unrotated; Create rotates it for each facing.
         */
        public VoxelShaper forDirectional() { return new VoxelShaper(shape); }
    }
}
