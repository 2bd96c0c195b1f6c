// Stand-in for the cannon mod's IBigCannonBlockEntity.
package rbasamoyai.createbigcannons.cannons.big_cannons;

public interface IBigCannonBlockEntity {
    BigCannonBehavior cannonBehavior();
}
