package app.complaints

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.complaints2.ComplaintsInputCallback
import app.complaints3.ComplaintViewModel
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.theme.ColorTokens
import com.telmetec.R
import spacer.VerticalSpacer

// The complaint screens' bars and lodge form (ComplaintsScreens calls them).

/** Back arrow and title, as the complaint screens show them. */
@Composable
private fun ComplaintTopBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(50.sdpToDp()), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack, modifier = Modifier.padding(start = 15.sdpToDp()).size(30.sdpToDp())) {
            Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(15.sdpToDp()))
        }
        Text(title, Modifier.padding(start = 10.sdpToDp()), style = MaterialTheme.typography.bodyLarge, maxLines = 1)
    }
}

/** Top bar of the lodge form and of the complaints list. */
@Composable
fun ComplaintsTopBar(viewModel: ComplaintViewModel, labels: LocalizedLabels, title: String = labels.getLabel("COMPLAINTS_SCREEN_lbl_lodge_new_complaint")) =
    ComplaintTopBar(title) { viewModel.onBackPressed() }

/** Top bar of the complaint-lodged screen. */
@Composable
fun ComplaintReceivedTopBar(viewModel: ComplaintViewModel, labels: LocalizedLabels) =
    ComplaintTopBar(labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_lodged")) { viewModel.onBackPressed() }

/** The lodge button under the form. */
@Composable
fun SubmitComplaintButton(viewModel: ComplaintViewModel, label: String = "COMPLAINTS_SCREEN_btn_lodge_complaint", onClick: () -> Unit = { viewModel.lodgeComplaint() }) {
    val labels = remember { viewModel.getPreferences() }
    Button(
        onClick = onClick,
        enabled = !viewModel.isSubmitting.collectAsState().value,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdpToDp(), vertical = 12.sdpToDp()).testTag("submitComplaint"),
        shape = RoundedCornerShape(6.sdpToDp()),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
    ) { Text(labels.getLabel(label)) }
}

@Composable
fun ComplaintsBottomBar(viewModel: ComplaintViewModel, labels: LocalizedLabels) = SubmitComplaintButton(viewModel)

/**
 * The lodge form: the number the complaint is about, then the category and, as the chosen one has them, its
 * subcategories. [validBackColor] frames the lists (red while the view model reports a missing choice).
 */
@Composable
fun ComplaintFormContent(
    viewModel: ComplaintViewModel,
    validBackColor: Color,
    complaintTypes: List<Any?>,
    complaintSubTypes: List<String>,
    complaintDetails: List<String>,
    labels: LocalizedLabels,
) {
    Column {
        Text(labels.getLabel("COMPLAINTS_SCREEN_lbl_fillin_details_to_lodge_complaint"), style = MaterialTheme.typography.bodyMedium)
        VerticalSpacer(26)
        val onNumber = remember(viewModel) { ComplaintsInputCallback(viewModel, 0) }
        OutlinedTextField(
            value = viewModel.title.collectAsState().value,
            onValueChange = { onNumber(it) },
            modifier = Modifier.fillMaxWidth().testTag("complaintNumber"),
            label = { Text(labels.getLabel("COMMON_SCREEN_lbl_number")) },
            isError = viewModel.msisdnError.collectAsState().value,
            singleLine = true,
        )
        VerticalSpacer(24)
        // Each list shows only once it has entries; a pick clears the lists below it.
        val picked = listOf(viewModel.titleFilter, viewModel.descriptionFilter, viewModel.referenceFilter).map { it.collectAsState().value }
        listOf(complaintTypes.map { it.toString() }, complaintSubTypes, complaintDetails).forEachIndexed { level, options ->
            if (options.isNotEmpty()) {
                Text(
                    labels.getLabel(if (level == 0) "COMPLAINTS_SCREEN_lbl_select_complaint_category" else "COMPLAINTS_SCREEN_lbl_subcategory"),
                    style = MaterialTheme.typography.bodyMedium,
                )
                VerticalSpacer(10)
                OptionList(options, picked[level].ifEmpty { labels.getLabel("COMPLAINTS_SCREEN_txt_select_an_option") }, validBackColor, "complaintOption$level") {
                    viewModel.selectOption(level, it)
                }
                VerticalSpacer(24)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionList(options: List<String>, shown: String, frame: Color, tag: String, onPick: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        OutlinedTextField(
            value = shown,
            onValueChange = {},
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable).border(1.sdpToDp(), frame, RoundedCornerShape(4.sdpToDp())).testTag(tag),
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { expanded = false; onPick(option) })
            }
        }
    }
}

/** The card under "complaint registered": the chosen complaint's id, number, when it was lodged and its category. */
@Composable
fun showComplaintDetailsBtn(labels: LocalizedLabels) {
    val viewModel: ComplaintViewModel by di.lazyInject(ComplaintViewModel::class.java)
    val complaint = viewModel.selectedComplaint.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(12.sdpToDp()).testTag("complaintDetails")) {
        listOf(
            "COMPLAINTS_SCREEN_lbl_complaint_id" to complaint?.complaintId,
            "COMMON_SCREEN_lbl_number" to complaint?.number,
            "COMMON_SCREEN_lbl_date" to listOfNotNull(complaint?.date, complaint?.time).joinToString(" "),
            "COMPLAINTS_SCREEN_lbl_category" to complaint?.category,
            "COMPLAINTS_SCREEN_lbl_subcategory" to listOfNotNull(complaint?.subCategory1, complaint?.subCategory2).filter { it.isNotEmpty() }.joinToString(" / "),
        ).filter { !it.second.isNullOrEmpty() }.forEach { (label, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.sdpToDp())) {
                Text(labels.getLabel(label).replace(":", ""), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                Text(value.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The card under the status steps: the complaint's latest progress as the backend describes it. */
@Composable
fun ShowLastProgressBtn(viewModel: ComplaintViewModel) {
    val complaint = viewModel.selectedComplaint.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(12.sdpToDp())) {
        Text(viewModel.getPreferences().getLabel("COMPLAINTS_SCREEN_lbl_current_status"), style = MaterialTheme.typography.headlineSmall)
        Text(complaint?.statusDescription ?: complaint?.status.orEmpty(), Modifier.testTag("complaintStatus"), style = MaterialTheme.typography.bodySmall)
    }
}
