package app.analytics4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import runtime.composeValue

/**
 * Foundation's scrolling and compose-ui's resource fonts, merged by R8 into one class under its R8 name (compiled
 * form): W = rememberScrollState(0), Y = the scroll modifier (vertical when isVertical, else horizontal),
 * g = Font(resId, weight) with the defaults mask of Font$default (bit 1 = weight left out, then FontWeight.Normal).
 */
object c0_2 {
    @JvmStatic fun W(composer: Composer): ScrollState = composeValue(composer) { rememberScrollState() }
    @JvmStatic fun Y(modifier: Modifier, state: ScrollState, isVertical: Boolean): Modifier =
        if (isVertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)
    @JvmStatic fun g(resId: Int, weight: FontWeight?, defaults: Int): Font =
        Font(resId, if (defaults and 2 != 0 || weight == null) FontWeight.Normal else weight)
}
