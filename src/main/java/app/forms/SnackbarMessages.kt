/*
 * Keeps one process-wide snackbar state in top-level MutableStateFlows that showMessage writes and
 * the composables read. ToastPanel and MessageBox collect those flows and pass them to
 * SnackbarContent, which shows the message through a SnackbarHostState. It also starts a timed
 * dismiss. The flow runs from a caller's showMessage, which sets visible to true, through
 * recomposition and showSnackbar, to onDismiss, which sets snackbarVisible back to false. The
 * SnackbarMessages object forwards static calls from Java and compiled code to these functions.
 */
package app.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.svenjacobs.reveal.RevealCanvas
import com.svenjacobs.reveal.rememberRevealCanvasState
import di.lazyInject
import dimens.scaledSize
import app.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.theme.ColorTokens

/**
 * MessageBox's action callback calls this if it is non-null, and it reads the current value at the
 * moment of the action. Each showMessage call replaces it with a lambda that does nothing.
 */
var messageSink: (() -> Unit)? = null

val snackbarVisible = MutableStateFlow(false)
val snackbarText = MutableStateFlow("")
val snackbarAction = MutableStateFlow("")
/**
 * Passed on as the dismissable flag, which becomes withDismissAction. showMessage always resets it
 * to false.
 */
val snackbarDismissed = MutableStateFlow(false)
val snackbarColor = MutableStateFlow(ColorTokens.Snackbar)
/**
 * The delay, in milliseconds, after which SnackbarContent dismisses the snackbar itself, whatever
 * SnackbarDuration was requested.
 */
val snackbarDuration = MutableStateFlow(1500L)

@Composable
fun SnackbarContent(
    modifier: Modifier,
    action: String,
    message: String,
    durationIndex: Int = 1,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    visible: Boolean,
    snackbarState: SnackbarHostState = remember { SnackbarHostState() },
    scope: CoroutineScope = rememberCoroutineScope(),
    dismissable: Boolean,
    color: Color
) {
    // The host's content lambda ignores the snackbar data it is given. It renders the message
    // argument in a Snackbar filled with color.
    SnackbarHost(snackbarState, modifier) {
        Snackbar(containerColor = color) {
            Text(message)
        }
    }

    if (visible) {
      // Keyed on message, so it restarts when the text changes, or when visible goes false and
      // then true again, which makes this block leave and re-enter composition.
      LaunchedEffect(message) {
        // Both coroutines run on the remembered scope, not on the effect's own coroutine. They
        // therefore keep running after the effect is cancelled, until that scope ends.
        scope.launch {
            // durationIndex indexes SnackbarDuration.entries. The default of 1 picks the second
            // entry, and an index outside the entries throws. An empty action gives no action
            // button.
            val result = snackbarState.showSnackbar(
                message = message,
                actionLabel = action.ifEmpty { null },
                withDismissAction = dismissable,
                duration = SnackbarDuration.entries[durationIndex]
            )
            // Every result other than ActionPerformed, including the timed dismiss below, reports
            // through onDismiss.
            if (result == SnackbarResult.ActionPerformed) onAction() else onDismiss()
        }

        // Hides the current snackbar once the configured duration has passed
        scope.launch {
            // The value is read when the coroutine starts. For example, after showMessage(text,
            // duration = 3000L) the snackbar closes after 3 s.
            delay(snackbarDuration.value)
            // The safe call does nothing if the snackbar has already gone.
            snackbarState.currentSnackbarData?.dismiss()
        }
      }
    }

}

/**
 * Wraps content in a RevealCanvas and overlays the global snackbar at bottom centre, raised by
 * offset dp. Its action callback does nothing, and dismissing it clears snackbarVisible.
 */
@Composable
fun ToastPanel(offset: Float = 0f, content: @Composable () -> Unit) {
    val text = snackbarText.asStateFlow()
    val action = snackbarAction.asStateFlow()

    val dismissable = snackbarDismissed.asStateFlow()

    val color = snackbarColor.asStateFlow()


    // This assignment runs each time the function body runs. HomeViewModel therefore holds the
    // canvas state of the most recently composed panel.
    val vm =
        lazyInject(HomeViewModel::class.java)
    val navigator =
        rememberRevealCanvasState()
    (vm.value as HomeViewModel).canvasState = navigator

    RevealCanvas(navigator, Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize()) {
            content()

            val visible by snackbarVisible.collectAsState()
            val message by text.collectAsState()
            val actionText by action.collectAsState()
            val isDismissable by dismissable.collectAsState()
            val currentColor by color.collectAsState()
            SnackbarContent(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = offset.dp),
                action = actionText,
                message = message,
                onDismiss = { snackbarVisible.value = false },
                onAction = {},
                visible = visible,
                dismissable = isDismissable,
                color = currentColor
            )
        }
    }


}
    /**
     * Shows the same snackbar overlay as ToastPanel, but with no RevealCanvas and inside
     * system-bar padding, with horizontal padding of scaledSize(35). It still hands a fresh canvas
     * state to HomeViewModel. The action is routed to messageSink.
     */
    @Composable
    fun MessageBox(content: @Composable () -> Unit) {
        val text = snackbarText.asStateFlow()
        val action = snackbarAction.asStateFlow()

        val dismissable = snackbarDismissed.asStateFlow()

        val color = snackbarColor.asStateFlow()


        val vm =
            lazyInject(HomeViewModel::class.java)
        val navigator =
            rememberRevealCanvasState()
        (vm.value as HomeViewModel).canvasState = navigator


        Box(Modifier.fillMaxSize().systemBarsPadding()) {
            content()

            val visible by snackbarVisible.collectAsState()
            val message by text.collectAsState()
            val actionText by action.collectAsState()
            val isDismissable by dismissable.collectAsState()
            val currentColor by color.collectAsState()
            // The key is the top-level flow object, which never changes, so the lambda is created
            // once per composition.
            val onDismiss = remember<() -> Unit>(snackbarVisible) { { snackbarVisible.value = false } }
            val onAction = remember<() -> Unit> { { messageSink?.invoke() } }
            SnackbarContent(
                modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = scaledSize(35)),
                action = actionText,
                message = message,
                onDismiss = onDismiss,
                onAction = onAction,
                visible = visible,
                dismissable = isDismissable,
                color = currentColor
            )
        }

    }


/**
 * Sets every flow that the panels read, so the next recomposition shows the message with the given
 * color. Because the flows are process-wide, a later call overwrites the text, color and duration
 * of an earlier one.
 */
fun showMessage(showSnackMessage: String, color: Color = ColorTokens.Snackbar, duration: Long = 1500L) {

        val sinkAction: () -> Unit = {}
    val labels =
        lazyInject(LocalizedLabels::class.java)



    snackbarVisible.value = true
    // Only the literal text "null" is replaced by the localized label. For example,
    // showMessage("null") shows that label, while showMessage("") shows empty text.
    snackbarText.value = if (showSnackMessage.isNotEmpty() && showSnackMessage == "null")  (labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_something_wrong") else showSnackMessage
    // Clearing the action means showSnackbar gets no action label.
    snackbarAction.value = ""
    snackbarDismissed.value = false

    snackbarColor.value = color

    messageSink = sinkAction
    // For example, a duration of 3000 makes SnackbarContent dismiss the snackbar after 3 s.
    snackbarDuration.value = duration
    }

/**
 * showMessage under the name of this file's facade, as its callers (Kotlin and Java) call it. The compiled-form
 * calls pass an unset colour (0) and the defaults mask: colour and duration then keep their defaults.
 */
object SnackbarMessages {
    @JvmStatic fun showMessage(message: String) = app.forms.showMessage(message)
    @JvmStatic fun showMessage(message: String, color: Color) = app.forms.showMessage(message, color)
    @JvmStatic fun showMessage(message: String, unsetColor: Long, defaults: Int = 0) = app.forms.showMessage(message)
    @JvmStatic fun show(message: String) = app.forms.showMessage(message)
    /**
     * show is only an alias of showMessage; the colour argument and the defaults mask are both
     * ignored.
     */
    @JvmStatic fun show(message: String, unsetColor: Long, defaults: Int = 0) = app.forms.showMessage(message)
    /** ToastPanel in compiled form: the offset in dp and the content lambda, then the composer. */
    @JvmStatic fun ToastPanel(offset: Float, content: Function2<androidx.compose.runtime.Composer, Int, *>,
        composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { app.forms.ToastPanel(offset, content as @Composable () -> Unit) }
    /** SnackbarContent in compiled form, with the colour as Color's packed Long. */
    @JvmStatic fun snackbarVisible(modifier: Modifier, action: String, message: String, durationIndex: Int,
        onDismiss: () -> Unit, onAction: () -> Unit, visible: Boolean, snackbarState: SnackbarHostState,
        scope: CoroutineScope, dismissable: Boolean, color: Long, composer: androidx.compose.runtime.Composer,
        changed: Int) = runtime.compose(composer) {
        // The Long is read back as the unsigned packed value that Color stores, so a value taken
        // from Color.value comes back as the same colour. The changed flag is not forwarded.
        SnackbarContent(modifier, action, message, durationIndex, onDismiss, onAction, visible, snackbarState, scope,
            dismissable, Color(color.toULong()))
    }
}
