/*
 * Global screen chrome driven by module-level MutableStateFlows. showError,
 * showLoading/hideLoading and showDialog/hideDialog write these flows from anywhere, and
 * ScreenContent collects them to show an error bottom sheet, a full-screen Lottie loader and a
 * message dialog. The loader appears only while loading is on and the full-overlay flag is off,
 * and showLoading clears that flag. ProgressOverlay, ErrorDialog and ConfirmSheet wrap Material 3
 * sheets and dialogs whose bodies and dismiss handlers live in other functions. The loader
 * animation is chosen from the session's network and subscriber type.
 */
@file:JvmName("ScreenStateKt")

package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telmetec.R
import app.remote2.AppSession
import di.lazyInject
import dimens.scaledDp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.language.LocalizedLabels
import app.theme.ColorTokens.sheetBackground as SheetBackground
import java.util.Locale

val errorDialogVisible = MutableStateFlow(false)
val errorMessage = MutableStateFlow("")
val errorTitle = MutableStateFlow("")
val loadingInProgress = MutableStateFlow(false)
/**
 * loaderVisible is the same flow object as loadingInProgress, so a write through either name is
 * seen through both; the same holds for fullOverlayShownFlag below.
 */
val loaderVisible = loadingInProgress
val fullOverlayShown = MutableStateFlow(false)
val fullOverlayShownFlag = fullOverlayShown
/**
 * This is read only through getService, which takes its value when showError runs.
 */
val labels: Lazy<LocalizedLabels> = lazyInject(LocalizedLabels::class.java)
val dialogShown = MutableStateFlow(false)
val dialogCancelable = MutableStateFlow(false)
val dialogMessage = MutableStateFlow("")

@Composable
fun ScreenContent() {
    // Read-only views of the flows are handed to child composables, so they can observe but not
    // write them.
    val errorVisibleState = errorDialogVisible.asStateFlow()
    val errorMessageState = errorMessage.asStateFlow()
    val errorTitleState = errorTitle.asStateFlow()
    val dialogShownState = dialogShown.asStateFlow()
    val dialogCancelableState = dialogCancelable.asStateFlow()
    val dialogMessageState = dialogMessage.asStateFlow()
    val context = LocalContext.current
    // collectAsState subscribes to the flag, so the error sheet stays in composition until
    // something sets errorDialogVisible back to false.
    if (errorVisibleState.collectAsState().value) {
        ProgressOverlay(errorTitleState, errorMessageState)
    }

    // Example: showLoading sets loading to true and the overlay flag to false, so the loader
    // shows; if fullOverlayShown later turns true, the loader hides even while loading goes on.
    if (loaderVisible.collectAsState().value && !fullOverlayShownFlag.collectAsState().value) {
        // Full-screen loader that swallows clicks on the content below it
        val onLoaderClick = remember { {} }
        Column(
            modifier = Modifier.fillMaxSize().clickableNoRipple(onLoaderClick).background(Color.Transparent, RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The raw resource comes from getLoaderRawRes, and the animation loops at double speed
            // until the loader condition turns false.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(getLoaderRawRes()))
            LottieAnimation(composition, Modifier.size(scaledDp(250)), speed = 2.0f, iterations = LottieConstants.IterateForever)
        }
    }

    if (dialogShownState.collectAsState().value) {
        // Dismissal through onDismissRequest calls hideDialog whatever dialogCancelable holds;
        // that flag is passed only to the confirm button.
        val onDismiss = remember { { hideDialog() } }

        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { DialogConfirmButton(context, dialogCancelableState) },
            title = { DialogTitle() },
            text = { ConfirmSheetContent(dialogMessageState) }
        )
    }
}

/**
 * Error bottom sheet. isSheetOpen is saveable, so it survives configuration changes, and the
 * dismiss lambda is rebuilt only when scope or isSheetOpen changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressOverlay(title: StateFlow<String>, message: StateFlow<String>) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val isSheetOpen = rememberSaveable { mutableStateOf(true) }
    val onDismiss = remember<() -> Unit>(scope, isSheetOpen) { { dismissErrorSheet(scope, isSheetOpen) } }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(1.0f).navigationBarsPadding(),
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = SheetBackground,
        dragHandle = null
    ) {
        ErrorSheetContent(scope, sheetState, isSheetOpen, title, message)
    }
}

/**
 * The caller owns visibility and both callbacks; the dismiss wrapper is remembered until a
 * different onDismissRequest is passed.
 */
@Composable
fun ErrorDialog(message: String, properties: DialogProperties, onButtonClick: () -> Unit, onDismissRequest: () -> Unit) {
    val onDismiss = remember(onDismissRequest) { { onDismissRequest() } }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ErrorDialogButton(onButtonClick) },
        title = { ErrorDialogTitle() },
        text = { ErrorDialogMessage(message) },
        properties = properties
    )
}

/**
 * Scope and sheet state are remembered even while hidden, so they persist across visibility
 * toggles. Nothing is composed when visible is false, and both the dismiss handler and the body
 * receive onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmSheet(title: String, message: String, onConfirm: (Boolean) -> Unit, visible: Boolean, cancelable: Boolean = false) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    if (visible) {
        val onDismiss = remember<() -> Unit>(onConfirm, scope) { { dismissConfirmSheet(scope, onConfirm) } }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.fillMaxWidth(1.0f).navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = SheetBackground,
            dragHandle = null
        ) {
            ConfirmSheetBody(scope, sheetState, onConfirm, cancelable, title, message)
        }
    }
}

/**
 * Turning loading on also resets the full-overlay flag, so an earlier overlay cannot suppress the
 * loader.
 */
fun showLoading() {
    loadingInProgress.value = true
    fullOverlayShown.value = false
}

/**
 * fullOverlayShown is left untouched here.
 */
fun hideLoading() {
    loadingInProgress.value = false
}

fun getService(): LocalizedLabels = labels.value

/**
 * Message and title are set before errorDialogVisible flips, so the sheet sees the new text on its
 * first composition. Example: someInfo "_X" looks up COMMON_SCREEN_lbl_errorTitle_X, and the key
 * comparison is case-sensitive.
 */
fun showError(message: String, someInfo: String = "") {
    // A non-empty suffix selects a more specific title label
    val title =
        getService().getLabel(
            if (!"COMMON_SCREEN_lbl_errorTitle".equals("COMMON_SCREEN_lbl_errorTitle" + someInfo, false))
                "COMMON_SCREEN_lbl_errorTitle" + someInfo else "COMMON_SCREEN_lbl_errorTitle"
        )
    errorMessage.value = message
    errorTitle.value = title
    errorDialogVisible.value = true
}

/**
 * Both values are lowercased with Locale.ROOT, so matching ignores case and device locale.
 * Example: network "SkyLink" with subscriber type "BrightLine" yields loader_flash_fiber, because
 * coastnet and skylink share one rule. Any other network gets loader_bridavex.
 */
fun getLoaderRawRes(): Int {
    val network = AppSession.getNetwork().lowercase(Locale.ROOT)
    return when {
        network == "northwave" -> R.raw.loader_bridavex
        network == "coastnet" -> {
            val flavor = AppSession.getSubscriberType().lowercase(Locale.ROOT)
            if (flavor == "brightline") R.raw.loader_flash_fiber else R.raw.loader_ptcl
        }
        network == "skylink" -> {
            val flavor = AppSession.getSubscriberType().lowercase(Locale.ROOT)
            if (flavor == "brightline") R.raw.loader_flash_fiber else R.raw.loader_ptcl
        }
        else -> R.raw.loader_bridavex
    }
}

/**
 * Message and cancelable are written before dialogShown, so the dialog's first frame sees them.
 */
fun showDialog(message: String, cancelable: Boolean) {
    dialogMessage.value = message
    dialogCancelable.value = cancelable
    dialogShown.value = true
}

/**
 * This only hides the dialog; message and cancelable keep their last values until the next
 * showDialog.
 */
fun hideDialog() {
    dialogShown.value = false
}
