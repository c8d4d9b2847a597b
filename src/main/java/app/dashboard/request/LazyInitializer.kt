package app.dashboard.request

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * The self-help steps' saved selection (app/wallet/sync/ComposeScreens.ProfileContent kind 10,
 * app/helpsupport/ui/ComposeScreenHelper.ViewModelContent kind 15: rememberSaveable's initializer), declared in no
 * file, written from its callers: the selected entry's index, -1 while none is picked (as the main screen's
 * StartupScreenKt.SettingsScreen starts it).
 */
class LazyInitializer(private val kind: Int) : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}
