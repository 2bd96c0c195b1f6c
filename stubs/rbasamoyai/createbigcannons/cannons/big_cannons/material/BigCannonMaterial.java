// Stand-in for the cannon mod's BigCannonMaterial.
package rbasamoyai.createbigcannons.cannons.big_cannons.material;

public class BigCannonMaterial {
}
