/*
 * A Home destination, with one shared instance labelled Home.
 */
package app.bottomnav;

public final class HomeDestination extends NavDestination {
    public static final HomeDestination home = new HomeDestination("Home");

    public HomeDestination(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two HomeDestination objects are equal whatever their labels, which is why hashCode
        // returns a constant and toString a fixed name.
        return obj instanceof HomeDestination;
    }

    @Override
    public final int hashCode() {
        return -455077455;
    }

    @Override
    public final String toString() {
        return "HOME";
    }
}
