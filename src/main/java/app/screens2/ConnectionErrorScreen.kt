package app.screens2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import work.space.superapp.presentation.widgets.DisposableEffectWithLifeCycle

import app.theme.ColorTokens

// The in-app web view (route "in_app_web_view_screen", NavScreensB 10), moved unchanged out of the not-built ComposeScreens.kt.

@Composable
fun ConnectionErrorScreen(message: String?) {
    val connectionViewModel = lazyInject(connection.ConnectionViewModel::class.java)
    val navigator = lazyInject(connection.ConnectionNavigator::class.java)
    // This screen must be hosted with an Activity as LocalContext; any other Context type makes
    // the cast throw.
    val activity = LocalContext.current as Activity

    LaunchedEffect(Unit, block = ui.lambdas.ConnectionStartEffect(2, null))

    // One holder is shared by the dialogs, the back action, the top bar and the content, so they
    // all see the same state.
    val stateHolder = remember { mutableStateOf<Any?>(null) }

    DisposableEffectWithLifeCycle(
        onResume = remember { app.ui.screens.StateUpdater(stateHolder, 5) as () -> Unit },
        onPause = remember { app.ui.screens.StateUpdater(stateHolder, 6) as () -> Unit },
        onDestroy = remember { app.ui.screens.StateUpdater(stateHolder, 7) as () -> Unit }
    )

    pa.t_2.a(onBack = remember(connectionViewModel) {
        app.chat.WebViewBackAction(stateHolder, connectionViewModel, 1)
    })

    val background = ColorTokens.screenBackground
    androidx.compose.material3.Scaffold(
        topBar = {
            unnamed.ConnectionTopBar(6, connectionViewModel, stateHolder, message).invoke(currentComposer, 0)
        },
        containerColor = background,
        contentColor = background,
        content = { paddingValues ->
            ui.lambdas.ConnectionContent(activity, navigator, stateHolder, 6)
                .invoke(paddingValues, currentComposer, 0)
        }
    )
}

