package app.vas

import app.subscription.VasListingViewModel

/**
 * The VAS screens' back arrow (the app VAS listing's top bar: LazyActionRunner kinds 1, 2 and 23), moved whole out of
 * the not-built LazyActionRunner.kt, which forwards those kinds here: back to the home route. owner is the
 * VasListingViewModel's Lazy.
 */
class VasListingHome(private val owner: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (owner.value as VasListingViewModel).navigateToHome()
    }
}
