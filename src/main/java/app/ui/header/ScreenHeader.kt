package app.ui.header

import androidx.compose.runtime.Composable
import app.language.LocalizedLabels
import app.navhost.NavHostState
import org.koin.java.KoinJavaComponent.inject

/**
 * The screen headers the first commit names by action (only [ADD] is called: the add-scheduled-payment screen,
 * renderSchedulePaymentScreen); declared in no file, written from that caller.
 */
enum class HeaderAction(val titleKey: String) {
    ADD("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_new_payment"),
}

/** The header of [action]'s screen: the built app.compose2.ScreenHeader with the action's title; its button goes back. */
@Composable
fun ScreenHeader(action: HeaderAction) {
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val navigator by inject<NavHostState>(NavHostState::class.java)
    app.compose2.ScreenHeader(labels.getLabel(action.titleKey)) { navigator.popBackStackTo(null, 3) }
}
