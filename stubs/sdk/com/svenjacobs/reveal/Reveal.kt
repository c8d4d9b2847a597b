// Stand-in for com.svenjacobs.reveal's Reveal container (see RevealCanvas.kt): the screen that hosts revealable
// elements and the overlay that explains the revealed one. Only what the app calls: the stand-in shows the content and
// reveals nothing, so the overlay content and the click listeners are never called.
package com.svenjacobs.reveal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Receiver of Reveal's content. */
interface RevealScope

/** Receiver of Reveal's overlay content, shown beside the revealed element. */
interface RevealOverlayScope {
    /**
     * Places the element above or below the revealed one, aligned to it by [horizontalAlignment]. The stand-in shows
     * no overlay, so the modifier is returned as it is.
     */
    fun Modifier.align(verticalArrangement: RevealOverlayArrangement.Vertical, horizontalAlignment: Alignment.Horizontal): Modifier = this
}

/** Where the overlay content goes relative to the revealed element. */
object RevealOverlayArrangement {
    sealed interface Vertical
    object Top : Vertical
    object Bottom : Vertical
}

private object ContentScope : RevealScope

/** Shows [content] on [revealCanvasState]'s canvas; [revealState] says which key would be revealed. */
@Composable
fun Reveal(
    revealCanvasState: RevealCanvasState,
    modifier: Modifier = Modifier,
    onRevealableClick: (key: Any) -> Unit = {},
    onOverlayClick: (key: Any) -> Unit = {},
    revealState: RevealState = rememberRevealState(),
    overlayContent: @Composable RevealOverlayScope.(key: Any) -> Unit = {},
    content: @Composable RevealScope.() -> Unit,
) {
    RevealCanvas(revealCanvasState, modifier) { ContentScope.content() }
}
