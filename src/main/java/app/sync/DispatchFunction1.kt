/*
 * Implements a one-argument function whose behaviour is chosen by the caseIndex given at
 * construction, so one class can serve as many different lambdas. Each call casts the untyped
 * receiver to the type its case expects, then stops there, writes a map entry, sets a semantics
 * label, draws a line, or formats a pair. Cases 2 and 12 return a value and all other cases return
 * Unit. A receiver of the wrong type makes the cast throw ClassCastException.
 */
package app.sync

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorTokens
import androidx.compose.foundation.text.KeyboardActionScope
import semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DispatchFunction1(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Any index outside 0..28 falls to the else branch, which acts like the KeyboardActionScope
     * cases.
     */
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> {
            // Cast-only cases still throw on a receiver of another type, so they check the
            // argument type and do nothing else.
            receiver as Boolean
            Unit
        }

        1 -> {
            receiver as Boolean
            Unit
        }

        // Puts title=Shop into the map, replacing any earlier title, and returns the same map
        // instance rather than Unit.
        2 -> {
            (receiver as MutableMap<String, String>).put("title", "Shop")
            receiver
        }

        3 -> {
            // Cases 3, 4, 5, 10 and 11 all set this same label.
            Properties.setLabel(receiver as SemanticsPropertyReceiver, "backPress")
            Unit
        }

        4 -> {
            Properties.setLabel(receiver as SemanticsPropertyReceiver, "backPress")
            Unit
        }

        5 -> {
            Properties.setLabel(receiver as SemanticsPropertyReceiver, "backPress")
            Unit
        }

        6 -> {
            receiver as KeyboardActionScope
            Unit
        }

        7 -> {
            receiver as KeyboardActionScope
            Unit
        }

        8 -> {
            // Unlike the other label cases, this one sets the label to an empty string.
            Properties.setLabel(receiver as SemanticsPropertyReceiver, "")
            Unit
        }

        // On a 320-wide canvas the line runs from (0, 0) to (320, 0); the 0.5 stroke with butt
        // caps ends flush at both points.
        9 -> {
            // size.packedValue carries the width in its high 32 bits, and the end point's y is always
            // 0.
            val scope = receiver as DrawScope
            // Line from (0, 0) to (width, 0), offsets packed as two float bit patterns.
            scope.drawLine(
                ColorTokens.lineColor,
                Offset((0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)),
                Offset((Float.fromBits((scope.size.packedValue shr 32).toInt()).toRawBits().toLong() shl 32) or
                    (0xffffffffL and 0.0f.toRawBits().toLong())),
                0.5f,
                StrokeCap.Butt
            )
            Unit
        }

        10 -> {
            Properties.setLabel(receiver as SemanticsPropertyReceiver, "backPress")
            Unit
        }

        11 -> {
            Properties.setLabel(receiver as SemanticsPropertyReceiver, "backPress")
            Unit
        }

        12 -> {
            // Turns a pair into key=value text, so ("id", 7) gives "id=7"; a null second gives
            // just the key, which may itself be null, and a non-String first throws.
            val (first, second) = receiver as Pair<*, *>
            val key = first as String?
            if (second != null) "$key=$second" else key
        }

        13 -> {
            receiver as KeyboardActionScope
            Unit
        }

        14 -> {
            receiver as KeyboardActionScope
            Unit
        }

        15 -> {
            receiver as KeyboardActionScope
            Unit
        }

        16 -> {
            receiver as KeyboardActionScope
            Unit
        }

        17 -> {
            receiver as KeyboardActionScope
            Unit
        }

        18 -> {
            // Case 18 expects a String, unlike the neighbouring KeyboardActionScope cases.
            receiver as String
            Unit
        }

        19 -> {
            receiver as KeyboardActionScope
            Unit
        }

        20 -> {
            receiver as KeyboardActionScope
            Unit
        }

        21 -> {
            receiver as KeyboardActionScope
            Unit
        }

        22 -> {
            receiver as KeyboardActionScope
            Unit
        }

        23 -> {
            receiver as KeyboardActionScope
            Unit
        }

        24 -> {
            receiver as KeyboardActionScope
            Unit
        }

        25 -> {
            receiver as KeyboardActionScope
            Unit
        }

        26 -> {
            receiver as KeyboardActionScope
            Unit
        }

        27 -> {
            receiver as KeyboardActionScope
            Unit
        }

        28 -> {
            receiver as KeyboardActionScope
            Unit
        }

        else -> {
            receiver as KeyboardActionScope
            Unit
        }
    }
}
