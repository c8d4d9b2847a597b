/*
 * Compose UI for a troubleshooting flow built on the injected InputViewModel. IssueDetails
 * collects troubleshootResponse and picks which controls to show. When showSteps is true and steps
 * is non-empty, a first-step action of "next" gives text inputs, an optional toggle and a button.
 * Any other action gives an ItemPicker that lists every step. User choices come back through
 * callbacks into maps that live only for one composition. ToggleRow and ItemPicker keep their own
 * remembered selection, and TextInputField reports its value each time it composes.
 */
package app.issues.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.forms.AppText
import components.AppButton
import customer.CustomerDetails
import dimens.Dimens
import app.feed.InputViewModel
import androidx.compose.foundation.BorderStroke
import app.language.LocalizedLabels
import app.provisioning.model.ExecuteStepOneData
import app.screens2.ComposeScreens
import steps.StepData
import app.theme.ColorTokens
import app.troubleshoot2.InputDataTroubleShootResponse
import app.troubleshoot2.SignalsDataTroubleShootResponse
import app.troubleshoot2.TroubleShootMainResponse
import spacing.AppUtils

/** Renders the issue header that identifies the selected troubleshooting issue. */
@Composable
fun IssueHeader() {
    val currentViewModel by ComposeScreens.lazyInject(InputViewModel::class.java)
    val defaultIssueText = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        .value.getLabel("No Issue Found")
    // Reads the value directly rather than collecting it. The cast throws if the value is non-null
    // and of another type, while null falls through to the localized default label.
    val currentIssueResponse =
        currentViewModel.selectedDetails.value as ExecuteStepOneData?
    val issueName = currentIssueResponse?.stepTitle

    Column {
        Card(
            modifier = Modifier.fillMaxWidth(1f)
                .clip(RoundedCornerShape(Dimens.scaledDp(8))),
            colors = CardDefaults.cardColors(
                containerColor = ColorTokens.surface,
            )
        ) {
            // With no selected step, or a step whose stepTitle is null, the card shows the "No
            // Issue Found" label.
            Text(text = issueName ?: defaultIssueText)
        }
        AppUtils.VerticalSpacer(height = 20)
        // The footer is composed inside the header's column, so rendering IssueHeader also renders
        // IssueFooter below a 20-unit spacer.
        IssueFooter()
    }
}

/** Shows a supported troubleshooting toggle step. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToggleRow(
    step: StepData?,
    onStepExecute: (Boolean, String) -> Unit
) {
    // Initialize rememberable states for the menu and its selected label
    var expanded by remember { mutableStateOf(false) }
    // Preselects the first list entry. The list must be non-empty, which IssueDetails checks
    // before it calls this. remember has no key, so a later step keeps the label chosen earlier.
    var selectedLabel by remember { mutableStateOf((step as CustomerDetails?)?.list?.get(0) ?: "") }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it },
            modifier = Modifier
        ) {
            // The field is read-only, so its text changes only through a menu choice.
            OutlinedTextField(
                value = selectedLabel,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier.fillMaxWidth()
            )
            // A click stores the label, closes the menu and passes true with the label to
            // onStepExecute.
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                (step as CustomerDetails?)?.list?.forEach { label ->
                    DropdownMenuItem(
                        text = { Text(text = label) },
                        onClick = {
                            selectedLabel = label
                            expanded = false
                            onStepExecute(true, label)
                        }
                    )
                }
            }
        }
    }
}

/** Shows a dropdown selector backed by Troubleshoot flow data. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemPicker(
    options: List<SignalsDataTroubleShootResponse>,
    onOptionSelected: (String) -> Unit
) {
    // Initialize rememberable States
    var scaledButtonSize by remember { mutableStateOf(false) }
    // options must be non-empty because index 0 is read directly; IssueDetails passes steps only
    // after checking they are not empty.
    var selectedCategoryTitle by remember { mutableStateOf(options[0].label ?: "") }

    // Fall back to the first option when the remembered title matches none of the current options
    if (options.none { it.label == selectedCategoryTitle }) {
        // This writes state during composition, which triggers one more pass. If options change
        // from labels A,B to C,D while A is selected, the selection resets to C.
        selectedCategoryTitle = options[0].label ?: ""
    }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        ExposedDropdownMenuBox(
            expanded = scaledButtonSize,
            onExpandedChange = { scaledButtonSize = it },
            modifier = Modifier
        ) {
            OutlinedTextField(
                value = selectedCategoryTitle,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier.fillMaxWidth()
            )
            ExposedDropdownMenu(expanded = scaledButtonSize, onDismissRequest = { scaledButtonSize = false }) {
                // A null label shows as empty text, and choosing it passes an empty string to
                // onOptionSelected.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(text = option.label ?: "") },
                        onClick = {
                            selectedCategoryTitle = option.label ?: ""
                            scaledButtonSize = false
                            onOptionSelected(selectedCategoryTitle)
                        }
                    )
                }
            }
        }
    }
}

/** Displays an input step from the Troubleshoot flow and forwards the current user value. */
@Composable
fun TextInputField(input: InputDataTroubleShootResponse,
    onStepExecute: (String) -> Unit) {
    // remember has no key, so only input.value from the first composition seeds the field, and
    // later changes to it are ignored.
    var fieldValue by remember { mutableStateOf(input.value ?: "") }

    // This runs on every composition, not only on edits. The parent therefore receives a prefilled
    // value even if the user never types, and each keystroke recomposes and reports again.
    onStepExecute(fieldValue)

    Column(horizontalAlignment = Alignment.Start) {
        AppText(
            input.label ?: "",
            MaterialTheme.typography.bodyMedium,
            color = ColorTokens.labelColor
        )
        AppUtils.VerticalSpacer(height = 10)
        // The border uses labelColor only while focused; the corner radius scales through Dimens.
        OutlinedTextField(
            value = fieldValue,
            onValueChange = { fieldValue = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(textAlign = TextAlign.Start),
            shape = RoundedCornerShape(Dimens.scaledDp(10)),
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = ColorTokens.labelColor)
        )
    }
}

/** Renders the current troubleshooting step controls for the selected issue. */
@Composable
fun IssueDetails() {
    val currentViewModel by ComposeScreens.lazyInject(InputViewModel::class.java)
    val responseUi1 =
        currentViewModel.troubleshootResponse.collectAsState()
            .value as TroubleShootMainResponse?

    val scaleX = responseUi1?.showSteps
    // Every flag is a nullable Boolean compared with true below, so null counts as hidden.
    val requestState2 = responseUi1?.showToggle
    val requestState = responseUi1?.showInputs
    val requestState3 = responseUi1?.inputs
    val selectedSubcategoryId = responseUi1?.toggle
    val responseUi = responseUi1?.steps
    val stepTitle = responseUi1?.stepName

    // These maps are not remembered, so each recomposition starts with empty maps.
    // categorySelections holds values keyed by an input label or by stepTitle, with "" for null.
    // subcategorySelections holds the input objects by label.
    val categorySelections = HashMap<String, Any>()
    val subcategorySelections = HashMap<String, Any>()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(14))
    ) {
        if (scaleX == true) {
            if (responseUi != null) {
                // The only branch needs a non-empty list, so an empty steps list renders nothing.
                when {
                    responseUi.isEmpty().not() -> {
                        val firstElement = responseUi[0]
                        // Any action other than "next", including null, falls to the picker.
                        when (firstElement.action) {
                            "next" -> {
                                if (requestState == true) {
                                    requestState3?.let { data ->
                                        if (data.isNotEmpty()) {
                                            // One field per input. Two inputs with the same label
                                            // share a key, and the later one in the list
                                            // overwrites the earlier value on each pass.
                                            for (input in data) {
                                                TextInputField(
                                                    input = input,
                                                    onStepExecute = { value ->
                                                        categorySelections[input.label ?: ""] = value
                                                        subcategorySelections[input.label ?: ""] = input
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                                // The non-empty check here meets ToggleRow's need for a first list
                                // entry.
                                if (requestState2 == true && !selectedSubcategoryId?.list.isNullOrEmpty()) {
                                    // The toggle's choice is keyed by stepTitle, the same key the
                                    // picker uses.
                                    ToggleRow(
                                        selectedSubcategoryId,
                                        onStepExecute = { _, label ->
                                            categorySelections[stepTitle ?: ""] = label
                                        }
                                    )
                                }
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    // Both the text argument and the content show the first step's
                                    // label.
                                    AppButton(
                                        Modifier.width(Dimens.scaledDp(130)),
                                        responseUi[0].label ?: "",
                                        { }
                                    ) {
                                        Text(text = responseUi[0].label ?: "")
                                    }
                                }
                            }

                            else -> {
                                // All steps become options, and the non-empty check above meets
                                // ItemPicker's need for an entry at index 0.
                                ItemPicker(
                                        options = responseUi,
                                        onOptionSelected = { option ->
                                                categorySelections[stepTitle ?: ""] = option
                                        }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Displays the footer card of the selected troubleshooting flow. */
@Composable
fun IssueFooter() {
    val feedViewModel = ComposeScreens.lazyInject(InputViewModel::class.java)
    // collectAsState makes the footer recompose whenever troubleshootResponse emits. The cast
    // throws for a non-null value of another type.
    val achievementsAvailable1 = feedViewModel.value.troubleshootResponse.collectAsState()
        .value as TroubleShootMainResponse?

    val rewardText = achievementsAvailable1?.footerText
    val completionMessage = achievementsAvailable1?.stepName
    // Card content is laid out as a column, so the two texts stack vertically.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f),
        colors = CardDefaults.cardColors(
            containerColor = ColorTokens.surface,
        ),
        border = BorderStroke(1.dp, ColorTokens.borderColor)
    ) {
        // Null footer text or step name is shown as an empty line rather than being left out.
        Text(text = rewardText ?: "")
        Text(text = completionMessage ?: "")
    }
}
