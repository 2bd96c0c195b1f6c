// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape();

    public static VoxelShape block() { return BLOCK; }
}
