/*
 * Builds a login screen in Compose from ContactDetailsViewModel state. The screen is a full-screen
 * column that drops focus on tap and hosts a one-item lazy list, plus a bottom-sheet loading
 * overlay. State flows down from the view model: phoneNumberFlow and showInputError drive the
 * login ID field, progressVisible and loaderVisible decide whether the second button shows, and
 * onLoadingChanged opens and closes the overlay. User actions flow back up: typing writes
 * phoneNumberFlow, continue hides the keyboard and calls fetchContactDetails, and the icon button
 * calls onSwitchNumberClicked.
 */
package app.login

import androidx.biometric.BiometricManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics4.AnalyticsTracker
import app.contactinfo.ContactDetailsViewModel
import app.language.LocalizedLabels
import app.forms.ValidationPatterns
import work.space.superapp.presentation.widgets.CustomButton as renderCommonButton
import app.screens.renderStyledTextField
import components.AppText as renderText
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.dimens.scaledDp
import spacer.Space
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Shows a full-width sheet with no drag handle around the loading indicator while its loading flag
 * is true. The sheet is closed by animation, not removed abruptly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun loadingOverlay() {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val viewModel: ContactDetailsViewModel = viewModel()
    val translations by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    // keep loading as UI state
    val loading = rememberSaveable { mutableStateOf(false) }
    // The callback is assigned again on every recomposition, so it always captures this
    // composition's scope and sheet state.
    viewModel.onLoadingChanged = { isLoading ->
        if (isLoading) {
            loading.value = true
        } else {
            // On false, the hide animation runs first, and the flag is cleared only when that job
            // ends. This keeps the sheet in composition until it has slid away. invokeOnCompletion
            // also fires if the job is cancelled, so the flag resets either way.
            scope.launch { sheetState.hide() }.invokeOnCompletion { loading.value = false }
        }
    }
    if (loading.value) {
        ModalBottomSheet(
            onDismissRequest = { loading.value = false },
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.background,
            dragHandle = null
        ) {
            showLoadingIndicator(viewModel = viewModel, translations = translations)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun loginContent() {
    val viewModel: ContactDetailsViewModel = koinViewModel()
    val focusManager = LocalFocusManager.current
    val translations by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The continue button takes the leftover row width through weight(1f), which pushes
            // the optional icon button to the right edge.
            renderCommonButton(
                Modifier.weight(1f),
                "COMMON_SCREEN_btn_continue",
                {
                    // Hiding the keyboard runs in a launched coroutine, so fetchContactDetails
                    // does not wait for it and starts in the same click.
                    scope.launch { ClearLoginJob(keyboardController, focusManager).run(this) }
                    viewModel.fetchContactDetails(translations)
                }
            ) {
                Text(translations.getLabel("COMMON_SCREEN_btn_continue"))
            }
            // the second button needs both flags set
            val progressVisible by viewModel.progressVisible.collectAsState()
            // loaderVisible is collected only while progressVisible is true, so while it is false,
            // changes to loaderVisible do not recompose this row. For example, progress true and
            // loader false gives no button, and both true shows it.
            val showSecondButton = if (progressVisible) {
                val loaderVisible by viewModel.loaderVisible.collectAsState()
                loaderVisible
            } else {
                false
            }
            if (showSecondButton) {
                // The 8-unit gap exists only together with the button, so the continue button
                // fills the whole row when the button is absent.
                Space(width = 8)
                // Modifier order matters here. Clip and border use the outer 10 dp corners at the
                // 38-unit size. The background is drawn after the 1-unit end padding with a 7-unit
                // radius, so it sits inside the border.
                IconButton(
                    onClick = {
                        viewModel.onSwitchNumberClicked(context)
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .border(1.dp, ColorTokens.textPrimary, RoundedCornerShape(10.dp))
                        .size(scaledDp(38))
                        .padding(end = scaledDp(1))
                        .background(ColorTokens.background, RoundedCornerShape(scaledDp(7)))
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                    content = loginContentLambda
                )
            }
        }
    }
}

@Composable
fun loginScreen() {
    // The screen must be hosted in a FragmentActivity, because this cast throws for any other
    // context.
    val activity = LocalContext.current as FragmentActivity
    val translations by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val viewModel: ContactDetailsViewModel = koinViewModel()
    val focusManager = LocalFocusManager.current
    // This runs on every recomposition; onLoginScreenShown acts only on the first call.
    viewModel.onLoginScreenShown()
    // When strong biometrics report BIOMETRIC_SUCCESS, loaderVisible is set to true. This check
    // repeats on every recomposition, and here it only ever sets the flag to true, never back to
    // false.
    if (BiometricManager.from(activity)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    ) {
        viewModel.loaderVisible.update { true }
    }

    // The overlay sits outside the column because its sheet appears over the screen only while
    // loading.
    loadingOverlay()
    val loginEvents = viewModel.loginEvents
    // first field of the "login" screen entry in the app config
    val loginOption = viewModel.configStore.config?.screens
        ?.firstOrNull { it?.name == "login" }
        ?.fields
        ?.firstOrNull()
    val dimming = remember { mutableStateOf(true) }
    // Keying on Unit makes the screen view fire once each time this enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackScreen("login screen")
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap on any area not consumed by a child drops focus from the login field.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
            .background(ColorTokens.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorTokens.background),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The list holds a single item, so it mainly provides scrolling for the login content.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // LazyContentBuilder kind 11's first item (that list's caller is lost): the first commit's log-in content,
                // its header with help, the logo, the login ID field (loginIdField) and the continue row (loginContent)
                item {
                    // The item's content comes from LoginScreenLambda, invoked with this item
                    // scope as receiver and the current composer.
                    LoginScreenLambda(viewModel, ComposeScreens.lazyInject(LocalizedLabels::class.java), 1)(this, currentComposer, 0)
                }
            }
        }
    }
}


/**
 * Renders the login ID label, an 11 dp gap and a numeric phone-keyboard field bound to the view
 * model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun loginIdField(translations: LocalizedLabels, viewModel: ContactDetailsViewModel){
    // This holds the flow itself, so each collectAsState below subscribes to it and recomposes on
    // every edit.
    val loginId = viewModel.phoneNumberFlow
    Column(modifier = Modifier.fillMaxWidth()) {
        renderText(
            translations.getLabel("COMMON_SCREEN_lbl_login_id"),
            MaterialTheme.typography.bodySmall,
            color = ColorTokens.textPrimary
        )
        // The outline stays green while showInputError is false and switches to the error color
        // once validation sets it.
        val errorColor = if (!viewModel.showInputError.collectAsState().value) Color.Green else ColorTokens.error
        Spacer(modifier = Modifier.height(11.dp))
        // The length limit depends on the current text: a value starting "03" is capped at 11
        // characters, and any other value at 14. Each edit writes phoneNumberFlow and clears
        // showInputError, so the error color disappears until validate runs again.
        renderStyledTextField(
            modifier1 = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            string_id = translations.getLabel("COMMON_SCREEN_txtfield_enter_your_login_id"),
            et_login_id = loginId.collectAsState().value,
            keyboardType = KeyboardType.Phone,
            textColor = ColorTokens.textPrimary,
            color = errorColor,
            validationRegex = ValidationPatterns.numericPattern,
            // numbers starting with "03" are 11 digits long
            maxLength = if (loginId.collectAsState().value.startsWith("03")) 11 else 14,
            onValueChanged = { text ->
                viewModel.phoneNumberFlow.value = text
                viewModel.showInputError.value = false
            },
            onValidate = { viewModel.validate(translations) },
            onImeAction = { }
        )
    }
}
