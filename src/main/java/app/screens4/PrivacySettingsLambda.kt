package app.screens4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.billing.SettingsViewModel
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.ProvisionSettingsScreen
import app.theme.ColorTokens
import app.util4.AppHelpers
import com.telmetec.R
import di.lazyInject
import dimens.Dimens
import kotlinx.coroutines.Dispatchers
import settingsitems.PrivacyItem

/**
 * The settings list's privacy settings (SettingsListBuilder's fourth entry, `app.ixvivan.ScreenContentLambda(viewModel,
 * 21)` in ScreenBuilderFunction's case 0, whose kind 21 draws this), written from that call: the
 * privacy rows SettingsListLoader puts in the view model's events (provisioning settings opens its screen, the others
 * their page on the privacy route), then the log-out row (app.payment.ui3.ScreenLambda's kind 10 lays out its icon and
 * label; the caller of that kind is in no file).
 */
class PrivacySettingsLambda(private val viewModel: SettingsViewModel) : Function3<Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { PrivacySettings() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun PrivacySettings() {
        val privacySettings by viewModel.events.collectAsState()
        val labels = lazyInject<LocalizedLabels>()
        Column {
            privacySettings.filterIsInstance<PrivacyItem>().forEach { item -> PrivacySettingRow(viewModel, item) }
            LogoutRow(labels.value)
        }
    }
}

/**
 * One privacy setting: its title and description; provisioning settings opens its screen, the others open their page
 * on the privacy route.
 */
@Composable
fun PrivacySettingRow(viewModel: SettingsViewModel, item: PrivacyItem) {
    SettingCard("SETTINGS_SCREEN_" + item.identifier, onClick = {
        if (item.identifier == "provisionsettings") {
            NavHostState.navigate(viewModel.navigator.value, ProvisionSettingsScreen.instance.route.path)
        } else {
            viewModel.showAlert(item.title ?: "", item.identifier)
        }
    }) {
        Column(Modifier.weight(1f)) {
            TextComposables.AppText(text = item.title ?: "", textStyle = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
            item.description?.let { TextComposables.AppText(text = it, textStyle = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Start) }
        }
        Image(painterResource(R.drawable.arrow_right_ic), null, Modifier.size(Dimens.sdp(12)))
    }
}

/**
 * The log-out row as app.payment.ui3.ScreenLambda's kind 10 lays it out (the log-out icon, then the label), whose caller
 * no file holds: it sends the log-out request (app.home.SwipeFlowLambda over HomeViewModel), whose collector ends the
 * session (app.home.ClearSessionLambda, StartupHelper.initialize: the user becomes a guest and the regular log-in screen opens).
 */
@Composable
fun LogoutRow(labels: LocalizedLabels) {
    val home = lazyInject<app.home.HomeViewModel>()
    SettingCard("COMMON_SCREEN_lbl_logout", onClick = { app.coroutines.launch(Dispatchers.IO) { app.home.SwipeFlowLambda(home.value)(this) } }) {
        Image(painterResource(R.drawable.logout_menu_icon), "")
        AppHelpers.spacer(width = 7)
        TextComposables.AppText(text = labels.getLabel("COMMON_SCREEN_lbl_logout"), textStyle = MaterialTheme.typography.bodyLarge)
    }
}

/** A settings row's card: tagged with [tag], the whole card clickable, its content in a row. */
@Composable
fun SettingCard(tag: String, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Card(
        shape = RoundedCornerShape(Dimens.sdp(10)),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.sdp(10)).testTag(tag).clickable(onClick = onClick)
    ) {
        Row(Modifier.fillMaxWidth().padding(Dimens.sdp(15)), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
