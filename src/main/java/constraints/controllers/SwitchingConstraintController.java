/*
 * Covers five constraints in one controller, chosen by kind: charging, battery not low, network
 * type 2, network type 3 (or 6 on API 30 and later), and storage not low for any other kind.
 * matchesWorkSpec reads the work-spec field for the kind, and isConstrained tests the tracker's
 * value for that same kind.
 */
package constraints.controllers;

import android.os.Build;

import model.WorkSpec;

import constraints.NetworkState;

public final class SwitchingConstraintController extends ConstraintController {
    // selects which constraint of the work spec this controller tracks
    public final int kind;

    public SwitchingConstraintController(network.ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        switch (kind) {
            case 0:  return workSpec.constraints.requiresCharging;
            case 1:  return workSpec.constraints.requiresBatteryNotLow;
            case 2:  return workSpec.constraints.requiredNetworkType == 2;
            case 3:  return workSpec.constraints.requiredNetworkType == 3 ||
                    (android.os.Build.VERSION.SDK_INT >= 30
                            && workSpec.constraints.requiredNetworkType == 6);
            default: return workSpec.constraints.requiresStorageNotLow;
        }
    }

    /**
     * The value's type must fit the kind, or the cast fails. Kinds 0, 1 and any kind other than 2
     * or 3 need a Boolean, where false means constrained; kinds 2 and 3 need a NetworkState.
     */
    @Override
    public boolean isConstrained(Object value) {
        switch (kind) {
            case 0:  return !((Boolean) value).booleanValue();
            case 1:  return !((Boolean) value).booleanValue();
            case 2: {
                NetworkState networkState = (NetworkState) value;
                // Kind 2 also needs a validated network from API 26; on earlier versions, being
                // connected is enough.
                if (Build.VERSION.SDK_INT >= 26) {
                    return !networkState.isConnected || !networkState.isValidated;
                }
                return !networkState.isConnected;
            }
            case 3: {
                NetworkState networkState = (NetworkState) value;
                // Kind 3 is met only on a connected network that is not metered.
                return !networkState.isConnected || networkState.isMetered;
            }
            default: return !((Boolean) value).booleanValue();
        }
    }
}
