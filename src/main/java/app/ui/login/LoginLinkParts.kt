package app.ui.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contactinfo.ContactInfoViewModel
import app.util4.AppHelpers
import work.space.superapp.theme.Spacer as SizedSpacer

/*
 * login_link's parts that no file holds (README "Linked connections"), written from their callers: the list's last
 * item and the Scaffold's body (app.ixvivan.ScreenContentLambda kind 22, in no file; its callees are LoginHeader and
 * NumberInputField). The list and the skip/link bar are the first commit's DispatchLambda kind 7 and ScreenLambda
 * kind 7, moved whole into app/dispatch3/LinkedAccountRows.kt and app/offers/ui/LoginLinkBar.kt.
 */

/** The list's last item (LoginScreens.trailingItem, in no file): room under the last row. */
val trailingItem: @Composable LazyItemScope.() -> Unit = { SizedSpacer(20) }

/** ScreenContentLambda kind 22: the greeting over the list of linked accounts. */
fun loginLinkBody(viewModel: ContactInfoViewModel): @Composable (PaddingValues) -> Unit = { padding ->
    Column(Modifier.padding(padding).padding(horizontal = AppHelpers.sdpToDp(17))) {
        LoginHeader(viewModel)
        NumberInputField(viewModel)
    }
}
