/*
 * Compose content lambda that receives the Composer and its changed-flags Int as its second and
 * third arguments and never reads the first. Kind 0 shows one label whose key comes from the view
 * model's pageToken. Any other kind shows a clickable column that holds two accent labels between
 * AppUtils.LoadingIndicator calls. In both branches, when shouldExecute says to skip,
 * skipToGroupEnd runs instead. The click action is remembered in the composition and rebuilt only
 * when the view model or the labels object changes.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.ColorConstants
import spacing.AppUtils
import androidx.compose.material3.Typography
import z0.LocalTypography
import app.language.LocalizedLabels
import app.model.PageViewModel
import androidx.compose.ui.text.style.TextDecoration
import components.customClickable
import app.forms.TextComposables
import app.util4.AppHelpers

class RewardsContentLambda(
    val viewModel: PageViewModel,
    val strings: Lazy<LocalizedLabels>,
    val kind: Int,
) : Function3<Any, Any, Any, Any> {
    override fun invoke(element: Any, composer: Any, bool: Any): Any {
        val textStyle = composer as Composer
        val flags = bool as Int
        val bAppColors = flags and 1

        when (kind) {
            0 -> {
                // The first argument is false only when flags masked with 0x11 equal exactly 0x10.
                // For example, flags 0x10 or 0x12 give false, while 0x11 or 0 give true.
                if (textStyle.shouldExecute(flags and 0x00000011 != 0x00000010, bAppColors)) {
                    // For example, token "daily" gives key REWARDS_SCREEN_lbl_daily, and a null
                    // token leaves just the prefix.
                    val state = strings.value.getLabel("REWARDS_SCREEN_lbl_${viewModel.pageToken.value ?: ""}")
                    val appColors = textStyle.consume(LocalTypography) as Typography

                    TextComposables.Text(
                        state, appColors.bodyLarge, null, 0L, null, 0, 0L, 0, 0, 0,
                        textStyle, 0, 1020,
                    )
                } else {
                    // Skipping leaves the previously emitted label in place.
                    textStyle.skipToGroupEnd()
                }
            }

            else -> {
                if (textStyle.shouldExecute(flags and 0x00000011 != 0x00000010, bAppColors)) {
                    // Reuse the click action while the view model and labels stay the same.
                    val keysChanged = textStyle.changed(viewModel) or textStyle.changed(strings)
                    var state = textStyle.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet, as on first
                    // composition, so the action is built then too.
                    if (keysChanged || state === Composer.Empty) {
                        state = ClickLambda(29, viewModel, strings)
                        textStyle.updateRememberedValue(state)
                    }
                    // The remembered value comes back as Any, so it is cast to a no-argument
                    // function before it builds the clickable modifier.
                    @Suppress("UNCHECKED_CAST")
                    val r3 = customClickable(Modifier, state as () -> Unit, textStyle)

                    // The column carries the clickable modifier built above, so the action
                    // attaches to the whole block rather than to a single label.
                    runtime.compose(textStyle) { Column(
                        modifier = r3,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AppUtils.LoadingIndicator(50, textStyle, 6)

                        // Both labels use bodyLarge resized through sdpToSp(12), full width and
                        // the accent colour. Only the second label is underlined.
                        TextComposables.Text(
                            strings.value.getLabel("REWARDS_SCREEN_lbl_cant_wait_for_tomorrow"),
                            (textStyle.consume(LocalTypography) as Typography).bodyLarge
                                .copy(fontSize = AppHelpers.sdpToSp(12, textStyle)),
                            Modifier.fillMaxWidth(),
                            ColorConstants.accent,
                            null, 0, 0L, 0, 0, 0,
                            textStyle, 3456, 1008,
                        )

                        AppUtils.LoadingIndicator(10, textStyle, 6)
                        TextComposables.Text(
                            strings.value.getLabel("REWARDS_SCREEN_lbl_access_now"),
                            (textStyle.consume(LocalTypography) as Typography).bodyLarge
                                .copy(fontSize = AppHelpers.sdpToSp(12, textStyle)),
                            Modifier.fillMaxWidth(),
                            ColorConstants.accent,
                            TextDecoration.Underline, 0, 0L, 0, 0, 0,
                            textStyle, 28032, 992,
                        )

                        AppUtils.LoadingIndicator(30, textStyle, 6)
                    } }
                } else {
                    // Skipping keeps the earlier column and its remembered click action untouched.
                    textStyle.skipToGroupEnd()
                }
            }
        }

        // Unit is returned for every kind, which satisfies the Any result of Function3.
        return Unit
    }
}
