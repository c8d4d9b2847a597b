package app.ui.screens2

import android.content.Context
import app.sync.CheckoutViewModel
import kotlin.Lazy

class PermissionRequestAction(
        private val context: Context,
        private val lazyClient: Lazy<CheckoutViewModel>,
        private val lineatePackageContent: androidx.compose.runtime.MutableState<Boolean>
) : suspend () -> Unit {
    /**
     * The flag turns true only after getCurrentLocation returns; if that throws, the flag keeps
     * its value.
     */
    override suspend operator fun invoke() {
        lazyClient.value.getCurrentLocation(context)
        lineatePackageContent.value = true
    }
}
