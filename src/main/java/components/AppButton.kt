package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ir.kaaveh.sdpcompose.sdp
import runtime.compose
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.theme.color9E9E9E
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.white

/**
 * The app's button, as the screens call it: CustomButton (work/space/superapp/presentation/widgets/CustomButton.kt)
 * with [text] as its label (the button's content description) and [content] drawn inside.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    shape: Shape? = null,
    border: BorderStroke? = null,
    cornerRadius: Dp = 7.sdp,
    borderWidth: Dp = 1.sdp,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    borderColor: Color = mainGrayColor,
    containerColor: Color = mainGrayColor,
    contentColor: Color = white,
    disabledContainerColor: Color = color9E9E9E,
    disabledContentColor: Color = color9E9E9E,
    content: @Composable RowScope.() -> Unit = {},
) = CustomButton(
    modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding, borderColor,
    containerColor, contentColor, disabledContainerColor, disabledContentColor, content
)

/**
 * The compiled form: sizes as the Float of a Dp, the content a composable lambda of the row, a set bit i of [defaults]
 * means parameter i takes its default (the Colors arrive as 0 then).
 */
fun AppButton(
    modifier: Modifier?, text: String, onClick: Function0<*>, shape: Shape?, border: BorderStroke?, cornerRadius: Float,
    borderWidth: Float, enabled: Boolean, elevation: ButtonElevation?, contentPadding: PaddingValues?,
    borderColor: Color, containerColor: Color, contentColor: Color,
    disabledContainerColor: Color, disabledContentColor: Color, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = compose(composer) {
    fun isDefault(index: Int) = defaults and (1 shl index) != 0
    AppButton(
        modifier ?: Modifier, text, { onClick.invoke() }, shape, border,
        if (isDefault(5)) 7.sdp else Dp(cornerRadius), if (isDefault(6)) 1.sdp else Dp(borderWidth),
        if (isDefault(7)) true else enabled, elevation ?: ButtonDefaults.buttonElevation(),
        contentPadding ?: ButtonDefaults.ContentPadding, if (isDefault(10)) mainGrayColor else borderColor,
        if (isDefault(11)) mainGrayColor else containerColor, if (isDefault(12)) white else contentColor,
        if (isDefault(13)) color9E9E9E else disabledContainerColor,
        if (isDefault(14)) color9E9E9E else disabledContentColor,
    ) { content.invoke(this, currentComposer, 0) }
}

/** The compiled form with every colour as Color's packed Long. */
fun AppButton(
    modifier: Modifier?, text: String, onClick: Function0<*>, shape: Shape?, border: BorderStroke?, cornerRadius: Float,
    borderWidth: Float, enabled: Boolean, elevation: ButtonElevation?, contentPadding: PaddingValues?,
    borderColor: Long, containerColor: Long, contentColor: Long,
    disabledContainerColor: Long, disabledContentColor: Long, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = AppButton(
    modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding,
    Color(borderColor.toULong()), Color(containerColor.toULong()), Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()), content, composer, changed,
    changed1, defaults
)

/** The compiled form with the container colour as a Color and the others as packed Longs. */
fun AppButton(
    modifier: Modifier?, text: String, onClick: Function0<*>, shape: Shape?, border: BorderStroke?, cornerRadius: Float,
    borderWidth: Float, enabled: Boolean, elevation: ButtonElevation?, contentPadding: PaddingValues?,
    borderColor: Long, containerColor: Color, contentColor: Long,
    disabledContainerColor: Long, disabledContentColor: Long, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = AppButton(
    modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding,
    Color(borderColor.toULong()), containerColor, Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()), content, composer, changed,
    changed1, defaults
)
