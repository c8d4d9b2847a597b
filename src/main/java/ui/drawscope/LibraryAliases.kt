package ui.drawscope

/** Compose graphics' DrawScope under the name the callers import. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
