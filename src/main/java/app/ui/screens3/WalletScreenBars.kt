package app.ui.screens3

import androidx.compose.runtime.Composable
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState

// Names WalletScreens.kt and WalletDialogs.kt call and no file declares, written from their calls.

/** WalletRoute's top bar: the add digital wallet title and back. */
@Composable
fun Content(navHostState: NavHostState, translations: LocalizedLabels) {
    showTopBar(title = translations.getLabel("ADD_DIGITAL_WALLET_SCREEN_lbl_add_digital_wallet"), showBackButton = true) {
        navHostState.popBackStackTo(null, 3)
    }
}

/** AddWalletButton's label. */
fun LocalizedLabels.getIxrorixWalletLabel(): String = getLabel("MYOB_SCREEN_btn_create_ixrorix_wallet")

/** StatusButton's label. */
fun LocalizedLabels.getActiveStatusLabel(): String = getLabel("COMMON_SCREEN_lbl_current_status")

/** ActionButton's label (its dispatcher's remove branch, DispatchLambda kind 6, shows the removal message). */
fun LocalizedLabels.getActionLabel(): String = getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_wallet")
