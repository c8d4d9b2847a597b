package app.vas

import app.subscription.VasListingViewModel

/**
 * The speed bolt-on listing's back arrow (its top bar's ActionDispatcher kind 2), moved whole out of the not-built
 * ActionDispatcher.kt, whose kind 2 forwards here: dismisses the VasListingViewModel's screen. owner is its Lazy.
 */
class VasListingBack(val owner: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        ((owner as Lazy<*>).value as VasListingViewModel).dismiss()
        return Unit
    }
}
