package store.locator

import app.config.AppConfig
import app.forms.SnackbarMessages
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent.inject

// StoreLocatorViewModel's members on the snackbar (SnackbarMessages needs HomeViewModel) and on AppConfig, kept
// apart from the class so that the store list builds without them; this file joins the build with them.

val StoreLocatorViewModel.appConfig: AppConfig get() = inject<AppConfig>(AppConfig::class.java).value

fun StoreLocatorViewModel.toggleNetworkFilter(first: Boolean) {
    if (first) {
        isFirstNetworkSelected.update { !it }
    } else {
        isSecondNetworkSelected.update { !it }
    }
    // These checks see the toggled values; with both filters off, no snackbar is shown.
    if (isFirstNetworkSelected.value && isSecondNetworkSelected.value) {
        SnackbarMessages.show(labels.getLabel("STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex_and_ptcl"))
        return
    }
    if (isFirstNetworkSelected.value) {
        SnackbarMessages.show(labels.getLabel("STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex"))
        return
    }
    if (isSecondNetworkSelected.value) {
        SnackbarMessages.show(labels.getLabel("STORE_LOCATOR_SCREEN_lbl_showing_data_for_ptcl"))
    }
}
