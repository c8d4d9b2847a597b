/*
 * Returns a composable whose five untyped arguments are read according to kind. Kind 0 shows a
 * dialog back stack entry with a disposal effect. Any other kind lays out a header row with an
 * optional title and actions, an optional subtitle, and a divider.
 */
package navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavBackStackEntry
import animation.EntryEffectLambda
import app.contact.DialogColors
import owners.ProvideEntryOwners

fun composeContentLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    kind: Int
): @Composable () -> Unit = {
    when (kind) {
        // Argument order here is entry, navigator, saveable state holder, disposal list and
        // destination; an argument of the wrong type makes its cast throw ClassCastException.
        0 -> {
            val navigator = second as DialogNavigator
            val entry = first as NavBackStackEntry
            val dialogsToDispose = fourth as SnapshotStateList<NavBackStackEntry>
            // Remembered per entry and navigator, so recomposition passes the same effect object;
            // DisposableEffect is keyed only on entry.
            val effect = remember(entry, navigator) {
                EntryEffectLambda(dialogsToDispose, entry, navigator, 20)
            }
            DisposableEffect(entry, effect)
            // The destination's content is called with the entry, wrapped in ProvideEntryOwners
            // with the entry and the saveable state holder.
            ProvideEntryOwners(entry, third as SaveableStateHolder) {
                (fifth as DialogDestination).content(entry)
            }
        }

        else -> {
            // For any other kind the arguments are title, actions, subtitle, colors and text
            // style, and the three slots may be null.
            val title = first as (@Composable () -> Unit)?
            val actions = second as (@Composable () -> Unit)?
            val subtitle = third as (@Composable () -> Unit)?
            val colors = fourth as DialogColors
            val textStyle = fifth as TextStyle
            Column(Modifier.fillMaxWidth()) {
                // With both title and actions, the row spreads them to its two ends. A title alone
                // sits at the start, and actions alone sit at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (title != null && actions != null) {
                        Arrangement.SpaceBetween
                    } else if (title != null) {
                        Arrangement.Start
                    } else {
                        Arrangement.End
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (title != null) {
                        // Only the title gets textStyle, and actions keep the surrounding style.
                        ProvideTextStyle(textStyle) { title() }
                    }
                    if (actions != null) {
                        actions()
                    }
                }
                if (subtitle != null) {
                    subtitle()
                }
                // The divider shows as soon as any of the header parts is present.
                if (subtitle != null || title != null || actions != null) {
                    HorizontalDivider(color = colors.dividerColor)
                }
            }
        }
    }
}
