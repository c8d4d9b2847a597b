/*
 * Begins a loading request; only with showLoader is it counted and the loader shown.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

fun startLoader(
    showLoader: Boolean,
) {
    // Stamped unconditionally, so every call restarts the timeout window.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
