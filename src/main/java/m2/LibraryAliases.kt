package m2

import androidx.compose.ui.layout.ContentScale

/** ContentScale.Companion under its R8 name, in the order it declares them: a Crop, b Fit, c FillHeight, d FillWidth, e Inside, f None, g FillBounds. */
object j_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val c: ContentScale = ContentScale.FillHeight
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}

typealias q0_2 = ContentScale
