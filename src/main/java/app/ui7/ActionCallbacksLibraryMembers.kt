package app.ui7

import overlay.OverlayEffect

import app.util4.p3_2

/**
 * The lambda R8 had merged into ActionCallbacks from the reveal library's internals (com.svenjacobs.reveal, served
 * here by the stand-in in stubs/sdk): kind 0 is DimRevealOverlayEffect's drawBehind block (OverlayEffect = the
 * effect with its overlay color, AlphaOutline = the previous and current revealable's outline, androidx.compose.ui.unit.Density = Density,
 * y1.e_2 = DrawScope, p3_2.m = drawRect with its defaults). Nothing in the app constructs ActionCallbacks with
 * kind 0, so this file stays out of the build (build/left-out.txt); ActionCallbacks keeps the app's kinds.
 */
class ActionCallbacksLibraryMembers(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The overlay color is drawn first, so both outlines appear on top of it; a null
            // outline is skipped.
            0 -> {
                val rectModifier = captured0 as OverlayEffect
                val outline = captured1 as AlphaOutline?
                val second = captured2 as AlphaOutline?
                val density = captured3 as androidx.compose.ui.unit.Density
                p1 as y1.e_2
                p3_2.m(p1, rectModifier.color, 0L, 0L, 0f, 126)
                outline?.drawOutline(p1, density)
                second?.drawOutline(p1, density)
                Unit
            }
            else -> Unit
        }
    }
}
