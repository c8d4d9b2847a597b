/*
 * Compose UI that greets the user and lists linked-account rows, all fed from one
 * ContactInfoViewModel. LoginLinkScreen builds a Scaffold whose bottom bar and body share that
 * view model. On first composition it refreshes the home menu, submits to the view model and
 * launches an item loader. LoginHeader builds the greeting from the view model's contact info.
 * NumberInputField turns the view model's events into a list state for LinkedAccountRows, and
 * ItemRow draws one bordered, fixed-height row for a single profile item.
 */
package app.ui.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.MultiTask
import app.contactinfo.ContactInfoViewModel
import app.contactinfo.ItemListLoader
import app.dispatch3.LinkedAccountRows
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.analytics4.AnalyticsTracker
import app.home.HomeViewModel
import app.offers.ui.LoginLinkBar
import navigation.savable.UserProfileDetails
import work.space.superapp.theme.Spacer as SizedSpacer
import app.screens.renderStyledTextField
import app.screens2.ComposeScreens
import app.strings.TextJoin
import app.ui.cards.CardContent
import app.util4.AppHelpers
import app.theme.ColorTokens
import app.forms.TextComposables
import jo.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import z0.k8_2
import z0.pc
import z0.qc_2
import z0.*

@Composable
fun NumberInputField(manager: ContactInfoViewModel) {
    val listState = rememberLazyListState()
    val s = manager.events

    // The list is empty until the events LiveData emits, so the first frame shows no rows.
    val itemsState = s.observeAsState(emptyList())

    val modifier = Modifier.padding(vertical = AppHelpers.sdpToDp(20))
    val horC = Arrangement.spacedBy(AppHelpers.sdpToDp(7))

    // Keyed on the State holder rather than its current list, so the same LinkedAccountRows
    // instance is reused and reads newer lists through the State.
    val content = remember(itemsState, manager) {
        LinkedAccountRows(itemsState, manager)
    }
    // Passes the 20 sdp vertical padding, the remembered list state, the 7 sdp spacedBy
    // arrangement and the row content; the other slots get null or false.
    renderStyledTextField(modifier, listState, null, horC, null, null, false, null, content)
}

@Composable
fun LoginHeader(viewModel: ContactInfoViewModel) {
    val langLazy = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val contactInfoState = viewModel.contactInfo.collectAsState()
    val firstName = contactInfoState.value as String

    // Remembered with an empty string but overwritten on every composition from the current name.
    val userName = remember { mutableStateOf("") }

    // A name of 15 or more characters is cut at its first space. For example, "Firstname Lastname"
    // (18 characters) becomes "Firstname". A long name with no space stays whole.
    if (firstName.length >= 15) {
        userName.value = firstName.split(" ")[0]
    } else userName.value = firstName

    // Default greeting: the hello label, a space, the name and a trailing comma.
    var userText = langLazy.value.getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_hello") + " " + userName.value + ","
    // In the second language the text is rebuilt by TextJoin.join, with "," passed first and then
    // the label, a space and the name.
    if (LanguageManager.isSecondLanguage()) {
        userText = TextJoin.join(",", langLazy.value.getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_hello"), " ", userName.value)
    }

    val typScheme = qc_2.a.current as pc
    val color = ColorTokens.headerText

    // The greeting uses typScheme.d with its font size replaced by 20 sdp converted to sp.
    TextComposables.StyledText(
        userText,
        typScheme.d.copy(fontSize = AppHelpers.sdpToSp(20)),
        null,
        color,
        null,
        5
    )

    // Vertical gaps of 12 and then 20 follow the greeting and the second label.
    SizedSpacer(0, 12)
    TextComposables.StyledText(
        langLazy.value.getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_we_found_other_connections"),
        typScheme.l,
        null,
        color,
        null,
        5,
        AppHelpers.sdpToSp(14)
    )
    SizedSpacer(0, 20)
}

@Composable
fun LoginLinkScreen() {
    val langLazy = ComposeScreens.lazyInject(LocalizedLabels::class.java)

    // This one instance is shared by the bottom bar and the body, so both read the same state.
    val contactInfoViewModel = koinViewModel<ContactInfoViewModel>()

    val viewModel = ComposeScreens.lazyInject(HomeViewModel::class.java)
    val scope = rememberCoroutineScope { p_2.a }

    // Unit key: runs once per entry into composition. Runs refreshMenu, then submit(true), then
    // starts ItemListLoader in the remembered scope. That scope is cancelled when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        HomeViewModel.refreshMenu(viewModel.value)
        contactInfoViewModel.submit(true)

        scope.launch(block = ItemListLoader(contactInfoViewModel))
    }

    val key: Unit = Unit
    // A second Unit-keyed effect records the screen view once per entry into composition.
    LaunchedEffect(key) {
        AnalyticsTracker.trackScreenView("Login Link Screen")
        Unit
    }

    val bgCol = ColorTokens.screenBackground
    // The bottom bar is cast to a composable lambda, and the body comes from loginLinkBody using
    // the same view model.
    Scaffold(
        bottomBar = LoginLinkBar(contactInfoViewModel,
            langLazy) as @Composable () -> Unit, containerColor = bgCol,
        content = loginLinkBody(contactInfoViewModel)
    )
}


@Composable
fun ItemRow(item: UserProfileDetails, itemClick: (Boolean) -> Unit) {
    // Disabled items get the disabled border color and all others get the enabled one.
    val backgroundColor = if(item.isDisabled) ColorTokens.disabledBorder else ColorTokens.enabledBorder
    val verPd = 2
    val btnHgt = AppHelpers.sdpToDp(60)

    var mdr: Modifier = Modifier
    mdr = c_2.f(mdr, btnHgt.value)
    mdr = c_2.d(
        mdr,
        1f
    )
    val btnPd = verPd
    val padding = k8_2.x(62, AppHelpers.sdpToDp(btnPd))
    // The 0.3 dp border uses the color chosen above.
    val borderStroke = BorderStroke(0.3.dp, backgroundColor)
    // Keyed on the item and the callback, so the click handler is rebuilt only when either one
    // changes.
    val rcb = remember(item, itemClick){ MultiTask(item, itemClick) }
    // Enabled: MultiTask kind 18 itself passes over a disabled row's click.
    k8_2.m(
        rcb, mdr, true, null, null,
        padding, borderStroke,
        CardContent(item, 1),
    )
}
