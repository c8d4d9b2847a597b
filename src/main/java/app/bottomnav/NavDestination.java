/*
 * Base of the destination types; it stores only a label string.
 */
package app.bottomnav;

public abstract class NavDestination {
    public final String label;

    public NavDestination(String label) {
        this.label = label;
    }
}
