package foundationtext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import runtime.compose

/**
 * foundation's ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick) in compiled
 * form: bit i of [defaults] gives parameter i its default (style TextStyle.Default, softWrap true, overflow Clip,
 * maxLines unbounded, no layout callback); overflow comes as TextOverflow's Int (1 Clip, 2 Ellipsis, 3 Visible) and
 * onClick gets the clicked offset.
 */
object ClickableTexts {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmStatic fun clickableText(text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int,
                                 maxLines: Int, onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer,
                                 changed: Int, defaults: Int) = compose(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        androidx.compose.foundation.text.ClickableText(
            text = text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            style = if (given(2) && style != null) style else TextStyle.Default,
            softWrap = if (given(3)) softWrap else true,
            overflow = when {
                !given(4) || overflow == 1 -> TextOverflow.Clip
                overflow == 2 -> TextOverflow.Ellipsis
                else -> TextOverflow.Visible
            },
            maxLines = if (given(5)) maxLines else Int.MAX_VALUE,
            onTextLayout = if (given(6) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else ({}),
            onClick = onClick as (Int) -> Unit,
        )
    }
}
