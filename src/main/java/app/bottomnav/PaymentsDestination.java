/*
 * A Payments destination, with one shared instance labelled Payments.
 */
package app.bottomnav;

public final class PaymentsDestination extends NavDestination {
    public static final PaymentsDestination payments = new PaymentsDestination("Payments");

    public PaymentsDestination(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two PaymentsDestination objects are equal whatever their labels, which is why
        // hashCode returns a constant and toString a fixed name.
        return obj instanceof PaymentsDestination;
    }

    @Override
    public final int hashCode() {
        return -575968513;
    }

    @Override
    public final String toString() {
        return "PAYMENTS";
    }
}
