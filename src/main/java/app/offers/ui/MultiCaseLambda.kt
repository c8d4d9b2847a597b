/*
 * Wraps many small callbacks in one function object whose behaviour is fixed by the index passed
 * at construction. invoke casts its argument to the type the chosen case expects, then draws a
 * line over content, sets a semantics test tag, routes a click, sets the analytics user id, or
 * returns a value. Most cases return Unit, case 10 returns false, and any index not listed returns
 * the length of a CharSequence argument. Callers must pass an argument of the type their case
 * casts to, or the call throws. VasOfferCard uses cases 0 and 1 as drawWithContent blocks to
 * strike a price through.
 */
package app.offers.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.analytics4.AnalyticsTracker
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import androidx.compose.foundation.text.KeyboardActionScope
import app.events.OfferEvent
import app.ui.components.ItemState

/**
 * caseIndex is read on every call, so one instance always runs the same branch, and it also
 * decides the result type: Unit, false or an Int.
 */
class MultiCaseLambda(
    val caseIndex: Int
) : (Any?) -> Any {
    /**
     * Each branch begins with an unchecked cast, so a null or wrongly typed param throws instead
     * of falling through to another case.
     */
    override fun invoke(param: Any?): Any {
        when (caseIndex) {
            17 -> {
                val searchText = param as String
            }
            28 -> {
                val model = param as ClickToRouteModel
                // Case 28 is the only branch that routes a click; it returns Unit after
                // ClickToRouteNavigator has handled the model.
                ClickToRouteNavigator.routeClick(model)
            }
            11 -> {
                val event = param as OfferEvent
            }
            26 -> {
                val custID = param as KeyboardActionScope
            }
            27 -> {
                val custID2 = param as KeyboardActionScope
            }
            // Cases 0-3 and 6 strike a price through, from lower left to upper right.
            2 -> {
                val drawScope = param as ContentDrawScope
                // Drawing the content first puts the line on top of the text; drawing the line
                // first would let the text paint over it.
                drawScope.drawContent()
                // For a 100 by 20 box the line runs from (0, 16), which is 80% of the way down the
                // left edge, to (99, 0), one pixel in from the top right corner, with a 2 pixel
                // stroke.
                drawScope.drawLine(
                    color = Color.Gray,
                    start = Offset(0f, drawScope.drawContext.size.height * 0.8f),
                    end = Offset(drawScope.drawContext.size.width - 1f, 0f),
                    strokeWidth = 2f
                )
            }
            3 -> {
                val drawScope = param as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawLine(
                    color = Color.Gray,
                    start = Offset(0f, drawScope.drawContext.size.height * 0.8f),
                    end = Offset(drawScope.drawContext.size.width - 1f, 0f),
                    strokeWidth = 2f
                )
            }
            1 -> {
                val drawScope = param as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawLine(
                    color = Color.Gray,
                    start = Offset(0f, drawScope.drawContext.size.height * 0.8f),
                    end = Offset(drawScope.drawContext.size.width - 1f, 0f),
                    strokeWidth = 2f
                )
            }
            0 -> {
                val drawScope = param as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawLine(
                    color = Color.Gray,
                    start = Offset(0f, drawScope.drawContext.size.height * 0.8f),
                    end = Offset(drawScope.drawContext.size.width - 1f, 0f),
                    strokeWidth = 2f
                )
            }
            5 -> {
                val drawScope = param as ContentDrawScope
                drawScope.drawContent()
                // Unlike the other drawing cases, case 5 ends at the full width, so in a 100 by 20
                // box it ends at (100, 0) rather than (99, 0).
                drawScope.drawLine(
                    color = Color.Gray,
                    start = Offset(0f, drawScope.drawContext.size.height * 0.8f),
                    end = Offset(drawScope.drawContext.size.width, 0f),
                    strokeWidth = 2f
                )
            }
            6 -> {
                val drawScope = param as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawLine(
                    color = Color.Gray,
                    start = Offset(0f, drawScope.drawContext.size.height * 0.8f),
                    end = Offset(drawScope.drawContext.size.width - 1f, 0f),
                    strokeWidth = 2f
                )
            }
            // Cases 13 and 14 set the same tag, so a UI test that looks nodes up by this tag
            // matches both.
            13 -> {
                (param as SemanticsPropertyReceiver).testTag = "crossIcon"
            }
            14 -> {
                (param as SemanticsPropertyReceiver).testTag = "crossIcon"
            }
            4 -> {
                (param as SemanticsPropertyReceiver).testTag = "helpVector"
            }
            21 -> {
                val impression = param as KeyboardActionScope
            }
            12 -> {
                (param as SemanticsPropertyReceiver).testTag = "add"
            }
            22 -> {
                val it = param as KeyboardActionScope
            }
            19 -> {
                val custID3 = param as KeyboardActionScope
            }
            20 -> {
                val impression2 = param as KeyboardActionScope
            }
            23 -> {
                val it2 = param as KeyboardActionScope
            }
            24 -> {
                val o = param as KeyboardActionScope
            }
            18 -> {
                val it3 = param as KeyboardActionScope
            }
            25 -> {
                (param as SemanticsPropertyReceiver).testTag = "CONTACT_SELECTION"
            }
            10 -> {
                val state = param as ItemState
                // Case 10 ignores the state it casts and always returns false. It is the only case
                // that returns early with a Boolean.
                return false
            }
            15 -> {
                val custID4 = param as String
                // Case 15 passes the string straight to AnalyticsTracker as the user id, so an
                // empty string is forwarded unchanged.
                AnalyticsTracker.setUserId(custID4)
            }
            7 -> {
                val impression3 = param as KeyboardActionScope
            }
            8 -> {
                val impression4 = param as KeyboardActionScope
            }
            9 -> {
                val it4 = param as Boolean
            }
            16 -> {
                (param as SemanticsPropertyReceiver).testTag = " item?.title "
            }
            else -> return (param as CharSequence).length
        }
        // Every case that does not return earlier ends here, so apart from case 10 and the else
        // branch the result is Unit.
        return Unit
    }
}
