// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): text component builder.
package com.patrykandpatrick.vico.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.component.text.textComponent as coreTextComponent

@Composable
fun textComponent(
    color: Color = Color.Black,
    textSize: TextUnit = DefaultDimens.TEXT_COMPONENT_TEXT_SIZE.sp,
    lineCount: Int = 1,
    padding: MutableDimensions = MutableDimensions(0f, 0f, 0f, 0f),
): TextComponent = remember(color, textSize, lineCount, padding) {
    coreTextComponent {
        this.color = color.toArgb()
        textSizeSp = textSize.value
        this.lineCount = lineCount
        this.padding = padding
    }
}
