/*
 * Draws the checkout progress row: three or four numbered circles joined by thin lines. Steps
 * before the current one show a check drawable, the current one is highlighted and labelled, and
 * later ones are plain. renderThreeSteps and renderFourSteps work out each step's colors, border,
 * icon and label from currentStep. They hand each step to renderStepVariant or renderStep, which
 * lay out the circle and its connecting lines. The overloads taking a Composer and changed pass
 * the Composer to runtime.compose with a lambda that renders the row. currentStep is both parsed
 * as a number and compared as text, so it should be a plain decimal such as "2".
 */
package app.checkout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.forms.TextComposables
import app.forms.sdpToDp
import app.forms.sspToSp
import app.theme.ColorTokens
import spacing.VerticalSpace
import com.telmetec.R
import z0.f

/**
 * Holds no state, so every call rebuilds the row from its arguments alone.
 */
object StepIndicators {

    /** The four steps' row in compiled form, under the name the first commit's CheckoutStepTwoContent calls. */
    fun stepIndicator(currentStep: String, label: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { renderFourSteps(currentStep, label) }
    /** The three and four steps' rows in compiled form, as the first commit's PersonalDetailsContent calls them. */
    @JvmName("renderThreeStepsCompiled") fun renderThreeSteps(currentStep: String, label: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { renderThreeSteps(currentStep, label) }
    /**
     * Delegates to stepIndicator, so this name and stepIndicator render the same four-step row.
     */
    @JvmName("renderFourStepsCompiled") fun renderFourSteps(currentStep: String, label: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        stepIndicator(currentStep, label, composer, changed)

    @Composable
    fun renderThreeSteps(currentStep: String, label: String) {
        // Each step cell takes weight 1f, so the three cells split the full width equally and each
        // centres its step.
        Row(modifier = Modifier.fillMaxWidth()) {
            (1..3).forEach { step ->
                var border = BorderStroke(0.5.dp, Color.Transparent)
                // This is a numeric test: with currentStep "3", steps 1 and 2 get the check
                // drawable instead of their number. A value that is not a plain integer, such as
                // "" or "two", makes toInt throw NumberFormatException during composition.
                val icon = if (step < currentStep.toInt()) R.drawable.checked_oranged_dark else null
                // This is a text test, unlike the line above: currentStep "03" checks steps 1 and
                // 2 but matches no step, so nothing is highlighted. Only the matched step receives
                // the label, and the others pass "" and so show none.
                val (l, bg, textColor) = if (step.toString() == currentStep) {
                    // The border is replaced inside the branch as a side effect. Every other step
                    // keeps the 0.5 dp transparent border, which draws nothing visible.
                    border = BorderStroke(1.dp, ColorTokens.stepSelectedBorder)
                    Triple(label, ColorTokens.stepSelectedBackground, Color.White)
                } else {
                    Triple("", ColorTokens.stepBackground, ColorTokens.stepText)
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The three-step row uses renderStepVariant because renderStep draws lines
                    // after index "3", leading towards a fourth step that this row lacks.
                    renderStepVariant(step.toString(), l, bg, border, textColor, icon, step.toString())
                }
            }
        }
    }

    @Composable
    fun renderFourSteps(currentStep: String, label: String) {
        Row(modifier = Modifier.fillMaxWidth()) {
            (1..4).forEach { step ->
                var border = BorderStroke(0.5.dp, Color.Transparent)
                val icon = if (step < currentStep.toInt()) R.drawable.checked_oranged_dark else null
                // The rules are the same as in the three-step row: "4" checks steps 1 to 3 and
                // highlights 4, while "5" checks all four and highlights none.
                val (l, bg, textColor) = if (step.toString() == currentStep) {
                    border = BorderStroke(1.dp, ColorTokens.stepSelectedBorder)
                    Triple(label, ColorTokens.stepSelectedBackground, Color.White)
                } else {
                    Triple("", ColorTokens.stepBackground, ColorTokens.stepText)
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The loop number is passed as the index, which decides which connecting lines
                    // renderStep draws. This leaves step 1 with nothing before it and step 4 with
                    // nothing after it.
                    renderStep(step.toString(), l, bg, border, textColor, icon, step.toString())
                }
            }
        }
    }

    @Composable
    @JvmName("renderStep")
    fun renderStep(
        stepNumber: String,
        label: String,
        color: Color,
        border: BorderStroke,
        textColor: Color,
        icon: Int?,
        index: String
    ) {
        // Lays out three parts side by side: an outer line before, the fixed-width column with the
        // circle and label, and an outer line after. The outer lines take weight 1f and share
        // whatever width this row has beyond the column.
        Row {
            // Line towards the previous step
            when (index) {
                "2", "3", "4" -> HorizontalDivider(
                    modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                    thickness = 1.dp,
                    color = ColorTokens.stepLineActive
                )
            }
            // The fixed 76 sdp width bounds the fillMaxWidth label, so a long label wraps under
            // its circle instead of widening the step.
            Column(
                modifier = Modifier.width(76.sdpToDp()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws a line on each side of the circle. Where a step has no neighbour, that
                // line is still laid out but transparent, so both sides keep weight 1f and the
                // circle stays centred above the label.
                Row {
                    when (index) {
                        "2", "3", "4" -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = ColorTokens.stepLineActive
                        )
                        else -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = Color.Transparent
                        )
                    }
                    // The circle is 18 sdp across, and the 8 sdp top padding on every divider
                    // places the 1 dp lines near its vertical middle.
                    Surface(
                        modifier = Modifier.height(18.sdpToDp()).width(18.sdpToDp()),
                        shape = CircleShape,
                        color = color,
                        border = border
                    ) {
                        // A checked step shows only the drawable and no number. The current and
                        // later steps get a null icon and show the number in textColor.
                        if (icon != null) {
                            Image(painter = painterResource(icon), contentDescription = null)
                        } else {
                            Text(text = stepNumber, color = textColor)
                        }
                    }
                    // Index "4" gets a transparent line here, so nothing extends past the last
                    // step. Any index outside "1" to "4" gets no outer lines and transparent inner
                    // lines on both sides.
                    when (index) {
                        "1", "2", "3" -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = ColorTokens.stepLineActive
                        )
                        else -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = Color.Transparent
                        )
                    }
                }
                // The spacer is added whether or not a label follows, so every column keeps the
                // same gap below its circle.
                VerticalSpace(height = 8)
                // Only the current step reaches this with text, because both row builders pass ""
                // to every other step.
                if (label.isNotEmpty())
                    TextComposables.StyledText(
                        label,
                        MaterialTheme.typography.f.copy(fontSize = 10.sspToSp()),
                        Modifier.fillMaxWidth(),
                        ColorTokens.stepLabel,
                        textAlign = TextAlign.Center
                    )
            }
            // Line towards the next step
            when (index) {
                "1", "2", "3" -> HorizontalDivider(
                    modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                    thickness = 1.dp,
                    color = ColorTokens.stepLineActive
                )
            }
        }
    }

    /**
     * Same layout as renderStep, for a row of three: "1" has no line before it and "3" has none
     * after it. Any other index gets no outer lines and the Color.Transparent inner lines on both sides.
     */
    @Composable
    @JvmName("renderStepVariant")
    fun renderStepVariant(
        stepNumber: String,
        label: String,
        color: Color,
        border: BorderStroke,
        textColor: Color,
        icon: Int?,
        index: String
    ) {
        Row {
            // Line towards the previous step
            when (index) {
                "2", "3" -> HorizontalDivider(
                    modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                    thickness = 1.dp,
                    color = ColorTokens.stepLineActive
                )
            }
            Column(
                modifier = Modifier.width(76.sdpToDp()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The inner lines follow the same centring rule as in renderStep, with "3" treated
                // as the last index.
                Row {
                    when (index) {
                        "2", "3" -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = ColorTokens.stepLineActive
                        )
                        else -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = Color.Transparent
                        )
                    }
                    Surface(
                        modifier = Modifier.height(18.sdpToDp()).width(18.sdpToDp()),
                        shape = CircleShape,
                        color = color,
                        border = border
                    ) {
                        if (icon != null) {
                            Image(painter = painterResource(icon), contentDescription = null)
                        } else {
                            Text(text = stepNumber, color = textColor)
                        }
                    }
                    // Only "1" and "2" get a visible line after the circle here. Changing the
                    // number of steps means updating these lists together with the outer-line
                    // lists above and below.
                    when (index) {
                        "1", "2" -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = ColorTokens.stepLineActive
                        )
                        else -> HorizontalDivider(
                            modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                            thickness = 1.dp,
                            color = Color.Transparent
                        )
                    }
                }
                VerticalSpace(height = 8)
                // The label styling matches renderStep's, so three-step and four-step rows look
                // the same apart from their number of steps.
                if (label.isNotEmpty())
                    TextComposables.StyledText(
                        label,
                        MaterialTheme.typography.f.copy(fontSize = 10.sspToSp()),
                        Modifier.fillMaxWidth(),
                        ColorTokens.stepLabel,
                        textAlign = TextAlign.Center
                    )
            }
            // Line towards the next step
            when (index) {
                "1", "2" -> HorizontalDivider(
                    modifier = Modifier.weight(1f).padding(top = 8.sdpToDp()),
                    thickness = 1.dp,
                    color = ColorTokens.stepLineActive
                )
            }
        }
    }

}
