/*
 * Records when a loading request starts and, if showLoader is true, raises the shared loader count
 * by one and shows the loader.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import java.util.Calendar
import work.space.superapp.presentation.common.getLoaderCount
import work.space.superapp.presentation.common.setLoaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.setTimeInLong

class LoaderStartCoroutine(private val showLoader: Boolean) {

    suspend operator fun invoke(){
        // Stored even without a loader, so LoaderResetCoroutine always measures from the most
        // recent start.
        setTimeInLong(Calendar.getInstance().timeInMillis)
        if (showLoader) {
            setLoaderCount(getLoaderCount() + 1)
            setLoading()
        }
    }

}
