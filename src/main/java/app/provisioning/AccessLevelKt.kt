/*
 * Builds the access-level provisioning screen: AccessLevelScreen injects the CalteTiaViewModel and
 * a label source, logs a screen view and hands the view model to ProvisioningContent inside a
 * white Scaffold. ProvisioningContent collects the view model's provision data, user profile and
 * UI state, then renders a credit-limit card, a heading, two dialing switch rows and, behind a
 * feature flag, an info text and a helpline link. Switch changes and sheet actions go back to the
 * view model through setDialogState and setSelectedCardState, and UpgradePrompt shows a bottom
 * sheet only while uiState.isUpgradeAvailable is true.
 */
package app.provisioning

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import provisionvm.CalteTiaViewModel
import app.compose.screens.ScreenContentLambda
import navigation.savable.UserProfileDetails
import di.lazyInject
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.analytics4.AnalyticsTracker
import app.logger.ProvisioningFlags
import caltetia.ProvisionResponse
import app.remote2.AppSession
import app.theme.ColorTokens
import dimens.Dimens
import app.forms.TextComposables
import app.util4.AppHelpers
import kotlinx.coroutines.launch

@Composable
fun AccessLevelScreen() {

    // Both dependencies are resolved lazily through property delegation; ProvisioningContent
    // injects its own LocalizedLabels instead of receiving this one as a parameter.
    val provisionVM: CalteTiaViewModel by lazyInject<CalteTiaViewModel>()
    val popupViewModel: LocalizedLabels by lazyInject<LocalizedLabels>()

    // This call sits in the composable body, so it runs on every composition of the screen, not
    // only the first.
    AnalyticsTracker.trackScreenView("Access Level Provisioning Screen")

    Scaffold(
        topBar = { ProvisioningTopBar(popupViewModel) },
        containerColor = Color.White,
        content = { innerPadding ->
            ProvisioningContent(
                modifier = Modifier.padding(innerPadding),
                provisionVM = provisionVM
            )
        }
    )
}

@Composable
fun ProvisioningContent(modifier: Modifier, provisionVM: CalteTiaViewModel) {
    val popupViewModel: LocalizedLabels by lazyInject<LocalizedLabels>()
    // collectAsState without an initial value requires StateFlows, and each new emission
    // recomposes this function with the latest snapshot.
    val userStatusData by provisionVM.provisionData.collectAsState()
    val userHisory by provisionVM.userProfile.collectAsState()
    val uiState by provisionVM.uiState.collectAsState()
    popupViewModel.getLabel("COMMON_SCREEN_lbl_bridavex_helpline")
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Column(modifier = modifier) {


        AppHelpers.spacer(height = 20)
        // The same flag also gates the helpline row below; when it is off, only the card, heading
        // and switches are shown.
        if (ProvisioningFlags.PROVISIONING_SETTINGS_FROM_PROFILE_ENABLED) {
            // Info text
            TextComposables.AppText(
                text = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_all_prepaid_numbers_have_accessto_internnational_dialing"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = Dimens.ssp(11)),
                textAlign = TextAlign.Start,
                lineHeight = Dimens.ssp(15),
            )
            AppHelpers.spacer(height = 10)
        }
        PlanInfoText(  userStatusData,userHisory)

        AppHelpers.spacer(height = 20)
        TextComposables.AppText(text = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_access_level") + ":", textStyle = MaterialTheme.typography.headlineMedium)
        // The nationwide row below passes isReds false, so its switch is disabled and its texts
        // use the disabled colour; it only mirrors uiState.isAllowed.
        AppHelpers.spacer(height = 10)
        // Toggles


        DialingToggleRow(
            checked = uiState.isAllowed,
            title = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_nationwide_dialing"),
            description = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_national_number"),
            isReds = false,
            onCheckChange = {

            }
        )


        AppHelpers.spacer(height = 10)
        // Prepaid subscribers see this switch forced on and disabled. Any subscriber type other
        // than "prepaid" gets uiState.intlAllowed and an enabled switch whose changes are launched
        // into setDialogState.
        DialingToggleRow(
            checked =if(AppSession.getSubscriberType()!="prepaid")uiState.intlAllowed else true,
            title = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_internaltional_dialing"),
            description = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_international_number"),
            isReds = AppSession.getSubscriberType()!="prepaid",
            onCheckChange = { scope.launch { provisionVM.setDialogState(it) } })

        AppHelpers.spacer(height = 10)
        // Call Helpline
        if (ProvisioningFlags.PROVISIONING_SETTINGS_FROM_PROFILE_ENABLED) {

            Row(modifier = Modifier.fillMaxWidth()) {
                // The text shrinks from 12 to 10 scaled sp when LanguageManager reports the second
                // language, matching the size of the trailing text.
                TextComposables.AppText(
                    text = popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_call_our_helpline"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = if (LanguageManager.isSecondLanguage()) Dimens.ssp(10) else Dimens.ssp(12)
                    ),
                    modifier = Modifier.clickable {
                        // The context is read from LocalContext during composition and handed to
                        // the view model when the link is tapped.
                        provisionVM.callHelpline(context)
                    },
                    color = ColorTokens.accent,
                    textDecoration = TextDecoration.Underline,
                )
                TextComposables.AppText(
                    text = ", " + popupViewModel.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_to_turnoff_international_dialing"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = Dimens.ssp(10)),
                    color = ColorTokens.secondaryText,
                )
            }
        }
    }
    // Upgrade Prompt
    UpgradePrompt(
        userStatusData?.userStatus?:"",
        onCloseClick = {
          provisionVM.setSelectedCardState(it)

        },
        onUpgradeClick = { provisionVM.setDialogState(it) },
        showUpgrade = uiState.isUpgradeAvailable

    )
}

@Composable
fun DialingToggleRow(
  checked: Boolean,
    title: String,
    description: String,
    isReds: Boolean,
    onCheckChange: (Boolean) -> Unit,
) {
    // Forwards every argument unchanged to DialingCardContent.
    DialingCardContent(
        checked = checked,
        title = title,
        description = description,
        isReds = isReds,
        onCheckChange = onCheckChange
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradePrompt(message: String, showUpgrade: Boolean,onUpgradeClick:(Boolean)->Unit, onCloseClick: (Boolean) -> Unit) {
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet is composed only while showUpgrade is true, so that flag alone controls
    // visibility. A swipe or outside tap launches ToggleOffSuspendLambda, which calls
    // onCloseClick(false); in ProvisioningContent this reaches setSelectedCardState(false).
    if (showUpgrade) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch(block = ToggleOffSuspendLambda(onCloseClick)) },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetBackground,
            dragHandle = null,
        ) {

            // The sheet body receives the status message and both callbacks, and
            // ScreenContentLambda decides when each one fires.
            ScreenContentLambda(message,onCloseClick, onUpgradeClick)

        }

    }
}
@Composable
fun PlanInfoText(userStatusData:ProvisionResponse?, userHisory: UserProfileDetails?) {

    Card(
        shape = RoundedCornerShape(Dimens.sdp(10)),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
    ) {
        // Shows the credit limit, or an empty string while the response or its creditLimit is
        // null.
        TextComposables.AppText(
            text =userStatusData?.creditLimit?:"" ,
            textStyle = MaterialTheme.typography.bodyMedium,
        )
    }

}
