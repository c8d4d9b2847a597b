package app.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.contactinfo.ContactInfoViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.toggle.ActionHandler
import app.util4.AppHelpers
import components.AppButton
import components.AppText
import navigation.savable.UserProfileDetails
import selectnumber.SelectNumberAction
import work.space.superapp.theme.Spacer as SizedSpacer

/*
 * login_link's parts whose first-commit bodies stand only in compiled form inside R8 dispatchers that do not build
 * (README "Linked connections"), written here in source form from those bodies: the list (app.dispatch3.DispatchLambda
 * kind 7, its rows app.storelocator.ui.LazyItemContent case 5), the skip/link bar (app.offers.ui.ScreenLambda kind 7,
 * its labels app.ui.actions.ScreenSlotLambda kinds 18/19) and the Scaffold's body (app.ixvivan.ScreenContentLambda
 * kind 22, in no file; its callees are LoginHeader and NumberInputField).
 */

/** The list's last item (LoginScreens.trailingItem, in no file): room under the last row. */
val trailingItem: @Composable LazyItemScope.() -> Unit = { SizedSpacer(20) }

/** DispatchLambda kind 7: a row per linked account, whose switch pins it (app.toggle.ActionHandler kind 2), then [trailingItem]. */
fun linkedAccountRows(users: State<List<UserProfileDetails>>, viewModel: ContactInfoViewModel): LazyListScope.() -> Unit = {
    users.value.forEachIndexed { index, user ->
        item { ItemRow(user, remember(viewModel, index) { ActionHandler(index, 2, viewModel) }) }
    }
    item(content = trailingItem)
}

/** ScreenContentLambda kind 22: the greeting over the list of linked accounts. */
fun loginLinkBody(viewModel: ContactInfoViewModel): @Composable (PaddingValues) -> Unit = { padding ->
    Column(Modifier.padding(padding).padding(horizontal = AppHelpers.sdpToDp(17))) {
        LoginHeader(viewModel)
        NumberInputField(viewModel)
    }
}

/** ScreenLambda kind 7: skip (every pin cleared) and link (the chosen pins) side by side, each half the row. */
fun loginLinkBar(viewModel: ContactInfoViewModel, labels: Lazy<LocalizedLabels>): @Composable () -> Unit = {
    Column(Modifier.background(ColorTokens.surface).padding(bottom = AppHelpers.sdpToDp(20))) {
        Row(Modifier.padding(horizontal = AppHelpers.sdpToDp(17)), verticalAlignment = Alignment.CenterVertically) {
            val skip = labels.value.getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_skip")
            AppButton(Modifier.weight(1f), skip, remember(viewModel) { SelectNumberAction(viewModel, 0) }, containerColor = Color.Transparent) {
                AppText(skip, MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            }
            SizedSpacer(20)
            val link = labels.value.getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_link")
            AppButton(Modifier.weight(1f), link, remember(viewModel) { SelectNumberAction(viewModel, 1) }) {
                AppText(link, MaterialTheme.typography.headlineSmall, color = ColorTokens.Accent, textAlign = TextAlign.Center)
            }
        }
    }
}
