/*
 * Picks one of two paths by firstLoad: the first logs a dashboard screen view, calls e() on the
 * SheetState and sets loading to true; every later call runs b() instead, passes state to
 * homeViewModel2's tracker when one is set, and sets loading to false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.superuser

import app.analytics4.AnalyticsTracker
import app.home.HomeViewModel2
import app.topbar.TopBarItem
import z0.*
import androidx.compose.material3.SheetState

internal suspend fun loadDashboard(firstLoad: Boolean,repository: SheetState,homeViewModel2: HomeViewModel2, state: TopBarItem, loading: androidx.compose.runtime.MutableState<Boolean>) {
    if (firstLoad) {
        AnalyticsTracker.instance.trackScreenView("Supper Dashboard Screen")
        repository.e()
        loading.value = true
    } else {
        repository.b()
        homeViewModel2.tracker?.invoke(state)
        loading.value = false
    }
}
