// Stand-in for the cannon mod's CannonCastShape.
package rbasamoyai.createbigcannons.crafting.casting;

public enum CannonCastShape {
    SMALL(3), MEDIUM(5), LARGE(7);

    private final int diameter;
    CannonCastShape(int diameter) { this.diameter = diameter; }
    public int diameter() { return diameter; }
}
