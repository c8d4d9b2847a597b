@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.help

import app.analytics4.AnalyticsTracker
import app.analytics4.ClickToRouteNavigator
import data.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.flow4.DismissFlow
import slider.SlideToTarget
import ui.widgets.SliderState
import z0.y8_2
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import java.io.Serializable
import z0.*

// One Function0 for several actions, chosen by [kind].
class HelpActionLambda : Function0<Unit> {
    /**
     * Kind 0 opens live chat, kind 1 updates a slider, and any other value launches DismissFlow.
     * The field types depend on the kind and are cast in invoke without checks.
     */
    private val kind: Int
    private val primary: Any?
    private val flag: Boolean
    private val secondary: Any?
    private val tertiary: Any?

    constructor(
        kind: Int,
        secondary: Serializable?,
        primary: Any?,
        tertiary: Any?,
        flag: Boolean
    ) {
        this.kind = kind
        this.primary = primary
        this.flag = flag
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(
        primary: CoroutineScope,
        secondary: y8_2,
        tertiary: DataSource,
        flag: Boolean
    ) {
        // This constructor always sets kind 2, so invoke takes the else branch.
        this.kind = 2
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.flag = flag
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val primary = this.primary as String?
                val primary2 = this.secondary as String?
                AnalyticsTracker.trackScreenView("Live Chat Screen")
                // Without a configured URL, the themed build uses the web chat link, the other the chatbot.
                val url = primary
                    ?: if (flag) primary2 else "https://chatbot.example/customer-gadget/?source=mobile-app"
                // The page title is the live chat label, read from the injected labels.
                ClickToRouteNavigator.openWebUrl(
                    url,
                    (this.tertiary as Lazy<LocalizedLabels>).value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_live_chat")
                )
            }

            1 -> {
                val scrollState = this.primary as SliderState
                val start = this.secondary as Ref.FloatRef
                val end = this.tertiary as Ref.FloatRef
                val started = scrollState.isActive
                val scope = scrollState.scope
                // The offset is reset and a slide started only when the active state changes. The
                // slide goes to the current target when activating and to 0 when deactivating.
                if (started != flag) {
                    scrollState.activeState.value = flag
                    scrollState.offsetState.value = 0f
                    val target = if (flag) scrollState.targetState.value else 0f
                    scope.launch(block = SlideToTarget(scrollState, target))
                }
                // The start value is copied on every call. A slide to the new end starts only if
                // the end changed and the slider is active.
                scrollState.startState.value = start.element
                val endValue = end.element
                if (scrollState.targetState.value != endValue) {
                    scrollState.targetState.value = endValue
                    if (scrollState.isActive) scope.launch(block = SlideToTarget(scrollState, endValue))
                }
            }

            else -> {
                val primary =
                    this.primary as CoroutineScope
                val secondary =
                    this.secondary as y8_2
                val tertiary = this.tertiary as DataSource
                primary.launch(
                    block = DismissFlow(
                        secondary,
                        tertiary,
                        flag
                    )
                )
            }
        }
    }
}
