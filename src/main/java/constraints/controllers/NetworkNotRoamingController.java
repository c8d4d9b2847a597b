/*
 * Tracks work specs whose required network type is 4. The constraint counts as unmet unless the
 * network is connected and, from API 24, not roaming.
 */
package constraints.controllers;

import android.os.Build;

import constraints.NetworkState;

import model.WorkSpec;

import logging.Logger2;

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(network.ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 the roaming flag is ignored, and each check logs that only connectivity
            // is used.
            Logger2.get().log(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            return !networkState.isConnected;
        }
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
