package k3

import androidx.compose.ui.text.style.TextDecoration

/**
 * TextDecoration's static fields under their R8 names (k3.l = androidx.compose.ui.text.style.TextDecoration), named
 * in the order the class declares them after Companion: b = None, c = Underline, d = LineThrough.
 */
object l {
    @JvmField val b: TextDecoration = TextDecoration.None
    @JvmField val c: TextDecoration = TextDecoration.Underline
    @JvmField val d: TextDecoration = TextDecoration.LineThrough
}
