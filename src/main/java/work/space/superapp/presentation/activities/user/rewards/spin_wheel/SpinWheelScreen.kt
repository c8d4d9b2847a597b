package work.space.superapp.presentation.activities.user.rewards.spin_wheel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.spinwheel.ShowSheetLambda
import app.spinwheel.SpinWheelScreens
import app.spinwheel.SpinWheelViewModel
import app.language.LocalizedLabels
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import work.space.superapp.presentation.activities.user.spin_wheel_compose.state.SpinWheelState

/**
 * The spin-the-wheel screen (route spin_wheel_screen). No file holds the first commit's SpinWheelScreenKt (only two of
 * its lambdas' shells are left), so this plain layout hosts the first commit's parts: the title and the prize sheet
 * (SpinWheelScreens), the start sheet (SpinWheelStartBottomSheet), the wheel's state (SpinWheelState) and its spin
 * (ShowSheetLambda). The slices come from SpinWheelUseCase.getSpinWheel; the slice the wheel stops on is claimed through
 * claimSpinTheWheel.
 */
@Composable
fun SpinWheelScreen() {
    val viewModel: SpinWheelViewModel = koinInject()
    val wheel by viewModel.wheel.collectAsState()
    val claimed by viewModel.claimedData.collectAsState()
    val scope = rememberCoroutineScope()
    val labels = remember { KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java) }
    LaunchedEffect(Unit) { viewModel.loadWheel() }
    val slices = wheel?.model.orEmpty()
    val spinState = remember(slices.size) { SpinWheelState(pieCount = slices.size.coerceAtLeast(1), durationMillis = 3000) }
    // Today's spin is open only while the backend says it was not claimed
    val canSpin = wheel?.todayClaimedStatus == "0" && slices.isNotEmpty()
    var showStart by remember { mutableStateOf(true) }
    val spin: () -> Unit = { scope.launch { ShowSheetLambda(spinState, viewModel)(this) } }
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(120.dp)) { SpinWheelScreens.SpinWheelTitle() }
        Column(Modifier.fillMaxWidth().padding(16.dp).rotate(spinState.rotation.value)) {
            slices.forEachIndexed { index, slice ->
                Text("${slice.value.orEmpty()} ${slice.rewardType.orEmpty()}", Modifier.testTag("spinWheelSlice_$index"))
            }
        }
        Button(onClick = spin, enabled = canSpin, modifier = Modifier.padding(16.dp).testTag("spinWheelSpin")) {
            Text(labels.value.getLabel("COMMON_SCREEN_btn_continue"))
        }
        claimed?.let { Text(it.respDec.orEmpty(), Modifier.padding(16.dp).testTag("spinWheelResult")) }
    }
    SpinWheelStartBottomSheet(show = canSpin && showStart, onCancel = { showStart = it }, onContinue = { showStart = it; spin() })
    val prize = claimed?.data?.data
    SpinWheelScreens.ClaimSection(
        null, null, { open -> viewModel.setClaimedData(claimed?.copy(isOpenSuccessScreen = open == true)) }, null,
        claimed?.isOpenSuccessScreen == true, claimed?.respDec, "${prize?.value.orEmpty()} ${prize?.rewardType.orEmpty()}", true, null
    )
}
