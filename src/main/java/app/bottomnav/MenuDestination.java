/*
 * A Menu destination, with one shared instance labelled Menu.
 */
package app.bottomnav;

public final class MenuDestination extends NavDestination {
    public static final MenuDestination menu = new MenuDestination("Menu");

    public MenuDestination(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two MenuDestination objects are equal whatever their labels, which is why hashCode
        // returns a constant and toString a fixed name.
        return obj instanceof MenuDestination;
    }

    @Override
    public final int hashCode() {
        return -454938063;
    }

    @Override
    public final String toString() {
        return "MENU";
    }
}
