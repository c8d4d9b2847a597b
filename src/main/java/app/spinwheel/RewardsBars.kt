package app.spinwheel

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.theme.ColorTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse
import work.space.superapp.presentation.activities.user.rewards.spin_wheel.SpinWheelStartBottomSheet
import work.space.superapp.presentation.activities.user.spin_wheel_compose.state.SpinWheelState

// RewardsScreen's top bar, bottom bar and content: declared in no file, written from that one caller over the
// first commit's spin-wheel parts (no file holds their layout): the title and prize sheet (SpinWheelScreens), the start
// sheet (SpinWheelStartBottomSheet, open while showSheet is), the wheel's state (SpinWheelState) and its spin
// (ShowSheetLambda, which claims the slice the wheel stops on).

@Composable
fun RewardsTopBar(viewModel: RewardsViewModel, showSheet: MutableState<Boolean>, strings: Lazy<LocalizedLabels>) {
    Box(Modifier.fillMaxWidth().height(120.dp)) { SpinWheelScreens.SpinWheelTitle(ColorTokens.whiteColor) }
}

@Composable
fun RewardsBottomBar(
    viewModel: RewardsViewModel, uiState: ClaimedCallData?, sync: State<SpinTheWheelResponse?>, activity: Activity,
    scope: CoroutineScope, showSheet: MutableState<Boolean>,
) {
    uiState?.let { Text(it.respDec.orEmpty(), Modifier.padding(16.dp).testTag("spinWheelResult")) }
    val prize = uiState?.data?.data
    SpinWheelScreens.ClaimSection(
        null, null, { open -> viewModel.setClaimedData(uiState?.copy(isOpenSuccessScreen = open == true)) }, null,
        uiState?.isOpenSuccessScreen == true, uiState?.respDec, "${prize?.value.orEmpty()} ${prize?.rewardType.orEmpty()}", true, null
    )
}

@Composable
fun RewardsContent(
    paddingValues: PaddingValues, isVideo: Boolean, showSheet: MutableState<Boolean>, title: String, backgroundUrl: String,
    viewModel: RewardsViewModel, sync: State<SpinTheWheelResponse?>,
) {
    val labels = remember { KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val slices = sync.value?.model.orEmpty()
    val spinState = remember(slices.size) { SpinWheelState(pieCount = slices.size.coerceAtLeast(1), durationMillis = 3000) }
    // Today's spin is open only while the backend says it was not claimed
    val canSpin = sync.value?.todayClaimedStatus == "0" && slices.isNotEmpty()
    val spin: () -> Unit = { scope.launch { ShowSheetLambda(spinState, viewModel)(this) } }
    Column(Modifier.fillMaxWidth().padding(paddingValues)) {
        Text(title, Modifier.padding(horizontal = 16.dp))
        Column(Modifier.fillMaxWidth().padding(16.dp).rotate(spinState.rotation.value)) {
            slices.forEachIndexed { index, slice ->
                Text("${slice.value.orEmpty()} ${slice.rewardType.orEmpty()}", Modifier.testTag("spinWheelSlice_$index"))
            }
        }
        Button(onClick = spin, enabled = canSpin, modifier = Modifier.padding(16.dp).testTag("spinWheelSpin")) {
            Text(labels.value.getLabel("COMMON_SCREEN_btn_continue"))
        }
    }
    SpinWheelStartBottomSheet(show = canSpin && showSheet.value, onCancel = { showSheet.value = it }, onContinue = { showSheet.value = it; spin() })
}
