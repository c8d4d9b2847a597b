// Stand-in for com.svenjacobs.reveal:reveal-core (the registry here serves its metadata but not its Android
// artifact): the canvas that hosts reveal effects (coach marks) above its content. Only what the app calls.
package com.svenjacobs.reveal

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The state a RevealCanvas shares with the screens that reveal parts of it. */
@Stable
class RevealCanvasState

@Composable
fun rememberRevealCanvasState(): RevealCanvasState = remember { RevealCanvasState() }

/** Draws its content; reveal effects would be drawn above it. */
@Composable
fun RevealCanvas(revealCanvasState: RevealCanvasState, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
