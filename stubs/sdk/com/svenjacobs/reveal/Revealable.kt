// Stand-in for com.svenjacobs.reveal's revealable modifier and reveal shapes (see RevealCanvas.kt). Only what the app
// calls: a card is marked revealable under a key, with a custom clip shape (or the default rounded rectangle) and a
// click listener for its coach mark.
package com.svenjacobs.reveal

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Shape of the area a reveal effect leaves clear around a revealable element. */
sealed interface RevealShape {
    /** A shape whose clip path [onClip] builds from the element's size. */
    class Custom(val onClip: (Size, Density, LayoutDirection) -> Path) : RevealShape

    /** A rectangle with corners of [cornerSize]. */
    class RoundRect(val cornerSize: Dp) : RevealShape
}

/**
 * Marks the element as revealable under [key] in [state]. The stand-in's canvas draws no reveal effect, so nothing is
 * registered, [onClick] is never called and the modifier is returned as it is.
 */
fun Modifier.revealable(key: Any, state: RevealState, shape: RevealShape = RevealShape.RoundRect(4.dp), onClick: ((Any) -> Unit)? = null): Modifier = this
