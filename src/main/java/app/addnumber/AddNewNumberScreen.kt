/*
 * Builds the add-number screen. The entry composable gets the number view model from Koin and a
 * lazily injected label source, then lays out a Scaffold whose top bar and body both read those
 * labels. The body logs one analytics event, then shows a label row with an info button, the
 * number field, a note and a continue button. Typing and the keyboard action go through
 * NumberFormActionHandler instances bound to the view model. The field's error flag and error text
 * are read back from that view model's flows, so the view model holds the form state.
 */
package app.addnumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import app.contactinfo.VerificationViewModel
import dimens.scaledDp
import app.analytics4.AnalyticsTracker
import app.profile.flow.AddNewNumberViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import work.space.superapp.presentation.widgets.CustomButton as AppButton
import components.AppText
import components.AppTextField
import app.forms.ValidationPatterns
import work.space.superapp.theme.Spacer as Gap
import androidx.compose.foundation.layout.Spacer as ModifierSpacer
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Screen for adding a new mobile number.
 */
@Composable
fun AddNewNumberScreen() {
    // Resolved from the current ViewModelStoreOwner, so the call in AddNewNumberContent gets the
    // same instance and the top bar and body act on one form state.
    val viewModel = koinViewModel<AddNewNumberViewModel>()
    // inject returns a Lazy, so the labels object is first looked up when value is read inside the
    // Scaffold slots, not here.
    val translations: Lazy<LocalizedLabels> = inject(LocalizedLabels::class.java)
    Scaffold(
        topBar = { AddNewNumberTopBar(viewModel, translations.value) },
        containerColor = ColorTokens.screenBackground,
        content = { AddNewNumberContent(translations.value) },
    )
}

/**
 * Form body: mobile number label, number input and continue button.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddNewNumberContent(
    translations: LocalizedLabels,
) {
    val verificationViewModel = koinViewModel<VerificationViewModel>()
    val viewModel = koinViewModel<AddNewNumberViewModel>()

    // This runs once when the content enters the composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // The event carries one fixed property map, and nothing entered in the form goes into it.
        AnalyticsTracker.trackEvent("add_new_profile_attempt", hashMapOf("started" to "yes"))
    }
    val start = scaledDp(17)
    val end = scaledDp(17)
    val top = scaledDp(21)
    Column(
        modifier = Modifier.padding(
            start = start,
            top = top,
            end = end,
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = translations.translate("ADD_NEW_NUMBER_SCREEN_lbl_mobile_number"),
                style = MaterialTheme.typography.bodyMedium,
            )
            Gap(25)
            IconButton(
                onClick = { verificationViewModel.showInfo() },
                modifier = Modifier.size(scaledDp(16)),
            ) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        }
        Gap(8)
        AppTextField(
            modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false) {
                // Lets test tags below this node be seen as resource ids by UI automation; using
                // this property is why the function opts in to ExperimentalComposeUiApi.
                testTagsAsResourceId = true
            },
            placeholder = translations.translate("ADD_NEW_NUMBER_SCREEN_placeholder_accountId_ptcl_bridavex_number"),
            keyboardType = KeyboardType.Phone,
            isError = viewModel.isError.collectAsState().value,
            errorText = viewModel.errorText.collectAsState().value,
            onValueChange = remember(viewModel) {
                // remember keyed on viewModel keeps one handler across recompositions and builds a
                // new one only if a different view model instance arrives; kind 0 clears the error
                // flag, then writes the typed text into numberInput.
                NumberFormActionHandler(viewModel, 0)
            },
            onImeAction = remember(viewModel) {
                // Kind 1 submits, the same action as the continue button; it ignores its argument.
                val submit = NumberFormActionHandler(viewModel, 1)
                ({ submit(null) })
            },
            onFocusChanged = {},
            pattern = ValidationPatterns.numericPattern,
        )
        Gap(10)
        AppText(
            text = translations.translate("ADD_NEW_NUMBER_SCREEN_lbl_otp_will_be_used"),
            style = MaterialTheme.typography.bodyMedium,
        )
        // Pushes the continue button to the bottom.
        ModifierSpacer(Modifier.weight(1f))
        // Takes the same path as the keyboard action, so both ways of continuing run
        // viewModel.submit.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            label = "COMMON_SCREEN_btn_continue",
            onClick = {
                viewModel.submit()
            },
        ) {
            AppText(
                text = translations.translate("COMMON_SCREEN_btn_continue"),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Gap(34)
    }
}
