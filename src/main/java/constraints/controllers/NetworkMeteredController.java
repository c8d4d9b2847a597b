/*
 * Tracks work specs whose required network type is 5. The constraint counts as unmet unless the
 * device is connected and, from API 26, the network is metered.
 */
package constraints.controllers;

import android.os.Build;

import constraints.NetworkState;

import model.WorkSpec;

import logging.Logger2;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger2.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(network.ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public boolean isConstrained(Object obj) {
        NetworkState state = (NetworkState) obj;
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected || !state.isMetered;
        }
        // Below API 26 this logs on every check and falls back to connectivity alone.
        Logger2.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
        return !state.isConnected;
    }
}
