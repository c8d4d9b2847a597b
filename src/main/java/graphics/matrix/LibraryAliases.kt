package graphics.matrix

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Compose graphics under the names these callers import (a second R8 copy of w1 = androidx.compose.ui.graphics;
// Color's constants are w1's, so a caller that reads them imports w1.*).

typealias h0_2 = w1.h0_2

/** RectangleShape under the name its callers give it. */
object AlignmentDefaults { @JvmField val rectangle: Shape = RectangleShape }
