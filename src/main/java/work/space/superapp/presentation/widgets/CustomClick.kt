/*
 * Adds a click handler to a modifier while turning off the ripple and any other visual press
 * feedback.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.customClickable(
    onClick: () -> Unit
): Modifier {
    // remember keeps one interaction source across recompositions rather than creating a new one
    // each time.
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
