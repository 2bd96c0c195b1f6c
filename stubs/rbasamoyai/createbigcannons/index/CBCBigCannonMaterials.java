// Stand-in for the cannon mod's CBCBigCannonMaterials.
package rbasamoyai.createbigcannons.index;

import rbasamoyai.createbigcannons.cannons.big_cannons.material.*;

/**
 * Bare objects told apart only by identity, unlike the mod's named, registered materials that
 * carry properties.
 */
public class CBCBigCannonMaterials {
    public static final BigCannonMaterial LOG = new BigCannonMaterial();
    public static final BigCannonMaterial WROUGHT_IRON = new BigCannonMaterial();
    public static final BigCannonMaterial CAST_IRON = new BigCannonMaterial();
    public static final BigCannonMaterial BRONZE = new BigCannonMaterial();
    public static final BigCannonMaterial STEEL = new BigCannonMaterial();
    public static final BigCannonMaterial NETHERSTEEL = new BigCannonMaterial();
}
