/*
 * Compose UI for the spin-wheel flow: a centered title and three modal bottom sheets, each sheet
 * shown only while a boolean parameter is true. Visibility stays with the caller; the sheets
 * report dismissal through callbacks or ignore it. Every sheet is rectangular, white and padded
 * below the status bar. Labels come from a LocalizedLabels instance injected lazily through Koin's
 * Java API and read with value. The title also has a Composer-taking overload that wraps the
 * composable one in compose.
 */
package app.spinwheel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.forms.TextComposables.AppText
import dimens.Dimens
import dimens.sdpToDp
import dimens.sspToSp
import app.language.LocalizedLabels
import app.logger.AnalyticsEvent
import app.theme.ColorTokens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import runtime.compose

/**
 * Opt-in is required because ModalBottomSheet and its sheet-state APIs are experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SpinWheelScreens {

    @JvmStatic
    @Composable
    fun SpinWheelBottomSheet(
        onOpenBottomSheet: (Boolean?) -> Unit,
        onDismissClick: (Boolean?) -> Unit,
        visible: Boolean,
        analytics: AnalyticsEvent?,
    ) {
        val localizedLabels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
        // Allowing the partially expanded state lets the sheet rest half-open before full
        // expansion.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        val scope = rememberCoroutineScope()

        if (visible) {
            ModalBottomSheet(
                onDismissRequest = { onDismissClick(false) },
                modifier = Modifier.statusBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = ColorTokens.whiteColor,
                dragHandle = null,
                content = {
                    SpinWheelTitle()
                }
            )
        }
    }

    /**
     * Centers one localized headline in a column that fills the space. It uses headlineLarge with
     * its size set to sspToSp(25) and 45 sdp of side padding, and is black unless a color is
     * given.
     */
    @Composable
    fun SpinWheelTitle(color: Color = Color.Black) {
        val localizedLabels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                modifier = Modifier
                    .padding(horizontal = sdpToDp(45)),
                text = localizedLabels.value.getLabel("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin_the_wheel_to_win_exciting_prizes"),
                style = MaterialTheme.typography.headlineLarge.copy(fontSize = sspToSp(25)),
                color = color
            )
        }
    }

    /** SpinWheelTitle in compiled form, as the slot dispatcher calls it. */
    fun SpinWheelTitle(changed: Int, composer: Composer) = compose(composer) { SpinWheelTitle() }

    /**
     * Shows a sheet the user cannot close: dismiss requests do nothing and back press is ignored,
     * so only the caller setting visible to false removes it. It lists selectedMb and
     * selectedOption as two padded lines, with a null option shown as an empty line.
     */
    @Composable
    fun SpinWheelSelector(
        visible: Boolean,
        onOpen: ((Boolean?) -> Unit)?,
        onDismiss: ((Boolean?) -> Unit)?,
        onSelect: ((Boolean?) -> Unit)?,
        selectedMb: String,
        selectedOption: String?,
        enabled: Boolean,
    ) {
        val context = LocalContext.current
        val localizedLabels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
        val viewModel: AccessPolicy = koinViewModel()
        // The sheet opens straight to full expansion, and any move toward Hidden is rejected, so
        // swiping it down has no effect.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )
        val scope = rememberCoroutineScope()
        if (visible) {
            ModalBottomSheet(
                onDismissRequest = {},
                modifier = Modifier.statusBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = ColorTokens.whiteColor,
                dragHandle = {},
                properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
            ) {
                Column {

                    // Title Text
                    Text(
                        text = selectedMb,
                        modifier = Modifier
                            .padding(horizontal = Dimens.dp(8))
                    )

                    Text(
                        text = selectedOption.orEmpty(),
                        modifier = Modifier
                            .padding(horizontal = Dimens.dp(8))
                    )
                }
            }
        }
    }

    /**
     * Here isLoading controls visibility: while it is true, a dismissible sheet shows buttonText
     * and amount, each empty when null. Dismissing launches a coroutine in the remembered scope
     * that calls onClaim with false, and a null onClaim turns that into a no-op.
     */
    @Composable
    fun ClaimSection(
        title: String?,
        subtitle: String?,
        onClaim: ((Boolean?) -> Unit)?,
        onDismiss: (() -> Unit)?,
        isLoading: Boolean,
        buttonText: String?,
        amount: String?,
        enabled: Boolean,
        isChecked: Boolean?,
    ) {
        val scope = rememberCoroutineScope()
        val localizedLabels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        if (isLoading) {
            ModalBottomSheet(
                onDismissRequest = { scope.launch { onClaim?.invoke(false) } },
                modifier = Modifier.statusBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = ColorTokens.whiteColor,
                dragHandle = null,
            ) {
                Column {

                    // Title Text
                    Text(
                        text = buttonText.orEmpty(),
                        modifier = Modifier
                            .padding(horizontal = Dimens.dp(8))
                    )

                    Text(
                        text = amount.orEmpty(),
                        modifier = Modifier
                            .padding(horizontal = Dimens.dp(8))
                    )
                }
            }
        }
    }
}
