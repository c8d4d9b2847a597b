/*
 * Draws a dashboard top bar. A Box layers a bottom-aligned title row over a column that holds an
 * action row and a divider. The title comes from the HomeViewModel's destination flow, mapped to a
 * localized label. The leading control in the action row depends on the Koin-provided account view
 * model's confirmed state. Both view models are read through collected state flows, so the bar
 * recomposes whenever either emits, and the account view model needs a ViewModelStoreOwner in the
 * composition.
 */
package app.dashboard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.avatar.NetworkAvatarItem
import app.bottomnav.HelpDestination
import app.bottomnav.HomeDestination
import app.bottomnav.MenuDestination
import app.bottomnav.PaymentsDestination
import app.bottomnav.ShopDestination
import components.AppButton
import app.forms.AppText as Text
import app.di.injectLazy
import app.dimens.sdpToDp
import app.dimens.sdpToSp
import app.home.HomeViewModel
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.spacing.AppSpacer
import app.spacing.HorizontalSpacer
import app.theme.ColorTokens
import org.koin.androidx.compose.koinViewModel

@Composable
fun DashboardScreen(
    homeViewModel: HomeViewModel,
    showPersonalSwitch: Boolean,
    showActivePassive: Boolean,
) {
    // Throws at once when no owner is provided, so the account view model is never resolved
    // without a store to scope it to.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Resolving against this owner means composables under the same owner share one instance, and
    // its state outlives recomposition.
    val ixrorixHomeViewModel: IxrorixAccountViewModel = koinViewModel(viewModelStoreOwner = owner)

    // The title row and the column are both children of this Box, so the title is drawn on top of
    // the action row, centered at its bottom edge with the same 50 sdp height.
    Box(Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(50.sdpToDp()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Collecting here recomposes the title on each destination change; any destination
            // type other than the five matched below falls back to the fixed "Dashboard" text.
            val currentScreen by homeViewModel.dispatcherFlow.collectAsState()
            // The labels are resolved lazily, on first access while building the title text.
            val labels: LocalizedLabels by injectLazy(LocalizedLabels::class.java)

            // Title follows the selected bottom navigation destination
            Text(
                text = when (currentScreen) {
                    is HomeDestination -> labels.getLabel("COMMON_SCREEN_lbl_home")
                    is MenuDestination -> labels.getLabel("COMMON_SCREEN_lbl_menu")
                    is HelpDestination -> labels.getLabel("COMMON_SCREEN_lbl_help_and_support")
                    is ShopDestination -> labels.getLabel("COMMON_SCREEN_lbl_shop")
                    is PaymentsDestination -> labels.getLabel("COMMON_SCREEN_lbl_payments")
                    else -> "Dashboard"
                },
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sdpToSp()),
            )
        }

        Column {

            // Collected at column level and handed to NotificationIcon, so the icon reflects the
            // latest notification value.
            var notificationState = homeViewModel.notificationFlow.collectAsState().value

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.sdpToDp()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                val elearningEnabled = ixrorixHomeViewModel.confirmedState.collectAsState().value

                // Unconfirmed accounts get the notification button; its transparent container and
                // content colours leave only the icon content visible.
                if (!elearningEnabled) {
                    AppButton(
                        Modifier.size(33.sdpToDp()),
                        "Notification",
                        {},
                        contentPadding = PaddingValues(start = 12.sdpToDp()),
                        containerColor = Color.Transparent,
                        contentColor = Color.Transparent,
                    ) {
                        NotificationIcon(showActivePassive, ixrorixHomeViewModel, notificationState)
                    }
                } else {
                    // Confirmed accounts show the profile avatar
                    Row {
                        HorizontalSpacer(17)

                        Column(
                            modifier = Modifier
                                .size(25.sdpToDp())
                                .clickable { ixrorixHomeViewModel.onProfileClick() },
                        ) {
                            // The profile flow is nullable, and each of the three fields collects
                            // it separately, falling back to an empty string when the flow or its
                            // value is null.
                            NetworkAvatarItem(
                                size = 25.sdpToDp(),
                                cornerRadius = 8.sdpToDp(),
                                imageUrl = ixrorixHomeViewModel.profileFlow?.collectAsState()?.value?.imageUrl ?: "",
                                firstName = ixrorixHomeViewModel.profileFlow?.collectAsState()?.value?.firstName ?: "",
                                lastName = ixrorixHomeViewModel.profileFlow?.collectAsState()?.value?.lastName ?: "",
                            )
                        }
                    }
                }

                // Both branches occupy 33 sdp, so toggling the switch does not shift the leading
                // control within the SpaceBetween row.
                if (showPersonalSwitch) {
                    IconButton(
                        onClick = {},
                        modifier = Modifier
                            .padding(end = 12.sdpToDp())
                            .semantics { }
                            .size(33.sdpToDp()),
                    ) {
                        BackAction()
                    }
                } else {
                    AppSpacer(Modifier.size(33.sdpToDp()))
                }
            }

            // A full-width 0.7 dp divider in the theme's divider colour closes the bar below the
            // action row.
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                0.7.dp,
                ColorTokens.DividerColor,
            )
        }
    }
}
