/*
 * Builds the shop connection screen pieces. ConnectionContent stacks a centred numeric field over
 * an item list, both filled from BuySimSelectedData, and passes user edits and item taps back
 * through its callbacks. AmountRangeSlider keeps a single RangeSliderState that both thumbs share;
 * each thumb's label reads the current start or end price from it, and the current pair is
 * reported to the caller while composing. TextActionButton is a controlled outlined field: its
 * text is always the caller's value, so edits appear only once the caller updates that value.
 */
package app.shop.connection

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import app.checkout.model.BuySimSelectedData
import app.screens2.ComposeScreens
import dimens.scaledDp
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import selection.ItemList
import spacing.VerticalSpacer
import theme.fieldBorderColor
import theme.trackActiveColor
import theme.trackInactiveColor

@Composable
fun ConnectionContent(
    state: BuySimSelectedData,
    onNumberClick: (String) -> Unit,
    onCategoryClick: (String) -> Unit
) {
    // Coroutines launched here belong to this composable's scope. A tap's launch is cancelled if
    // ConnectionContent leaves composition before the block runs.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Input is always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Each edit sends the new full text to onCategoryClick. The field itself keeps no
            // copy, so what is shown changes only when the caller updates state.value.
            TextActionButton(
                text = state.value,
                    onClick = { onCategoryClick(it) },
                enabled = true
            )
        }

        VerticalSpacer(height = 17)

        // Number List
        ItemList(state.value, state.items) { coroutineScope.launch { onNumberClick(it) } }

        VerticalSpacer(height = 17)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmountRangeSlider(
    minimum: Float,
    maximum: Float,
    onRangeChange: (Float, Float) -> Unit
) {
    // The slider's track bounds come from localized label strings rather than from the arguments.
    val labels by ComposeScreens.inject(LocalizedLabels::class.java)
    // Text that does not parse as a float falls back to 0f. Labels "100" and "5000" give a track
    // of 100f..5000f, while two unparseable labels give 0f..0f.
    val min = labels.getLabel("SHOP_CONNECTION_SCREEN_minimum_amount").toFloatOrNull()?:0f
    val max = labels.getLabel("SHOP_CONNECTION_SCREEN_maximum_amount").toFloatOrNull()?:0f
    val sliderState = remember {
        RangeSliderState(
            activeRangeStart = minimum,
            activeRangeEnd = maximum,
            onValueChangeFinished = {},
            valueRange = min..max
        )
    }
    Column {
        // Separate sources let each thumb's Label respond only to presses on its own thumb.
        val startInteractionSource = remember { MutableInteractionSource() }
        val endInteractionSource = remember { MutableInteractionSource() }
        SliderDefaults.colors(thumbColor = Color.Blue, activeTrackColor = Color.Red)
        SliderDefaults.colors(thumbColor = Color.Green)
        // There is no change listener. The current start and end are pushed to onRangeChange
        // whenever this Column composes, including the first time, so the caller learns of a drag
        // only when this scope recomposes.
        onRangeChange(sliderState.activeRangeStart, sliderState.activeRangeEnd)
      // Only the track colours are overridden here. The start thumb uses index 0 (the start price
      // label) and the end thumb uses index 1 (the end price label).
      RangeSlider(
            state = sliderState,
            modifier = Modifier.semantics { },
            enabled = true,
            colors = SliderDefaults.colors(
                activeTrackColor = trackActiveColor,
                inactiveTrackColor = trackInactiveColor
            ),
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            startThumb = { ButtonContentLambda(startInteractionSource, sliderState, 0)(it) },
            endThumb = { ButtonContentLambda(endInteractionSource, sliderState, 1)(it) }
        )
    }
}

/**
 * KeyboardType.Number only selects the soft keyboard layout and does not filter input, so onClick
 * can still receive non-digit text such as pasted characters. ImeAction.Next shows a Next key.
 */
@Composable
fun TextActionButton(
    text: String,
    enabled: Boolean= true,
    onClick: (String) -> Unit
) {
    OutlinedTextField(
        value = text,
        onValueChange = { onClick(it) },
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
        placeholder = titleLambda,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        singleLine = true,
        shape = RoundedCornerShape(scaledDp(10)),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedBorderColor = fieldBorderColor,
            unfocusedBorderColor = fieldBorderColor
        )
    )
}

/**
 * Serves as the field's placeholder slot, and its body draws nothing.
 */
val titleLambda: @Composable () -> Unit = {
}

/**
 * Serves as the anchor content of the start thumb's Label.
 */
val amountRangeLambda: @Composable () -> Unit = {
}

/**
 * Serves as the anchor content of the end thumb's Label.
 */
val tickLambda: @Composable () -> Unit = {
}
