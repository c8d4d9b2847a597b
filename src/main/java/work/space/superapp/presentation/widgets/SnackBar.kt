/*
 * Holds one app-wide snackbar in top-level flows and variables and draws it inside whichever
 * wrapper composable is on screen. Callers write the message, action label, color, callbacks and
 * display time through showSnackBar, and nothing appears unless ShowCustomSnack or
 * ShowCustomSnackSheet is composed to read that state. Both wrappers pass it to CustomSnackBar,
 * which starts launchSnackBar while visible is true. launchSnackBar shows the snackbar through a
 * SnackbarHostState and runs a timer that dismisses it. The dismiss result resets visibility and
 * calls the stored dismiss callback.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.svenjacobs.reveal.RevealCanvas
import com.svenjacobs.reveal.rememberRevealCanvasState
import ir.kaaveh.sdpcompose.sdp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.viewModels.dashbaord.DashboardViewModel
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.bridavexTheme
import work.space.superapp.theme.white

/**
 * The timer in launchSnackBar reads this when its delay starts, so it holds whatever value the
 * most recent showSnackBar call wrote.
 */
val durationMillis = MutableStateFlow(1500L)
/**
 * Becomes the visible argument of CustomSnackBar. Both hosts set it back to false when the
 * snackbar is dismissed.
 */
private val showSnack = MutableStateFlow(false)
private val snackMessage = MutableStateFlow("")
private val snackActionLabel = MutableStateFlow("")
private val snackDismissable = MutableStateFlow(false)
/**
 * These are plain variables, not flows, so a change here causes no recomposition. The hosts'
 * lambdas read them only when the snackbar ends, so they call whatever showSnackBar stored last.
 */
private var dismiss: (() -> Unit)? = null
private var pendingAction: (() -> Unit)? = null
private val snackColor = MutableStateFlow(bridavexTheme)


/**
 * Only writes shared state and launches nothing. The snackbar appears on the next composition of a
 * host, so it stays hidden if no host is on screen.
 */
fun showSnackBar(
    visible: Boolean = true,
    message: String = "",
    actionLabel: String = "",
    withDismissAction: Boolean = false,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
    color: Color = bridavexTheme,
    duration: Long = 1500L
) {
    // The delegate is lazy, so Koin resolves Translations only on the branch that reads it, which
    // is when message equals "null".
    val translationsFunction: Translations by inject(Translations::class.java)
    showSnack.value = visible
    // A literal "null" message is replaced by a generic error text
    snackMessage.value =
        if (message.isNotEmpty() && message == "null") translationsFunction.getString(
            "COMMON_SCREEN_lbl_something_wrong"
        ) else message
    snackActionLabel.value = actionLabel
    snackDismissable.value = withDismissAction
    snackColor.value = color
    // Stores the callbacks after the flows are set. The onAction and onDismiss given here replace
    // those of any snackbar still showing.
    pendingAction = onAction
    dismiss = onDismiss
    // This is separate from the SnackbarDuration passed to showSnackbar. The hosts pass
    // Indefinite, so the timer alone ends the snackbar.
    durationMillis.value = duration
}


@Composable
fun ShowCustomSnack(
    verticalPadding: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Read-only views of the shared flows. They are collected below so that each call to
    // showSnackBar recomposes this host.
    val message = snackMessage.asStateFlow()
    val actionLabel = snackActionLabel.asStateFlow()
    val dismissable = snackDismissable.asStateFlow()
    val color = snackColor.asStateFlow()

    val viewModel: DashboardViewModel by inject(DashboardViewModel::class.java)
    val state = rememberRevealCanvasState()
    // Runs on every recomposition. The remembered state makes it hand the view model the same
    // RevealCanvas state object each time.
    viewModel.setCanvasState(state)

    RevealCanvas(state, Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxHeight()
                .safeDrawingPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
            // Declared after content, so the Box draws the snackbar on top of the content. Because
            // visible drops to false on dismiss, a later call with visible = true restarts the
            // effect even when the message is unchanged.
            CustomSnackBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 35.sdp, vertical = verticalPadding),
                actionLabel = actionLabel.collectAsState().value,
                message = message.collectAsState().value,
                duration = SnackbarDuration.Indefinite,
                onDismissed = {
                    showSnack.value = false
                    dismiss?.invoke()
                },
                onActionPerformed = {
                    pendingAction?.invoke()
                },
                visible = showSnack.collectAsState().value,
                withDismissAction = dismissable.collectAsState().value,
                color = color.collectAsState().value
            )
        }
    }
}

/**
 * Matches ShowCustomSnack except that it draws no RevealCanvas and takes no vertical padding. It
 * still remembers a reveal state and passes it to the view model.
 */
@Composable
fun ShowCustomSnackSheet(
    content: @Composable () -> Unit
) {
    val message = snackMessage.asStateFlow()
    val actionLabel = snackActionLabel.asStateFlow()
    val dismissable = snackDismissable.asStateFlow()
    val color = snackColor.asStateFlow()

    val viewModel: DashboardViewModel by inject(DashboardViewModel::class.java)
    val state = rememberRevealCanvasState()
    viewModel.setCanvasState(state)

    Box(
        Modifier
            .fillMaxHeight()
            .safeDrawingPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 35.sdp),
            actionLabel = actionLabel.collectAsState().value,
            message = message.collectAsState().value,
            duration = SnackbarDuration.Indefinite,
            onDismissed = {
                showSnack.value = false
                dismiss?.invoke()
            },
            onActionPerformed = {
                pendingAction?.invoke()
            },
            visible = showSnack.collectAsState().value,
            withDismissAction = dismissable.collectAsState().value,
            color = color.collectAsState().value
        )
    }
}

/**
 * When state and scope are left out, they are remembered per call site. The host state and its
 * coroutines then live as long as this composable stays in the composition.
 */
@Composable
fun CustomSnackBar(
    modifier: Modifier,
    actionLabel: String = "",
    message: String = "",
    duration: SnackbarDuration = SnackbarDuration.Short,
    onDismissed: () -> Unit = {},
    onActionPerformed: () -> Unit = {},
    visible: Boolean = false,
    state: SnackbarHostState = remember { SnackbarHostState() },
    scope: CoroutineScope = rememberCoroutineScope(),
    withDismissAction: Boolean = false,
    color: Color = mainGrayColor

) {
    // The host draws its current snackbar data through this slot, so the action and dismiss
    // buttons must call data.performAction and data.dismiss to produce the result that
    // launchSnackBar waits for.
    SnackbarHost(hostState = state, modifier = modifier, snackbar = { data ->
        Snackbar(
            modifier = Modifier
                .padding(bottom = 20.sdp),
            action = if (actionLabel.isNotEmpty()) {
                { TextButton(onClick = { data.performAction() }) { Text(actionLabel, color = white) } }
            } else null,
            dismissAction = if (withDismissAction) {
                { TextButton(onClick = { data.dismiss() }) { Text("✕", color = white) } }
            } else null,
            containerColor = color
        ) {
            // The card uses the same container color as the Snackbar, so the rounded card blends
            // into it and only the centred white message stands out.
            val shape = RoundedCornerShape(6.sdp)
            val colors = CardDefaults.cardColors(containerColor = color)
            Card(modifier = Modifier.wrapContentWidth(), shape = shape, colors = colors) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CustomText(
                        message,
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.fillMaxWidth(),
                        textColor = white,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    })
    // Launches once when visible becomes true or the snackbar content changes, not on every
    // recomposition.
    if (visible) {
        LaunchedEffect(message, actionLabel, withDismissAction, duration) {
            launchSnackBar(
                scope,
                state,
                message,
                actionLabel,
                withDismissAction,
                duration,
                onActionPerformed,
                onDismissed
            )
        }
    }
}

/**
 * Starts two coroutines in the given scope: one shows the snackbar and reports its result, the
 * other dismisses it on a timer. The effect returns right after starting them.
 */
private fun launchSnackBar(
    scope: CoroutineScope,
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    withDismissAction: Boolean,
    duration: SnackbarDuration,
    onActionPerformed: () -> Unit,
    onDismissed: () -> Unit
) {
    val showJob = scope.launch {
        // showSnackbar queues behind any snackbar already showing, so the current one is dismissed
        // first and the new message appears at once.
        hostState.currentSnackbarData?.dismiss()
        with(hostState) {
            // Suspends until the snackbar leaves, either through its buttons or through the timer
            // below.
            when (showSnackbar(
                message = message,
                actionLabel = actionLabel,
                withDismissAction = withDismissAction,
                duration = duration
            )) {
                // Only this branch resolves the action; in this file the dismiss callback is not
                // called after an action.
                SnackbarResult.ActionPerformed -> onActionPerformed()
                SnackbarResult.Dismissed -> onDismissed()
            }
        }
    }
    // Hides the snackbar once the configured display time has passed
    scope.launch {
        // With the default 1500, the snackbar is dismissed after 1.5 s, unless it has already
        // been dismissed or replaced.
        delay(durationMillis.value)
        // showJob is still active while showSnackbar has not returned. Dismissing here makes it
        // return Dismissed, which runs onDismissed and clears showSnack.
        if (showJob.isActive) hostState.currentSnackbarData?.dismiss()
    }
}
