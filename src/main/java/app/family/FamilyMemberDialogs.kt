package app.family

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.raldetia.ActionType
import app.raldetia.FamilyMember
import app.raldetia.RaldeTiaViewModel

/*
 * The family manage page's dialogs, which AppUtils.FamilyContent composes with the view model (fa.l.P, p_2.j,
 * g2.c_2.o, ia.i_2.y). The first commit's member sheets (app/cylebex/PackagesScreenContent2.kt kinds 1 and 2,
 * addMemberContent/confirmMemberContent over another version's FamilyViewModel) do not build, so these are the
 * plainest layouts over what the built view model offers: its callbacks onThirdAction (open or close the number
 * entry, as SubmitCallback closes it) and onOfferConfirm (ask to confirm a number), its number check (addFamilyNumber)
 * and its message and loading flows.
 */

/** The number entry (add a member, or replace the number being edited): Add runs the view model's number check. */
@Composable
fun FamilyMemberEntry(viewModel: RaldeTiaViewModel) {
    val open = remember { mutableStateOf(false) }
    val case = remember { mutableStateOf(FamilyMember.AddNumber) }
    val editNumber = remember { mutableStateOf("") }
    val number = remember { mutableStateOf("") }
    DisposableEffect(viewModel) {
        viewModel.onThirdAction = { show, addCase, edit ->
            open.value = show as Boolean
            case.value = addCase as FamilyMember
            editNumber.value = edit as String? ?: ""
            if (open.value) number.value = ""
        }
        onDispose { viewModel.onThirdAction = null }
    }
    if (!open.value) return
    val labels = viewModel.getStringProvider()
    val error by viewModel.numberErrorFlow.collectAsState()
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(labels.getLabel("U_FAMILY_SCREEN_lbl_add_member")) },
        text = {
            OutlinedTextField(
                value = number.value,
                onValueChange = { typed -> number.value = typed.filter { it.isDigit() }.take(11) },
                isError = error.isNotEmpty(),
                supportingText = { if (error.isNotEmpty()) Text(error) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth().testTag("familyMemberNumber"),
            )
        },
        confirmButton = {
            TextButton(onClick = { viewModel.addFamilyNumber(number.value, case.value, editNumber.value) }) {
                Text(labels.getLabel("U_FAMILY_SCREEN_btn_add_member"))
            }
        },
        dismissButton = {
            TextButton(onClick = { open.value = false }) { Text(labels.getLabel("COMMON_SCREEN_btn_cancel")) }
        },
    )
}

/** The confirmation of a change (a number to add or to put in place of another, or a member to remove). */
@Composable
fun FamilyMemberConfirm(viewModel: RaldeTiaViewModel) {
    val pending = remember { mutableStateOf<Triple<String, Any?, String>?>(null) }
    DisposableEffect(viewModel) {
        viewModel.onOfferConfirm = { show, number, action, edit ->
            pending.value = if (show as Boolean) Triple(number as String, action, edit as String? ?: "") else null
        }
        onDispose { viewModel.onOfferConfirm = null }
    }
    val change = pending.value ?: return
    val labels = viewModel.getStringProvider()
    val remove = change.second == ActionType.Remove
    AlertDialog(
        onDismissRequest = { pending.value = null },
        text = { Text(change.first) },
        confirmButton = {
            TextButton(onClick = {
                pending.value = null
                viewModel.changeFamilyMember(change.first, change.second, change.third)
            }) { Text(labels.getLabel(if (remove) "U_FAMILY_SCREEN_btn_remove" else "U_FAMILY_SCREEN_btn_add_member")) }
        },
        dismissButton = {
            TextButton(onClick = { pending.value = null }) { Text(labels.getLabel("COMMON_SCREEN_btn_cancel")) }
        },
    )
}

/** A refused request's message, while the view model shows it (handleResponse hides it again after 1.5 s). */
@Composable
fun FamilyMemberMessage(viewModel: RaldeTiaViewModel) {
    val visible by viewModel.dialogVisibleFlow.collectAsState()
    val message by viewModel.numberInputFlow.collectAsState()
    if (visible) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) { Text(message) }
    }
}

/** The wait while a member change is sent. */
@Composable
fun FamilyMemberLoading(viewModel: RaldeTiaViewModel) {
    val loading by viewModel.loadingFlow.collectAsState()
    if (loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
