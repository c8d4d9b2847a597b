package work.space.superapp.presentation.viewModels.authenticate

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal fun LoaderStartLambda(showLoader: Boolean) {
    timeInLong = java.util.Calendar.getInstance().timeInMillis
    if (showLoader) {
        // One increment per request; LoginResultCollector decrements once per emitted result.
        loaderCount++
        setLoading()
    }
}
