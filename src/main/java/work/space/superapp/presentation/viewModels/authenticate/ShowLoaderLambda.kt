/*
 * Stamps the shared loader timestamp and optionally registers one more active loader.
 */
package work.space.superapp.presentation.viewModels.authenticate

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private fun ShowLoaderLambda(showLoader: Boolean) {
    // The stamp is taken even without a loader, which postpones LoaderTimeoutCheck's reset.
    timeInLong = java.util.Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
