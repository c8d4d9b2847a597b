package b2

// Compose graphics' Painter under its R8 name (b2 = androidx.compose.ui.graphics.painter).

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
