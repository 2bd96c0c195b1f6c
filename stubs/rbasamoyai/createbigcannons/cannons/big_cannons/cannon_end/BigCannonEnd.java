// Stand-in for the cannon mod's BigCannonEnd.
package rbasamoyai.createbigcannons.cannons.big_cannons.cannon_end;

public enum BigCannonEnd {
    OPEN
}
