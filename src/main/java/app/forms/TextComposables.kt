/*
 * Shared Jetpack Compose form widgets: text inputs, error lines, text wrappers, a header row and a
 * bordered button, plus helpers that react to soft-keyboard and lifecycle changes. Most inputs are
 * hoisted: the caller owns the value and gets accepted edits back through a callback. An edit is
 * passed on only when it is within maxLength and, for String-based fields, empty or a full match
 * of filterRegex. TextFieldWithActions is the exception and keeps its own saveable TextFieldValue.
 * The keyboard's Done action hides the keyboard and clears focus, and Next moves focus down.
 */
package app.forms

import android.view.ViewTreeObserver
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telmetec.R
import common.UseCommon
import helpers.InputValidator
import helpers.KeyboardStatus
import kotlinx.coroutines.launch
import spacer.Space
import spacer.VerticalSpacer
import theme.AppColors

/** The text fields' default filter: any text without emoji or other pictographic symbols. */
val notEmojiRegex = Regex("[^\\p{So}\\p{Cs}]*")

/**
 * Wraps content in a full-width, square-cornered card, with a shadowed transparent line above it
 * that draws a soft edge at the top.
 */
@Composable
fun ContainerWithContent(
    content: @Composable () -> Unit,
) {
    Column {
        // The divider is transparent, so only its 20dp shadow shows, giving a thin shadow strip
        // above the card.
        HorizontalDivider(
            modifier = Modifier
                .shadow(elevation = 20.dp, ambientColor = AppColors.shadow, spotColor = AppColors.shadow)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Color.Transparent,
        )
        // VerticalSpacer(2) separates the shadow strip from the card.
        VerticalSpacer(2)
        // RectangleShape gives the card no rounded corners, so it lines up flush with the divider
        // above it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        ) {
            content()
        }
    }
}

// Clears the focus when the soft keyboard gets closed.
@Composable
fun DrawerStateHost() {
    val focusManager = LocalFocusManager.current
    // Holds the keyboard state seen on the previous run of the LaunchedEffect below. Comparing
    // against it turns a state into a transition, so focus is cleared only on an Opened to Closed
    // change.
    val previousKeyboardState = remember { mutableStateOf(KeyboardStatus.Closed) }
    val keyboardState = remember { mutableStateOf(KeyboardStatus.Closed) }
    val view = LocalView.current

    // The effect is keyed on the view, so the layout listener is registered once per view. It is
    // removed in onDispose so it does not outlive the composable.
    DisposableEffect(view) {
        // Every global layout pass, including the one caused by the keyboard resizing the window,
        // re-reads whether the IME is visible.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // When the root window insets are not yet available, getRootWindowInsets returns null.
            // The `== true` comparison then treats the keyboard as closed.
            val imeVisible = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            keyboardState.value = if (imeVisible) KeyboardStatus.Opened else KeyboardStatus.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Keyed on the current keyboard state, so the effect restarts only when the state really
    // changes. Repeated layout passes that write the same value do not restart it.
    LaunchedEffect(keyboardState.value) {
        // Example: Closed→Opened leaves focus alone and records Opened, then Opened→Closed clears
        // focus. On first composition both states start as Closed, so nothing is cleared.
        if (keyboardState.value == KeyboardStatus.Closed && previousKeyboardState.value != KeyboardStatus.Closed) {
            focusManager.clearFocus()
        }
        // Updated after the check, so the next run compares against the state this run has just
        // handled.
        previousKeyboardState.value = keyboardState.value
    }
}

/**
 * A Material Button with a fixed height, a content description set from `semantics`, and flat
 * elevation by default. The shape is the given one, or else rounded corners of cornerRadius.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    semantics: String,
    onClick: () -> Unit,
    shape: Shape? = null,
    border: BorderStroke? = null,
    cornerRadius: Dp = UseCommon.passValue(7),
    borderWidth: Dp = UseCommon.passValue(1),
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        disabledElevation = 0.dp,
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    borderColor: Color = AppColors.primaryText,
    containerColor: Color = AppColors.primaryText,
    contentColor: Color = AppColors.accent,
    disabledContainerColor: Color = AppColors.disabled,
    disabledContentColor: Color = AppColors.disabled,
    content: @Composable RowScope.() -> Unit,
) {
    // A disabled button gets a transparent border unless no border is given at all.
    val borderStroke = if (enabled) border else BorderStroke(borderWidth, Color.Transparent)

    // The border resolves in one of three ways. When enabled with an explicit `border`, that
    // stroke is used. When enabled with no border, the stroke is borderWidth in borderColor. When
    // disabled, the stroke is always a transparent one of borderWidth, so the button keeps its
    // size.
    Button(
        onClick = onClick,
        modifier = modifier
            .semantics { contentDescription = semantics }
            .height(UseCommon.passValue(38)),
        enabled = enabled,
        shape = shape ?: RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
        elevation = elevation,
        border = borderStroke ?: BorderStroke(borderWidth, borderColor),
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * A String-based text field with a custom border drawn by the default modifier. Edits are filtered
 * and handed to the caller, an optional trailing icon button can be shown, and an error line with
 * an icon can appear underneath. The default modifier reads isError, borderColor, borderWidth and
 * borderShape, so those parameters have no effect when a caller passes its own modifier.
 */
@Composable
fun TextInputField(
    borderColor: Color = AppColors.fieldBorder,
    borderWidth: Dp = 1.dp,
    borderShape: Shape = RoundedCornerShape(UseCommon.passValue(8)),
    isError: Boolean = false,
    height: Dp = TextFieldDefaults.MinHeight,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(height)
        .border(borderWidth, if (isError) AppColors.errorBorder else borderColor, borderShape),
    value: String,
    errorText: String = "",
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = true,
    shape: Shape = RoundedCornerShape(UseCommon.passValue(8)),
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    placeholderColor: Color = AppColors.fieldBorder,
    filterRegex: Regex = notEmojiRegex,
    maxLength: Int = Int.MAX_VALUE,
    trailingIcon: Int? = null,
    iconTint: Color = AppColors.iconTint,
    showTrailingIcon: Boolean = false,
    onTrailingIconClick: () -> Unit = {},
    placeholderStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = placeholderColor,
        textAlign = TextAlign.Start,
    ),
    colors: TextFieldColors = TextFieldDefaults.colors(
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = AppColors.primaryText,
        textAlign = TextAlign.Start,
    ),
    singleRow: Boolean = false,
) {
    // The field's edits go to the caller's latest onValueChange (a caller may pass a new handler each composition).
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    Column(verticalArrangement = Arrangement.spacedBy(UseCommon.passValue(4))) {
        // The field only shows `value`. It changes only when the caller stores an accepted edit
        // and recomposes with the new text.
        TextField(
            value = value,
            onValueChange = { newValue ->
                if (newValue.length <= maxLength && (newValue.isEmpty() || filterRegex.matches(newValue))) {
                    // A rejected edit is dropped whole rather than cut down. Example: with
                    // maxLength 10 and 8 chars typed, a 4-char paste that would make 12 is
                    // ignored, and the field keeps its 8 chars. An empty result skips the regex,
                    // so clearing the field always goes through.
                    currentOnValueChange(newValue)
                }
            },
            modifier = modifier,
            enabled = isEnabled,
            readOnly = false,
            textStyle = textStyle,
            placeholder = {
                Text(text = placeholder, style = placeholderStyle, color = placeholderColor)
            },
            trailingIcon = {
                if (showTrailingIcon && trailingIcon != null) {
                    // The trailing icon appears only when showTrailingIcon is true and a drawable
                    // id is given. Otherwise the slot lambda draws nothing.
                    IconButton(onClick = onTrailingIconClick) {
                        Icon(painter = painterResource(trailingIcon), contentDescription = null, tint = iconTint)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = {
                    scope.launch {
                        // Hides the keyboard and then clears focus, both in a coroutine on the
                        // remembered scope. keyboardController may be null, and then only focus is
                        // cleared.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                },
                onNext = {
                    scope.launch { focusManager.moveFocus(FocusDirection.Down) }
                },
            ),
            singleLine = singleRow,
            shape = shape,
            colors = colors,
        )

        // The error line needs both isError and a non-empty errorText. An error with no message
        // only recolors the border through the default modifier.
        if (isError && errorText.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(UseCommon.passValue(4)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The warning drawable and ErrorText sit 4 units apart in a vertically centered
                // row below the field.
                Image(
                    painter = painterResource(R.drawable.erroricon),
                    contentDescription = "error",
                    modifier = Modifier.size(UseCommon.passValue(10)),
                )
                ErrorText(
                    text = errorText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier,
                    color = AppColors.errorText,
                )
            }
        }
    }
}

/**
 * A TextFieldValue-based field, so cursor and selection stay under the caller's control. It has
 * the same border and error line as TextInputField, and a search-icon button is always in the
 * leading slot.
 */
@Composable
fun StyledInputField(
    borderColor: Color = AppColors.fieldBorder,
    borderWidth: Dp = 1.dp,
    borderShape: Shape = RoundedCornerShape(UseCommon.passValue(8)),
    isError: Boolean,
    height: Dp = TextFieldDefaults.MinHeight,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(height)
        .border(borderWidth, if (isError) AppColors.errorBorder else borderColor, borderShape),
    fieldValue: TextFieldValue,
    errorText: String,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(UseCommon.passValue(8)),
    placeholder: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction = ImeAction.Done,
    placeholderColor: Color = AppColors.fieldBorder,
    filterRegex: Regex,
    maxLength: Int,
    iconTint: Color = AppColors.iconTint,
    onLeadingIconClick: () -> Unit = {},
    placeholderStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = borderColor,
        textAlign = TextAlign.Start,
    ),
    colors: TextFieldColors = TextFieldDefaults.colors(
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = AppColors.primaryText,
        textAlign = TextAlign.Start,
    ),
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    Column(verticalArrangement = Arrangement.spacedBy(UseCommon.passValue(4))) {
        // The whole TextFieldValue, with its selection and composition range, is passed back. The
        // caller must store it for the cursor position to survive the next recomposition.
        TextField(
            value = fieldValue,
            onValueChange = { newValue ->
                if (newValue.text.length <= maxLength) {
                    // The only check here is the text length against maxLength. An over-long edit
                    // is dropped, and its selection change is dropped with it.
                    onValueChange(newValue)
                }
            },
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            placeholder = {
                Text(text = placeholder, style = placeholderStyle, color = placeholderColor)
            },
            leadingIcon = {
                IconButton(onClick = onLeadingIconClick) {
                    // The leading icon is always the Material search icon, and tapping it calls
                    // onLeadingIconClick.
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = iconTint)
                }
            },
            isError = false,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = {
                    scope.launch {
                        // Same Done behavior as TextInputField: the keyboard is hidden and focus
                        // cleared inside a launched coroutine.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                },
                onNext = {
                    scope.launch { focusManager.moveFocus(FocusDirection.Down) }
                },
            ),
            singleLine = false,
            shape = shape,
            colors = colors,
        )

        // As in TextInputField, the error row shows only when isError is true and errorText is not
        // empty.
        if (isError && errorText.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(UseCommon.passValue(4)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.erroricon),
                    contentDescription = "error",
                    modifier = Modifier.size(UseCommon.passValue(10)),
                )
                ErrorText(
                    text = errorText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier,
                    color = AppColors.errorText,
                )
            }
        }
    }
}

/**
 * A search-style field. The same onIconClick is used by whichever icon is shown, and IME actions
 * forward to onDone and onSearch after the focus work is launched. Its colors are built here from
 * the individual color parameters, and there is no error display.
 */
@Composable
fun SearchInputField(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    textColor: Color = AppColors.fieldBorder,
    disabledIndicatorColor: Color = AppColors.fieldBorder,
    trailingIconColor: Color = AppColors.iconTint,
    cursorColor: Color = AppColors.fieldBorder,
    focusedContainerColor: Color = Color.Transparent,
    unfocusedContainerColor: Color = Color.Transparent,
    disabledContainerColor: Color = Color.Transparent,
    unfocusedIndicatorColor: Color = AppColors.fieldBorder,
    focusedIndicatorColor: Color = AppColors.fieldBorder,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    placeholderStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    placeholder: String = "",
    enabled: Boolean = true,
    onSearch: () -> Unit = {},
    onIconClick: () -> Unit,
    onDone: () -> Unit = {},
    trailingIcon: Int?,
    leadingIcon: Int? = null,
    showTrailingIcon: Boolean,
    showLeadingIcon: Boolean = false,
    shape: Shape = RoundedCornerShape(UseCommon.passValue(10)),
    iconTint: Color = AppColors.iconTint,
    placeholderColor: Color = AppColors.iconTint,
    filterRegex: Regex = notEmojiRegex,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val isFocused = remember { mutableStateOf(false) }

    // A null slot lets TextField reserve no leading space. A non-null slot is passed only when
    // showLeadingIcon is true.
    val leadingIconContent: (@Composable () -> Unit)? = if (showLeadingIcon) {
        {
            // With showLeadingIcon true but no drawable id, the slot exists but draws nothing.
            if (leadingIcon != null) {
                IconButton(onClick = onIconClick) {
                    Icon(painter = painterResource(leadingIcon), contentDescription = null, tint = iconTint)
                }
            }
        }
    } else {
        null
    }

    // The text style is built from bodyMedium plus textColor, fontSize, fontWeight and textAlign.
    TextField(
        value = text,
        onValueChange = { newValue ->
            if (newValue.length <= maxLength && (newValue.isEmpty() || filterRegex.matches(newValue))) {
                // The filter is the same as in TextInputField: an edit is dropped if it is over
                // maxLength, or if it is non-empty and does not fully match filterRegex.
                onValueChange(newValue)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused },
        enabled = enabled,
        readOnly = false,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
        ),
        placeholder = {
            Text(text = placeholder, style = placeholderStyle, color = placeholderColor)
        },
        leadingIcon = leadingIconContent,
        trailingIcon = {
            if (showTrailingIcon && trailingIcon != null) {
                // The trailing icon button calls the same onIconClick as the leading one.
                IconButton(onClick = onIconClick) {
                    Icon(painter = painterResource(trailingIcon), contentDescription = null, tint = iconTint)
                }
            }
        },
        isError = false,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    // The caller's onDone runs right after this coroutine is launched and does not
                    // wait for the keyboard to hide or for focus to clear.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
                onDone()
            },
            onNext = {
                scope.launch { focusManager.moveFocus(FocusDirection.Down) }
                onSearch()
            },
        ),
        singleLine = false,
        maxLines = maxLines,
        shape = shape,
        colors = TextFieldDefaults.colors(
            cursorColor = cursorColor,
            focusedTrailingIconColor = trailingIconColor,
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            disabledContainerColor = disabledContainerColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            disabledIndicatorColor = disabledIndicatorColor,
        ),
    )
}

/**
 * A thin wrapper over Material Text whose defaults are centered alignment, no line limit and
 * clipped overflow. The widgets above use it to draw error messages and header labels.
 */
@Composable
fun ErrorText(
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    modifier: Modifier = Modifier,
    color: Color = AppColors.primaryText,
    textDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    minLines: Int = 1,
) {
    // Parameters go straight to Text. `style` is the base, and the explicit color, alignment and
    // line settings override it.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        style = style,
    )
}

/**
 * Draws text cut off with an ellipsis after maxLines, in the given style, color, decoration and
 * alignment.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    textColor: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize,
    textDecoration: TextDecoration = TextDecoration.None,
    align: TextAlign,
    maxLines: Int,
) {
    // TextOverflow.Ellipsis is fixed here, so text longer than maxLines always ends in "…".
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        textDecoration = textDecoration,
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * Same drawing as StyledText, but every parameter except decoration is required, including the
 * modifier.
 */
@Composable
fun PlainText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    textColor: Color,
    textDecoration: TextDecoration = TextDecoration.None,
    align: TextAlign,
    maxLines: Int,
) {
    // Overflow is fixed to Ellipsis, so text is cut with "…" once it passes maxLines lines.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        textDecoration = textDecoration,
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * An outlined single-line field that keeps its own TextFieldValue instead of being hoisted. It
 * still accepts text pushed in through `text`, and it reports edits through onTextChanged. For
 * phone input it also validates the number and reports the result through onErrorChange. It
 * registers a clear action with InputValidator, and its border turns red on an invalid number or
 * when isError is set.
 */
@Composable
fun TextFieldWithActions(
    modifier: Modifier = Modifier,
    label: String = "",
    initialText: String = "",
    text: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    isError: Boolean = false,
    errorText: String = "",
    isRequired: Boolean = true,
    textColor: Color = AppColors.primaryText,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    labelFontSize: TextUnit = MaterialTheme.typography.labelLarge.fontSize,
    borderColor: Color = AppColors.accent,
    shape: RoundedCornerShape = RoundedCornerShape(10.dp),
    onTextChanged: (String) -> Unit,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    onNext: KeyboardActionScope.() -> Unit,
    onErrorChange: (Boolean) -> Unit = {},
    onDone: KeyboardActionScope.() -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    filterRegex: Regex = notEmojiRegex,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        cursorColor = Color.LightGray,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
        errorBorderColor = Color.Transparent,
    ),
    maxLength: Int = Int.MAX_VALUE,
    labelMaxLines: Int = 1,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    // The state is saved across configuration changes with TextFieldValue.Saver. Because it is
    // keyed on initialText, a new initialText discards what was typed and starts again from that
    // text.
    val textState = rememberSaveable(initialText, stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(initialText))
    }
    val labelText = remember { mutableStateOf(label) }

    // An externally given text replaces the current one and moves the cursor to its end.
    if (text != textState.value.text && text.isNotEmpty()) {
        // This assignment runs during composition. An empty `text` never replaces the field, so
        // the caller cannot clear the field this way.
        textState.value = TextFieldValue(text, TextRange(text.length, text.length))
    }

    // A non-empty `text` from the caller is validated. When `text` is empty, the user's typed text
    // is validated instead.
    val isValidNumber = InputValidator.isValidMobileNumber(if (text.isEmpty()) textState.value.text else text)
    // Every composition hands InputValidator a lambda that empties this field's state.
    // remember(textState) keeps the same lambda instance for as long as the state object stays the
    // same.
    InputValidator.onClearText = remember(textState) { { textState.value = TextFieldValue("") } }

    Column(modifier = modifier.wrapContentHeight()) {
        Row(verticalAlignment = Alignment.Top) {
            val fieldModifier = Modifier
                .clip(shape)
                .fillMaxWidth()
                .height(UseCommon.passValue(44))

            // onErrorChange is called during composition on every recomposition, so the parent
            // gets the current error flag each time this row composes.
            val currentBorderColor = if (keyboardType == KeyboardType.Phone) {
                if (!isValidNumber) {
                    // For phone input, an invalid number reports an error and turns the border red
                    // whatever isError says.
                    onErrorChange(true)
                    Color.Red
                } else {
                    onErrorChange(false)
                    // A valid phone number reports no error, yet the border still turns red when
                    // the caller sets isError.
                    if (!isError) borderColor else Color.Red
                }
            } else if (!isError) {
                // For other keyboard types, the reported error and the red border both follow
                // isError alone.
                onErrorChange(false)
                borderColor
            } else {
                onErrorChange(true)
                Color.Red
            }

            // The border comes from the modifier with currentBorderColor, while the colors default
            // sets every built-in outline to transparent, so only one border shows.
            OutlinedTextField(
                value = textState.value,
                onValueChange = { newValue ->
                    if (newValue.text.length <= maxLength &&
                        (newValue.text.isEmpty() || filterRegex.matches(newValue.text))
                    ) {
                        // The accepted edit is stored locally before onTextChanged runs, so the
                        // field updates even when the caller ignores the callback. Rejected edits
                        // reach neither the state nor the caller.
                        textState.value = newValue
                        labelText.value = newValue.text
                        onTextChanged(newValue.text)
                    }
                },
                modifier = fieldModifier
                    .border(1.dp, currentBorderColor, shape)
                    .background(Color.Transparent, shape),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = MaterialTheme.typography.bodySmall.copy(
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textAlign = TextAlign.Start,
                ),
                label = {
                    Text(text = label, maxLines = labelMaxLines, overflow = TextOverflow.Ellipsis)
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                keyboardActions = KeyboardActions(
                    onDone = {
                        scope.launch { keyboardController?.hide() }
                        focusManager.clearFocus()
                        onDone(this)
                    },
                    onNext = {
                        scope.launch { focusManager.moveFocus(FocusDirection.Down) }
                        onNext(this)
                    },
                ),
                singleLine = true,
                maxLines = maxLines,
                colors = colors,
            )
        }

        // The error row shows only when isError is set and errorText is not empty. A red border
        // caused by an invalid phone number brings no message with it.
        if (isError && errorText.isNotEmpty()) {
            VerticalSpacer(8)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.erroricon),
                    contentDescription = null,
                    modifier = Modifier.size(UseCommon.passValue(16)),
                    tint = AppColors.errorText,
                )
                // The spacer puts 4 units between the tinted icon and the message, and the spacer
                // after the row adds 6 units below it.
                Space(width = 4)
                ErrorText(
                    text = errorText,
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.errorText,
                )
            }
            Space(height = 6)
        }
    }
}

/**
 * A 50-unit header row with three parts. On the left is an optional back arrow. In the middle is a
 * one-line title, centered in the leftover width. On the right is either an action icon with a
 * count badge or a clickable value text. A divider runs underneath.
 */
@Composable
fun LabeledSelectorRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String = "",
    titleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    actionIcon: Int? = null,
    onClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    showBack: Boolean = true,
    backgroundColor: Color = Color.White,
    backIconColor: Color = AppColors.backIcon,
    titleColor: Color = AppColors.primaryText,
    dividerColor: Color = AppColors.divider,
    badgeCount: Int? = 0,
    actionEnabled: Boolean = true,
) {
    Column {
        Row(
            modifier = modifier
                .background(backgroundColor, RectangleShape)
                .height(UseCommon.passValue(50))
                .fillMaxWidth()
                .padding(horizontal = UseCommon.passValue(15)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With showBack false, no arrow is drawn, and the title box still takes all width not
            // used by the right-hand item.
            if (showBack) {
                IconButton(
                    onClick = { onBackClick() },
                    modifier = Modifier
                        .size(UseCommon.passValue(30))
                        .semantics { role = Role.Button },
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = backIconColor)
                }
            }

            // weight(1f) gives the title all the leftover width. Centering in that box places the
            // title between the side items, and a long title ends in an ellipsis on one line.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                ErrorText(
                    text = label,
                    style = titleStyle,
                    modifier = Modifier.padding(horizontal = UseCommon.passValue(8)),
                    color = titleColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The action icon takes priority. The value text shows only when there is no icon and
            // the value is not empty, and with neither the right side is left empty.
            if (actionIcon != null) {
                // The layout direction is forced to left-to-right, so the badge's TopEnd stays at
                // the top-right corner of the icon even in right-to-left layouts.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Box {
                        IconButton(onClick = onClick, enabled = actionEnabled) {
                            Icon(painter = painterResource(actionIcon), contentDescription = null)
                        }
                        // The badge is hidden when the count is null or 0. Example: badgeCount 3
                        // shows "3" at the icon's top-right corner.
                        if (badgeCount != null && badgeCount > 0) {
                            Text(text = badgeCount.toString(), modifier = Modifier.align(Alignment.TopEnd))
                        }
                    }
                }
            } else if (value.isNotEmpty()) {
                // The value text uses the same onClick as the action icon, through a plain
                // clickable modifier.
                ErrorText(
                    text = value,
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = UseCommon.passTextValue(10)),
                    modifier = Modifier.clickable { onClick() },
                    color = AppColors.actionText,
                )
            }
        }
        // The 0.7dp divider sits under the row at full width, whatever modifier the row was given.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.7.dp, color = dividerColor)
    }
}

/**
 * Forwards the lifecycle owner's start, resume and pause events to the given callbacks for as long
 * as this composable stays in the composition.
 */
@Composable
fun RememberCallbackHolder(
    onWebViewPaused: () -> Unit,
    onWebViewResume: () -> Unit,
    onWebViewStart: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // onCreate, onStop and onDestroy are fixed to null, so ON_CREATE, ON_STOP and ON_DESTROY
    // events run nothing.
    val onCreate by rememberUpdatedState<(() -> Unit)?>(null)
    val onStop by rememberUpdatedState<(() -> Unit)?>(null)
    // rememberUpdatedState lets the observer call the latest callbacks without the effect being
    // disposed and registered again when they change.
    val onPause by rememberUpdatedState(onWebViewPaused)
    val onResume by rememberUpdatedState(onWebViewResume)
    val onDestroy by rememberUpdatedState<(() -> Unit)?>(null)
    val onStart by rememberUpdatedState(onWebViewStart)

    // The effect is keyed on the lifecycle owner, so a new owner causes the observer to be removed
    // from the old lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate?.invoke()
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_STOP -> onStop?.invoke()
                Lifecycle.Event.ON_DESTROY -> onDestroy?.invoke()
                else -> Unit
            }
        }
        // A newly added observer is brought up to the lifecycle's current state. Example: added
        // while RESUMED, it receives ON_CREATE, ON_START and ON_RESUME at once, so onWebViewStart
        // and onWebViewResume run right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the callbacks once this composable leaves the
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

// Click handling without a ripple indication.
@Composable
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
