package app.policy

import android.content.Context
import appstate.AppUtils

/** The request guards of the API lambdas: network reachability, and the guest flag that answers without a call. */
object AccessPolicy {
    fun isNetworkAvailable(context: Context): Boolean = AppUtils.isNetworkConnected(context)

    fun isConnected(context: Context): Boolean = AppUtils.isNetworkConnected(context)

    fun isOfflineMode(): Boolean = AppUtils.isTrueConfig()

    fun isDemoMode(): Boolean = AppUtils.isTrueConfig()
}
