/*
 * Renders one lazy-list item of call usage from a TotalCallsResponse. The Function3 invoke bridges
 * the composer-style call to the composable invoke by casting its first argument to LazyItemScope.
 * Mode 0 draws a TotalCallsRow with an arrow, then a spacer. Any other mode draws two equal-width
 * rounded cards side by side, for on-net and off-net figures, each showing a label, a value and a
 * unit. Fields missing from the response fall back to localized labels, or to "0" for values.
 */
package app.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import spacing.AppUtils
import app.dto.usage_history.TotalCallsResponse
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.util4.AppHelpers
import com.telmetec.R
import drawables.CoroutineLauncher
import app.forms.TextComposables

/**
 * state may be null, and each text below then shows its fallback; only mode 0 is special, and
 * every other value gives the card pair.
 */
class UsageItemContent(
    val state: TotalCallsResponse?,
    val localizedStrings: Lazy<LocalizedLabels>,
    val mode: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /** The compiled form ContentLazyColumn's ComposableLambda calls (item scope, composer, changed flags). */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) = runtime.compose(p2) { this(p1 as LazyItemScope) }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> {
                // Reading localizedStrings.value here resolves the Lazy on every mode-0 render,
                // even when state is complete.
                TotalCallsRow(
                    totalCalls = state,
                    translations = localizedStrings.value,
                    showArrow = true,
                )
                AppUtils.Spacer(height = 10)
            }
            else -> {
                // Both cards share these values, so their background, corner radius and icon tint
                // always match.
                val borderColor = ColorTokens.cardBackground
                val radius = 10.dp
                val contentColor = ColorTokens.iconTint

                // The outer Row fills the width so that the two weight(1f) cards below split it
                // equally.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // On-net minutes card
                    Row(modifier = Modifier.background(borderColor, RoundedCornerShape(radius)).weight(1f)) {
                        // Padding of 6 horizontally and 14 vertically is converted through
                        // AppHelpers.sdpToDp, so spacing scales the same way as the icon and text
                        // sizes.
                        Row(
                            modifier = Modifier.padding(
                                horizontal = AppHelpers.sdpToDp(6),
                                vertical = AppHelpers.sdpToDp(14),
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // In this card the call sits inside the padded Row, while the off-net
                            // card makes the same call before its padded Row.
                            AppUtils.LoadingIndicator(9)
                            // The empty contentDescription gives the icon no spoken label; its
                            // size of 20 goes through the same sdpToDp conversion as the padding.
                            Icon(
                                painter = CoroutineLauncher.drawablePainter(R.drawable.call_help),
                                contentDescription = "",
                                modifier = Modifier.size(AppHelpers.sdpToDp(20)),
                                tint = contentColor,
                            )
                            AppUtils.LoadingIndicator(16)
                            // The label, value and unit stack vertically and centre on each other,
                            // so values of different lengths stay aligned.
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // The response's own label wins; the localized on-net label is
                                // read only when state, onNet or its label is null.
                                TextComposables.StyledText(
                                    text = state?.onNet?.label
                                        ?: localizedStrings.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_On_net"),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        fontSize = AppHelpers.sdpToSp(9),
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                AppUtils.VerticalSpacer(height = 3)
                                // A null state, onNet or value shows "0" instead of an empty cell.
                                TextComposables.StyledText(
                                    text = state?.onNet?.value ?: "0",
                                    style = MaterialTheme.typography.headlineSmall.copy(
                                        fontSize = AppHelpers.sdpToSp(13),
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                AppUtils.VerticalSpacer(height = 1)
                                // The unit fallback is the localized minutes label.
                                TextComposables.StyledText(
                                    text = state?.onNet?.unit
                                        ?: localizedStrings.value.getLabel("USAGE_SUMMARY_SCREEN_lbl_Mins"),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        fontSize = AppHelpers.sdpToSp(9),
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                    // Sits between the two weighted cards, so each card's width is half of what
                    // remains.
                    AppUtils.LoadingIndicator(12)
                    // Off-net minutes card
                    Row(modifier = Modifier.background(borderColor, RoundedCornerShape(radius)).weight(1f)) {
                        // Placed outside the padded Row, so the padding does not apply to it here.
                        AppUtils.LoadingIndicator(9)
                        Row(
                            modifier = Modifier.padding(
                                horizontal = AppHelpers.sdpToDp(6),
                                vertical = AppHelpers.sdpToDp(14),
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = CoroutineLauncher.drawablePainter(R.drawable.call_help),
                                contentDescription = "",
                                modifier = Modifier.size(AppHelpers.sdpToDp(20)),
                                tint = contentColor,
                            )
                            AppUtils.LoadingIndicator(16)
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Same structure as the on-net card, but reads offNet and falls
                                // back to the off-net localized label.
                                TextComposables.StyledText(
                                    text = state?.offNet?.label
                                        ?: localizedStrings.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Off_net"),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        fontSize = AppHelpers.sdpToSp(9),
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                AppUtils.VerticalSpacer(height = 3)
                                // As in the on-net card, a missing off-net value shows "0".
                                TextComposables.StyledText(
                                    text = state?.offNet?.value ?: "0",
                                    style = MaterialTheme.typography.headlineSmall.copy(
                                        fontSize = AppHelpers.sdpToSp(13),
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                AppUtils.VerticalSpacer(height = 1)
                                // Off-net uses the same minutes label as its unit fallback.
                                TextComposables.StyledText(
                                    text = state?.offNet?.unit
                                        ?: localizedStrings.value.getLabel("USAGE_SUMMARY_SCREEN_lbl_Mins"),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        fontSize = AppHelpers.sdpToSp(9),
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
