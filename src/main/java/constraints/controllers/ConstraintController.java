/*
 * Keeps the IDs of work specs that need one constraint and reports to a callback whether that
 * constraint currently holds. replace rebuilds the ID list through matchesWorkSpec, registers or
 * removes this controller with the shared ConstraintTracker, and copies the tracker's state.
 * notifyCallback then tests that state with isConstrained and tells the callback which IDs are met
 * or not met. Subclasses supply only the two abstract tests.
 */
package constraints.controllers;

import constraints.ConstraintsListener;
import constraints.WorkConstraintsTracker;

import model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger2;

import network.ConstraintTracker;

public abstract class ConstraintController {

    /**
     * Must be a WorkConstraintsTracker when set, because notifyCallback casts it; while it is
     * null, no notification is sent.
     */
    public HtmlCallback callback;
    public final ConstraintTracker tracker;
    public final ArrayList matchingWorkSpecIds = new ArrayList();

    /**
     * Copied from the tracker in replace; while it is null, notifyCallback treats the constraint
     * as not met.
     */
    public Object state;

    public ConstraintController(ConstraintTracker constraintTracker)
    {
        this.tracker = constraintTracker;
    }

    public final void replace(Iterable<WorkSpec> workSpecs)
    {
        this.matchingWorkSpecIds.clear();
        Iterator iterator = workSpecs.iterator();
        while (iterator.hasNext()) {
            WorkSpec workSpec = (WorkSpec) iterator.next();
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (!matchingWorkSpecIds.isEmpty()) {
            ConstraintTracker constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // add returns false when this controller is already registered; then the state is
                // not copied and the inner notification is skipped.
                if (constraintTracker.constraintHandlers.add(this)) {
                    // Only the first handler triggers computeState, so the tracker computes its
                    // state when it goes from no handlers to one, and later handlers reuse it.
                    if (constraintTracker.constraintHandlers.size() == 1) {
                        constraintTracker.state = constraintTracker.computeState();
                        Logger2.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.state), new Throwable[0]);
                        constraintTracker.notifyListeners();
                    }
                    state = constraintTracker.state;
                    notifyCallback(this.callback, this.state);
                }
            }
        } else {
            this.tracker.removeController(this);
        }
        // Runs on every path, so a newly registered controller notifies twice, and a controller
        // left with no IDs returns early inside notifyCallback.
        notifyCallback(this.callback, this.state);
    }

    public final void notifyCallback(HtmlCallback callback, Object obj) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        // For example, with IDs [a, b], a non-null state that isConstrained rejects, and the
        // tracker's isConstrained true only for a, onConstraintsMet receives [a].
        if (obj != null && !isConstrained(obj)) {
            ArrayList<String> arrayList = this.matchingWorkSpecIds;
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) callback;
            synchronized (workConstraintsTracker.lock) {
                ArrayList arrayList2 = new ArrayList();
                for (String next : arrayList) {
                    if (workConstraintsTracker.isConstrained(next)) {
                        Logger2 logger = Logger2.get();
                        String str = WorkConstraintsTracker.TAG;
                        logger.log(str, "Constraints met for " + next, new Throwable[0]);
                        arrayList2.add(next);
                    }
                }
                ConstraintsListener constraintsListener = workConstraintsTracker.listener;
                if (constraintsListener != null) {
                    constraintsListener.onConstraintsMet(arrayList2);
                }
            }
            return;
        }
        ArrayList arrayList3 = this.matchingWorkSpecIds;
        WorkConstraintsTracker workConstraintsTracker2 = (WorkConstraintsTracker) callback;
        // Reached when the state is null or isConstrained is true. The live ID list is passed, not
        // a copy, so a later replace clears what the callback received.
        workConstraintsTracker2.onConstraintsNotMet(arrayList3);
    }

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public abstract boolean isConstrained(Object obj);
}
