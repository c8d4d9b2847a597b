/*
 * A Help destination, with one shared instance labelled Help.
 */
package app.bottomnav;

public final class HelpDestination extends NavDestination {
    public static final HelpDestination help = new HelpDestination("Help");

    public HelpDestination(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two HelpDestination objects are equal whatever their labels, which is why hashCode
        // returns a constant and toString a fixed name.
        return obj instanceof HelpDestination;
    }

    @Override
    public final int hashCode() {
        return -455087085;
    }

    @Override
    public final String toString() {
        return "HELP";
    }
}
