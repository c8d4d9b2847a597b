/*
 * A Shop destination, with one shared instance labelled Shop.
 */
package app.bottomnav;

public final class ShopDestination extends NavDestination {
    public static final ShopDestination shop = new ShopDestination("Shop");

    public ShopDestination(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two ShopDestination objects are equal whatever their labels, which is why hashCode
        // returns a constant and toString a fixed name.
        return obj instanceof ShopDestination;
    }

    @Override
    public final int hashCode() {
        return -454756408;
    }

    @Override
    public final String toString() {
        return "SHOP";
    }
}
