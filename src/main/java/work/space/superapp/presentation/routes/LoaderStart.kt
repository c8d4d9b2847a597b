/*
 * Stamps the shared start time on every call, and when showLoader is true raises the loader count
 * and shows loading.
 */
package work.space.superapp.presentation.routes

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

fun loaderStart(showLoader: Boolean){
     timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
