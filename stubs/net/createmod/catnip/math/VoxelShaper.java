// Stand-in for catnip's VoxelShaper: every facing gets the shape as given (the mod's are whole blocks).
package net.createmod.catnip.math;

import net.minecraft.core.*;
import net.minecraft.world.phys.shapes.*;

public record VoxelShaper(VoxelShape shape) {
    public VoxelShape get(Direction facing) { return shape; }
}
