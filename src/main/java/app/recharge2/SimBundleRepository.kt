package app.recharge2

import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.flow.StateFlow

/** The SIM bundles chosen for the number on the recharge form (RechargeComposablesKt reads selectedSimBundles). */
class SimBundleRepository(val selectedSimBundles: StateFlow<List<SavedCardItemListResponse>?>)
