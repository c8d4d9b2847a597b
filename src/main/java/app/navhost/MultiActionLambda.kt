/*
 * Bundles many unrelated one-argument lambdas into one Function1 whose behavior is chosen by kind.
 * They cover pop-up settings, Compose test tags, a rounded overlay draw, route navigation, random
 * id generation and a survey-answer lookup. NavigateOptionsLambda uses kind 0 inside popUpTo.
 */
package app.navhost

import app.analytics4.ClickToRouteNavigator
import app.analytics4.StartupHelper
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.navigation.PopUpToBuilder
import app.semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.survey.SurveyCallbacks
import app.theme.ColorTokens
import app.ui.common.ComposeUtils
import valmevo.InAppSurveyListEntityResponse
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.random.Random

/**
 * Kind picks the branch; p1 is cast to that branch's type, and a mismatch throws
 * ClassCastException.
 * Kind 6 (a Kotlin standard-library member under its R8 name) stands in MultiActionLambdaLibraryMembers.
 */
class MultiActionLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as PopUpToBuilder
                // Kind 0 makes the popUpTo destination itself be popped as well.
                builder.inclusive = true
            }
            1 -> {
                // Kind 1 requires a Float argument but always returns 0f.
                val s = p1 as Float
                return 0f
            }
            2 -> {
                // Kinds 2, 3, 8, 12 and 13 only cast the argument, so they succeed or throw on its
                // type alone.
                val connection = p1 as HttpsURLConnection
            }
            3 -> {
                val connection = p1 as HttpURLConnection
            }
            4 -> {
                val rnd = Random
                // nextInt(2147418112) gives 0..2147418111, so the id spans 65536..2147483647. For
                // example, a draw of 0 yields 65536.
                val id = rnd.nextInt(2147418112) + 65536
                return id
            }
            5 -> {
                val latch = p1
                // Returns true only for a null argument.
                return latch == null
            }
            7 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                Properties.setTestTag(semantics, "crossIcon")
            }
            8 -> {
                val input = p1 as String
            }
            9 -> {
                val appEvents = p1 as ContentDrawScope
                appEvents.drawContent()
                // The content is drawn first so the overlay rectangle lands on top of it.
                appEvents.drawRoundRect(ColorTokens.overlay)
            }
            10 -> {
                val appEvents = p1 as SemanticsPropertyReceiver
                Properties.setTestTag(appEvents, "ProfileDetailsScreen")
            }
            11 -> {
                val appEvents = p1 as SemanticsPropertyReceiver
                Properties.setTestTag(appEvents, "moveToProfileDetailsScreen")
            }
            12 -> {
                val route = p1 as String
            }
            13 -> {
                val s = p1 as String
            }
            14 -> {
                val route = p1 as String
                // Kinds 14 and 15 both navigate the shared view model to the given route.
                ClickToRouteNavigator.viewModel.navigate(route)
            }
            15 -> {
                val route = p1 as String
                ClickToRouteNavigator.viewModel.navigate(route)
            }
            // Takes the first entry whose title equals defaultText, ignoring case. It calls
            // onSelected with defaultText only when startup is not both launched and handled and
            // the entry's value parses as true. A null list, no match or a null onSelected clears
            // defaultText instead.
            16 ->
                (p1 as List<InAppSurveyListEntityResponse?>?)
                    ?.firstOrNull { item ->
                        item?.title?.equals(ComposeUtils.defaultText, ignoreCase = true) == true
                    }
                    ?.let { result ->
                        if (
                            (!StartupHelper.isLaunched || !StartupHelper.isHandled) &&
                                java.lang.Boolean.parseBoolean(result.value)
                        ) {
                            (StartupHelper.callbacks.value as SurveyCallbacks).onSelected?.invoke(ComposeUtils.defaultText)
                                ?: run { ComposeUtils.defaultText = "" }
                        } else {
                            ComposeUtils.defaultText = ""
                        }
                    } ?: run { ComposeUtils.defaultText = "" }
            else -> p1 as Void?
        }
        // Unlisted kinds, such as 6, accept only null because of the Void? cast. Every branch
        // without its own return yields Unit here.
        return Unit
    }
}
