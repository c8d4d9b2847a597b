package app.superuser

import app.language.LocalizedLabels
import app.topbar.TopBarItem
import kotlin.Lazy

/**
 * Both kinds set the same semantics value: the selected sub number, or an empty string when
 * superView is null.
 */
private class SemanticsLambda(
    private val state: TopBarItem,
    private val resources: Lazy<LocalizedLabels>,
    val kind: Int
) : Function1<w2.w_2, Unit> {
    override fun invoke(semanticsScope: w2.w_2) {
        when (kind) {
            0 -> {
                // initializes the lazy labels
                resources.value
                w2.u_2.f(
                    semanticsScope,
                    state.superView?.number ?: "" // Selected Sub Number
                )
            }

            else -> {
                // initializes the lazy labels
                resources.value
                w2.u_2.f(
                    semanticsScope,
                    state.superView?.number ?: "" // Selected Sub Number
                )
            }
        }
    }
}
