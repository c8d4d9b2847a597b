/*
 * Zero-argument action over six captured values whose meaning depends on kind. Kind 0 pushes the
 * captured saver, registry, key, value and inputs into an HtmlCallback and re-registers its entry
 * when needed. Every other kind builds and returns a c4_2 from the captured values. The casts run
 * on each invoke, so a mismatched capture fails only when the action runs.
 */
package app.functional

import app.appset.FavoriteItemClickHandler
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import z0.c4_2
import z0.r8_2

class StateUpdateLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val sixth: Any?, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val callback = first as HtmlCallback
                val minute = second as StateSaver
                val otpResponse = third as StateRegistry
                val e = fourth as String
                val list = sixth as Array<Any?>
                val prevOtp = callback.registry
                var changed = false
                // The registry is compared by identity and the key below by equality; either
                // difference sets changed.
                if (prevOtp !== otpResponse) {
                    callback.registry = otpResponse
                    changed = true
                }
                val prevError = callback.key
                if (prevError != e) {
                    callback.key = e
                    changed = true
                }
                // Saver, value and inputs are overwritten every time but never cause
                // re-registration on their own.
                callback.saver = minute
                callback.value = fifth
                callback.inputs = list
                val item = callback.entry
                // Re-register the entry when the registry or the key changed
                if (item != null && changed) {
                    (item as FavoriteItemClickHandler).unregister()
                    callback.entry = null
                    callback.register()
                }
                return Unit
            }
            else -> {
                return c4_2(
                    first as Long?, second as Long?, third as Long?,
                    fourth as IntRange, 0, fifth as r8_2, sixth as Locale
                )
            }
        }
    }
}
