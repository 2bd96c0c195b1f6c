// Stand-in for the cannon mod's BigCannonBehavior: the faces a cannon block is joined and welded on.
package rbasamoyai.createbigcannons.cannons.big_cannons;

import java.util.*;

import net.minecraft.core.*;

public class BigCannonBehavior {
    public final BigCannonBlockEntity blockEntity;
    private final Set<Direction> connectedFaces = EnumSet.noneOf(Direction.class), weldedFaces = EnumSet.noneOf(Direction.class);

    public BigCannonBehavior(BigCannonBlockEntity blockEntity) { this.blockEntity = blockEntity; }
    public void setConnectedFace(Direction side, boolean connected) { set(connectedFaces, side, connected); }
    public void setWelded(Direction side, boolean welded) { set(weldedFaces, side, welded); }
    public Set<Direction> connectedFaces() { return connectedFaces; }
    public Set<Direction> weldedFaces() { return weldedFaces; }

    public static void set(Set<Direction> sides, Direction side, boolean on) {
        if (on)
            sides.add(side);
        else
            sides.remove(side);
    }
}
