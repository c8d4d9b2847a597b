/*
 * Fills a semantics receiver: it reads the lazy labels, which initializes them, then hands the
 * receiver and the selected superView number to w2.u_2.f, using an empty string when superView is
 * null.
 */
package app.superuser

import app.language.LocalizedLabels
import app.topbar.TopBarItem
import kotlin.Lazy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class SemanticsLambda(
    private val state: TopBarItem,
    private val resources: Lazy<LocalizedLabels>,
    val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        // Both arms of kind run the same two steps, so every kind value gives the same result.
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
