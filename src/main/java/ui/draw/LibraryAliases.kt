package ui.draw

/** Compose ui's ContentDrawScope under the name the callers import. */
typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
