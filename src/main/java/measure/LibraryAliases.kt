package measure

import androidx.compose.ui.layout.ContentScale

/** Compose's ContentScale values under the names these callers read. */
object ContentScales {
    @JvmField val fit: ContentScale = ContentScale.Fit
    @JvmField val Fit: ContentScale = ContentScale.Fit
    @JvmField val fillWidth: ContentScale = ContentScale.FillWidth
}
