package y1

// Compose graphics' DrawScope under its R8 name (y1 = androidx.compose.ui.graphics.drawscope).

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/** Fill (the default DrawStyle) under its R8 name: a = the instance. */
object h_2 {
    @JvmField val a: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}
