package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.events2.EventDispatchLambda
import app.feed.InputViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.provisioning.model.PtclNumberName
import app.screens3.TroubleShootFeedBackScreen
import app.troubleshoot2.TroubleShootMainResponse
import di.lazyInject

/**
 * Written after the first commit: the destination body (NavScreensA index 11) names `ScreenUtils.TroubleshootScreen`,
 * which no file declares, and no file holds the screen around the troubleshooting pieces. This lays it out over the
 * first commit's troubleshooting view model ([InputViewModel]): the number (its validatePhoneNumber/selectNumber, as
 * EventDispatchLambda runs them), then each step the backend answers (emitSignal("next"), as CallbackAction 12 sends it),
 * and at "done" the way to the feedback screen.
 */
object ScreenUtils {

    @Composable
    fun TroubleshootScreen() {
        val viewModel = remember { lazyInject(InputViewModel::class.java) }
        val labels = remember { lazyInject(LocalizedLabels::class.java).value }
        val number by viewModel.value.phoneNumber.collectAsState()
        val showError by viewModel.value.enabled.collectAsState()
        val message by viewModel.value.validationMessage.collectAsState()
        val answer = viewModel.value.dialogFlow.collectAsState().value as TroubleShootMainResponse?
        Column(Modifier.fillMaxWidth().padding(17.dp)) {
            if (answer == null) {
                Text(labels.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_txt_enter_ptcl_number"))
                OutlinedTextField(
                    number, { viewModel.value.setPhoneNumber(it) }, Modifier.fillMaxWidth().testTag("troubleshootNumber"),
                    isError = showError, keyboardActions = KeyboardActions(onDone = EventDispatchLambda(number, viewModel, 0))
                )
                if (showError) Text(message, Modifier.testTag("troubleshootError"))
                Button({ if (viewModel.value.validatePhoneNumber()) viewModel.value.selectNumber(PtclNumberName(number)) },
                    Modifier.fillMaxWidth().padding(top = 20.dp).testTag("troubleshootNext")) {
                    Text(labels.getLabel("COMMON_SCREEN_btn_next"))
                }
            } else if (answer.step != "done") {
                Text(answer.stepTitle ?: "", Modifier.testTag("troubleshootStep"))
                Text("${answer.percentage ?: "0"}%")
                answer.healthCheckMessage?.let { Text(it) }
                answer.proposedText?.let { Text(it) }
                Button({ viewModel.value.emitSignal("next", HashMap()) },
                    Modifier.fillMaxWidth().padding(top = 20.dp).testTag("troubleshootNext")) {
                    Text(labels.getLabel("COMMON_SCREEN_btn_next"))
                }
            } else {
                Text(answer.completedTitle ?: "", Modifier.testTag("troubleshootDone"))
                Text(answer.completedDetails ?: "")
                Button({ lazyInject(NavHostState::class.java).value.navigate(TroubleShootFeedBackScreen.instance.route.path) },
                    Modifier.fillMaxWidth().padding(top = 20.dp).testTag("troubleshootFeedback")) {
                    Text(labels.getLabel("COMMON_SCREEN_lbl_leave_feedback"))
                }
            }
        }
    }
}
