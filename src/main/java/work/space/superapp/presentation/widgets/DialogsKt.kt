/*
 * Holds app-wide dialog state in top-level flows and draws it: the show and hide functions write
 * those flows from anywhere, and ErrorDialog, kept in composition, collects them to draw three
 * independent overlays. showError drives a bottom error sheet (ErrorModelBottom),
 * showProgressDialog and hideProgressDialog drive a full-screen looping loader picked by
 * getLoaderRaw, and showErrorSheet drives an update dialog that cannot be dismissed from outside.
 * The bottom sheet closes itself by clearing the same flow that opened it. ShowDialog and
 * ShowGenericError keep no state here, and their visibility is left to the caller.
 */
package work.space.superapp.presentation.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.kaaveh.sdpcompose.sdp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import work.space.superapp.R
import work.space.superapp.data.common.languages.Language
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.getNetwork
import work.space.superapp.data.common.utils.getSubscriberType
import work.space.superapp.theme.CustomSpacer
import androidx.compose.ui.graphics.Color.Companion.White
import work.space.superapp.theme.startPadding

/**
 * Drives whether ErrorDialog composes ErrorModelBottom; showError sets it and the sheet's dismiss
 * helpers clear it. These flows are process-wide, so nothing shows unless ErrorDialog is in
 * composition.
 */
private val bottomSheetVisibleFlow = MutableStateFlow(false)
private val errorTitleFlow = MutableStateFlow("")
private val errorMessageState = MutableStateFlow("")
/**
 * Loader visibility; only the read-only view below is public, so callers change it through
 * showProgressDialog and hideProgressDialog.
 */
private val progressDialogVisible = MutableStateFlow(false)
val progressDialogVisibleState: StateFlow<Boolean> = progressDialogVisible
/**
 * Suppresses the loader even while it is marked visible. Each showProgressDialog resets it to
 * false, so setting it hides only the current loader, and hideProgressDialog leaves it as it is.
 */
private val dontShowProgressForceFully = MutableStateFlow(false)
private val dontShowProgressForceFullyStateFlow: StateFlow<Boolean> = dontShowProgressForceFully
/**
 * Resolved lazily from Koin on first use, so Koin must be started before any call that reads
 * translations, including evaluating showError's default title.
 */
private val translations: Translations by KoinJavaComponent.inject(Translations::class.java)

/**
 * Drives the update AlertDialog in ErrorDialog; errorRetryable decides whether its "later" button
 * is left out, and errorDescriptionFlow holds its body text.
 */
private val errorSheetVisible = MutableStateFlow(false)
private val errorRetryable = MutableStateFlow(false)
private val errorDescriptionFlow = MutableStateFlow("")

fun getDontShowProgressForceFullyState(): StateFlow<Boolean> = dontShowProgressForceFullyStateFlow

fun showProgressDialog() {
  progressDialogVisible.value = true
  dontShowProgressForceFully.value = false
}

fun hideProgressDialog() {
  progressDialogVisible.value = false
}

fun showErrorSheet(
    title: String,
    showRetry: Boolean,
) {
  // The text passed as title is shown as the dialog body, under a fixed translated update heading.
  errorDescriptionFlow.value = title
  errorRetryable.value = showRetry
  errorSheetVisible.value = true
}

fun hideErrorSheet() {
  errorSheetVisible.value = false
}

fun setDontShowProgressForceFully(){
  dontShowProgressForceFully.value = true
}

// description is only used to pick the translation key of the default title
fun showError(
    message: String,
    description: String = "",
    errorTitle: String = translations.getString(
      if (!"COMMON_SCREEN_lbl_errorTitle".contains("COMMON_SCREEN_lbl_errorTitle$description")) {
        "COMMON_SCREEN_lbl_errorTitle$description"
      } else {
        "COMMON_SCREEN_lbl_errorTitle"
      }
    )
) {
  // The message and title are written before the visibility flag, so the sheet already has its
  // text on the first frame it is composed.
  errorMessageState.value = message
  errorTitleFlow.value = errorTitle
  bottomSheetVisibleFlow.value = true
}

/**
 * Collecting through collectAsState makes each overlay recompose whenever its flow is written,
 * from any caller. The three overlays are checked separately, so the bottom sheet, the loader and
 * the update dialog can all be shown at once.
 */
@Composable
fun ErrorDialog() {
  val bottomSheetVisible = bottomSheetVisibleFlow.asStateFlow()
  val errMessage = errorMessageState.asStateFlow()
  val title = errorTitleFlow.asStateFlow()
  val progressVisible = progressDialogVisibleState
  val dontShowProgress = dontShowProgressForceFullyStateFlow
  val visible = errorSheetVisible.asStateFlow()
  val isRetryable = errorRetryable.asStateFlow()
  val description = errorDescriptionFlow.asStateFlow()
  val context = LocalContext.current
  if (bottomSheetVisible.collectAsState().value) {
    ErrorModelBottom(
      title = title,
      description = errMessage
    )
  }

  // Both flags must agree: visible and not suppressed. For example, showProgressDialog followed by
  // setDontShowProgressForceFully hides the loader until the next showProgressDialog.
  if (progressVisible.collectAsState().value && !dontShowProgress.collectAsState().value) {
    // full-screen overlay that swallows clicks while the loader is shown
    Column(
      modifier = Modifier
          .fillMaxSize()
          .customClickable {}
          .background(Color.Transparent),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The animation runs at double speed and, with Int.MAX_VALUE iterations, keeps looping for
      // as long as the overlay stays composed.
      LottieAnimation(
        composition = rememberLottieComposition(
          LottieCompositionSpec.RawRes(
            getLoaderRaw()
          )
        ).value,
        modifier = Modifier.size(250.sdp),
        speed = 2f,
        iterations = Int.MAX_VALUE
      )
    }
  }

  if (visible.collectAsState().value) {
    // The empty dismiss handler ignores back presses and outside taps, so the dialog closes only
    // through its buttons.
    AlertDialog(
      onDismissRequest = {},
      confirmButton = {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Always shown, whatever the retry flag; it leaves the app through openPlayStore.
          FilledTonalButton(
            onClick = { openPlayStore(context) },
            modifier = Modifier.semantics {
              this.contentDescription = "COMMON_SCREEN_btn_update"
            }
          ) { Text(translations.getString("COMMON_SCREEN_btn_update")) }
          // A true showRetry removes the "later" button, which leaves update as the only way out.
          if (!isRetryable.collectAsState().value) {
            Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.Center,
              verticalAlignment = Alignment.CenterVertically
            ) {
              FilledTonalButton(
                onClick = { hideErrorSheet() },
                modifier = Modifier
              ) { Text(translations.getString("COMMON_SCREEN_btn_later")) }
            }
          }
        }
      },
      title = {
        CustomText(translations.getString("COMMON_SCREEN_lbl_update"), style = MaterialTheme.typography.headlineSmall)
      },
      text = {
        CustomText(
          description.collectAsState().value,
          style = MaterialTheme.typography.bodyMedium,
          modifier = Modifier
              .padding(horizontal = startPadding())
              .fillMaxWidth(),
          textAlign = TextAlign.Center
        )
      },

      )
  }

}



@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorModelBottom(
  title : StateFlow<String>,
  description : StateFlow<String>
){
  // The sheet is removed by clearing bottomSheetVisibleFlow, which stops ErrorDialog from
  // composing this function; the local visible state is only reset along the way.
  val scope = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState()
  val visible = rememberSaveable { mutableStateOf(false) }
  ModalBottomSheet(
    onDismissRequest = { hideSheetThenDismiss(scope, visible) },
    modifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding(),
    sheetState = sheetState,
    shape =  RectangleShape,
    containerColor = White,
    dragHandle = null
  ){
    Box(
      modifier = Modifier
          .fillMaxWidth(),
      contentAlignment = Alignment.TopStart
    ){
      Column(
        modifier = Modifier
            .padding(horizontal = startPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
      ){
        CustomSpacer(height = 40)
        Image(painter = painterResource(R.drawable.biometric_alert), contentDescription = "")
        CustomSpacer(height = 20)
        CustomText(title.collectAsState().value, style = MaterialTheme.typography.headlineSmall)
        CustomSpacer(height = 10)
        CustomText(description.collectAsState().value, style = MaterialTheme.typography.bodyMedium)
        CustomSpacer(height = 20)
        CustomButton(label =  "", onClick = {
          hideSheetAndReset(scope, sheetState, visible)
        }) {
          Text(translations.getString("COMMON_SCREEN_btn_ok"))
        }
        CustomSpacer(height = 30)
      }
      // Which corner the close icon sits in depends on whether Urdu is the selected language.
      IconButton(
        onClick = { hideSheetAndReset(scope, sheetState, visible) },
        modifier = Modifier.align(
          alignment = if (Language.isUrduLanguageSelected()) Alignment.TopStart else Alignment.TopEnd
        )
      ) {
        Icon(
          imageVector = Icons.Outlined.Close,
          contentDescription = null
        )
      }
    }
  }
}

/**
 * Used after a swipe or outside tap, once the sheet has already gone, so it only clears the flags
 * and runs no hide animation.
 */
private fun hideSheetThenDismiss(
  scope: CoroutineScope,
  visible: MutableState<Boolean>
) {
  scope.launch {
      visible.value = false
      bottomSheetVisibleFlow.value = false
  }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheetAndReset(
  scope: CoroutineScope,
  sheetState: SheetState,
  visible: MutableState<Boolean>
) {
  // sheetState.hide() suspends until the slide-out animation ends; the flow is cleared only after
  // that, so the sheet animates out before it leaves composition.
  scope.launch {
      sheetState.hide()
      visible.value = false
      bottomSheetVisibleFlow.value = false
  }
}

/**
 * Any failure, such as no app able to handle the link, is caught and printed.
 */
private fun openPlayStore(context: Context) {
  try {
    val intent = Intent(
      Intent.ACTION_VIEW, Uri.parse(
        "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en&gl=US"
      )
    )
    // NEW_TASK lets the launch work from a context that is not an Activity. The cast that follows
    // then throws; that error is caught after the store has already opened, and the app's
    // activities stay open.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
    (context as Activity).finishAffinity()

  } catch (e: Exception) {
    e.printStackTrace()
  }
}

/**
 * Network and subscriber names are lowercased with Locale.ROOT, so matching ignores case and the
 * device locale. For example, "PTCL" with "FlashFiber" gives loader_flash_fiber. An unknown or
 * empty network falls back to loader_bridavex.
 */
fun getLoaderRaw(): Int {
  return when(getNetwork().lowercase(Locale.ROOT)){
    "bridavex" -> {R.raw.loader_bridavex}
    "ptcl", "charji" -> {
      // Only "ptcl" and "charji" read the subscriber type; for example, "Charji" with "Prepaid"
      // gives loader_ptcl.
      when(getSubscriberType().lowercase(Locale.ROOT)){
        "flashfiber" -> R.raw.loader_flash_fiber
        else -> R.raw.loader_ptcl
      }
    }
    else -> R.raw.loader_bridavex
  }
}

@Composable
fun ShowDialog(
  icon: @Composable (() -> Unit)? = null,
  title:String,
  message: String,
  properties: DialogProperties,
  onConfirm: () -> Unit,
  onDismiss:() -> Unit,
  buttonText: String
) {
  // The caller owns visibility: onDismiss is only forwarded, and properties decide whether back
  // presses or outside taps trigger it.
  AlertDialog(
    onDismissRequest = { onDismiss() },
    confirmButton = {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        FilledTonalButton(
          onClick = onConfirm,
          modifier = Modifier.semantics {
            // The button label is also used as its accessibility description.
            this.contentDescription = buttonText
          }
        ) { Text(buttonText) }
      }
    },
    icon = icon,
    title = {
      CustomText(title, style = MaterialTheme.typography.headlineSmall)
    },
    text = {
      CustomText(
        message,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier
            .padding(horizontal = startPadding())
            .fillMaxWidth(),
        textAlign = TextAlign.Center
      )
    },
    properties = properties
  )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowGenericError(
  message: String,
  title: String,
  onDismiss: (Boolean) -> Unit = {},
  showSheet:Boolean = false,
  isError:Boolean = false
) {
  // Visibility comes from showSheet, so the caller has to set it to false in onDismiss, or the
  // sheet stays composed.
  val scope = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState()
  if (showSheet) {
    // onDismiss gets false for a swipe, an outside tap or the close icon, and true only for the OK
    // button.
    ModalBottomSheet(
      onDismissRequest = { scope.launch { onDismiss(false) } },
      modifier = Modifier
          .fillMaxWidth()
          .navigationBarsPadding(),
      sheetState = sheetState,
      shape =  RectangleShape,
      containerColor = White,
      dragHandle = null
    ){
      Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
      ){
        Column(
          modifier = Modifier
              .padding(horizontal = startPadding()),
          horizontalAlignment = Alignment.CenterHorizontally
        ){
          CustomSpacer(height = 40)
          // isError picks the alert image; otherwise the success image is used.
          Image(painter = painterResource(if(isError)R.drawable.biometric_alert else R.drawable.success), contentDescription = "")
          CustomSpacer(height = 20)
          // The message is the large headline, and the title sits below it in body style.
          CustomText(message, style = MaterialTheme.typography.headlineSmall)
          CustomSpacer(height = 10)
          CustomText(title, style = MaterialTheme.typography.bodyMedium)
          CustomSpacer(height = 20)
          // Unlike the close icon, OK does not wait for sheetState.hide(), so how the sheet leaves
          // depends on what the caller does in onDismiss(true).
          CustomButton(label =  "", onClick = {
            scope.launch {
              onDismiss(true)
              }
            }) {
            Text(translations.getString("COMMON_SCREEN_btn_ok"))
          }
          CustomSpacer(height = 40)
          }
        IconButton(
          onClick = {
            scope.launch {
              sheetState.hide()
              onDismiss(false)
            }
          },
          modifier = Modifier.align(Alignment.TopEnd)
        ) {
          Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = null
          )
        }
      }
    }
  }
}

// Accessors used by the sheet-dismiss lambdas (HideAndClear, HideSheetAndReset, ResetOpenState).
internal fun openSheetFlow(): MutableStateFlow<Boolean> = bottomSheetVisibleFlow

/**
 * Writes only the given state; no flow in this file is touched.
 */
internal fun setOpenBottomSheet(openBottomSheet: MutableState<Boolean>, value: Boolean) {
  openBottomSheet.value = value
}
