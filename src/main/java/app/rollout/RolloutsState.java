/*
 * Wraps a HashSet of assignments and delegates equals and hashCode to that set, so two states with
 * equal elements match regardless of insertion order.
 */
package app.rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        // The given set itself is stored, so later changes to it also change equals and hashCode.
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            RolloutsState other = (RolloutsState) o;
            return rolloutAssignments.equals(other.rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return rolloutAssignments.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
    }
}
