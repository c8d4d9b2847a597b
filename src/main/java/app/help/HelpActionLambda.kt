@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.help

import app.analytics4.AnalyticsTracker
import app.analytics4.ClickToRouteNavigator
import app.payment3.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.flow4.DismissFlow
import androidx.compose.material3.SheetState
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import java.io.Serializable
import z0.*

// One Function0 for several actions, chosen by [kind].
class HelpActionLambda : Function0<Unit> {
    /**
     * Kind 0 opens live chat and any other value launches DismissFlow. Kind 1 (material's pull-refresh
     * SideEffect, a library lambda) stands in HelpActionLambdaLibraryMembers.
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
        secondary: SheetState,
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
                    url ?: "",
                    (this.tertiary as Lazy<LocalizedLabels>).value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_live_chat")
                )
            }

            else -> {
                val primary =
                    this.primary as CoroutineScope
                val secondary =
                    this.secondary as SheetState
                val tertiary = this.tertiary as DataSource
                primary.launch { DismissFlow(secondary, tertiary, flag).run() }
            }
        }
    }
}
