/*
 * Records when a request starts and, when showLoader is set, counts one more pending request and
 * shows the loader.
 */
package work.space.superapp.presentation.routes

import java.util.Calendar

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartLambda(private val showLoader:Boolean){
        suspend fun startLoader(){
            // The time is updated even without a loader, so timeouts are measured from the latest
            // request.
            timeInLong = Calendar.getInstance().timeInMillis
            if (showLoader) {
                loaderCount += 1
                setLoading()
            }
        }
}
