package app.profile.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.forms.AppText
import app.language.LocalizedLabels
import app.profile3.ProfileViewModel
import app.remote2.AppSession
import app.theme.AppColors
import colors.BodyTextColor
import colors.DividerColor
import com.telmetec.R
import components.AppButton
import di.lazyInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel
import sizing.scaledDp
import spacing.Gap

/**
 * The profile details screen (profile_detail_screen) of [selectedNumber]: the number's card, its contact
 * information (each row opens the contact screen), its ownership card and, for a linked number, the unlink button.
 */
@Composable
fun ShowNumberScreen(selectedNumber: String) {
    val viewModel: ProfileViewModel = koinViewModel()
    val strings = viewModel.labels
    LaunchedEffect(selectedNumber) { withContext(Dispatchers.IO) { viewModel.loadProfile(selectedNumber) } }
    val profile = viewModel.userProfileLists.collectAsState().value
    BackHandler(onBack = { viewModel.onBackPressed() })
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().height(scaledDp(56)), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { viewModel.onBackPressed() }, modifier = Modifier.padding(start = scaledDp(15)).size(scaledDp(30))) {
                    Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(scaledDp(15)))
                }
                AppText(
                    text = strings.value.getLabel("PROFILE_DETAILS_SCREEN_lbl_profile_details"),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(start = scaledDp(10)),
                )
            }
        },
        containerColor = AppColors.Surface,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = scaledDp(17))) {
            if (profile == null) return@Column
            ProfileCard { ProfileCardContent(viewModel, strings, 1)(this) }
            Gap(height = 16)
            ProfileCard { ContactInformation(viewModel, strings.value) }
            Gap(height = 16)
            ProfileCard { ProfileCardContent(viewModel, strings, 0)(this) }
            // The primary number cannot be unlinked from its own account.
            if (selectedNumber != viewModel.accountRepo.value.getLinkedAccounts()?.primaryMsisdn) {
                Gap(height = 24)
                AppButton(
                    modifier = Modifier.fillMaxWidth().height(scaledDp(38)),
                    text = "PROFILE_DETAILS_SCREEN_btn_unlink_number",
                    onClick = { onUnlinkClick(viewModel, strings.value) },
                ) {
                    AppText(strings.value.getLabel("PROFILE_DETAILS_SCREEN_btn_unlink_number"), style = MaterialTheme.typography.headlineSmall)
                }
            }
            Gap(height = 24)
        }
    }
}

@Composable
private fun ProfileCard(content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(scaledDp(10)),
        colors = CardDefaults.cardColors(containerColor = AppColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(4)),
        content = content,
    )
}

/** The number's e-mail and contact number, each with its edit icon (the contact screen). */
@Composable
private fun ContactInformation(viewModel: ProfileViewModel, strings: LocalizedLabels) {
    val profile = viewModel.userProfileLists.collectAsState().value
    Column(Modifier.padding(start = scaledDp(17), end = scaledDp(14), top = scaledDp(16), bottom = scaledDp(16))) {
        AppText(text = strings.getLabel("PROFILE_DETAILS_SCREEN_lbl_contact_information"), style = MaterialTheme.typography.headlineSmall)
        Gap(height = 10)
        HorizontalDivider(thickness = scaledDp(1) / 3, color = DividerColor)
        Gap(height = 10)
        ContactRow(strings.getLabel("COMMON_SCREEN_lbl_email"), profile?.email ?: "", "PROFILE_DETAILS_SCREEN_edit_email") { viewModel.onContactClick(true) }
        Gap(height = 10)
        ContactRow(strings.getLabel("COMMON_SCREEN_lbl_contact_number"), profile?.associatedMsisdn ?: "", "PROFILE_DETAILS_SCREEN_edit_contact_number") { viewModel.onContactClick(false) }
    }
}

@Composable
private fun ContactRow(label: String, value: String, tag: String, onEdit: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        AppText(text = label, style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(text = value, style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
            Gap(width = 8)
            Image(painterResource(R.drawable.edit_icon), "", Modifier.size(scaledDp(16)).testTag(tag).clickable(onClick = onEdit))
        }
    }
}

/**
 * The unlink button: the number in use (the session's secondary number) is refused with a message; any other
 * is unlinked (onboarding/unlinkNumber) and the screen closes once the change is saved.
 */
private fun onUnlinkClick(viewModel: ProfileViewModel, strings: LocalizedLabels) {
    val number = (viewModel.profileState.value as navigation.savable.UserProfileDetails?)?.msisdn
    if (number == AppSession.secondaryMsisdn) {
        app.forms.showMessage(strings.getLabel("PROFILE_DETAILS_SCREEN_lbl_cannot_unlinked_pin"))
    } else {
        viewModel.unTelmeTo { viewModel.onBackPressed() }
    }
}

/** The card's actions on the view model: [kind] 1 is the edit icon. */
class ProfileAction(val state: ProfileViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) state.onEditClick()
    }
}

/** The card's values: [kind] 0 the number's CNIC, 1 the time of the last log-in stored for the primary number. */
@Composable
fun ProfileFieldValue(state: ProfileViewModel, kind: Int) {
    val text = when (kind) {
        0 -> state.userProfileLists.collectAsState().value?.cnic ?: ""
        else -> state.accountRepo.value.store.prefs.getString("lastLoginTime-${AppSession.primaryMsisdn}", "") ?: ""
    }
    AppText(text = text, style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
}
