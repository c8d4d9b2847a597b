/*
 * Renders a native ad inside a lazy list item, choosing spacing and padding by variant. The ad
 * shows only when settings.isEnabled is exactly the string "true", except in variant 1. A type of
 * "small" selects the preview view, and any other type selects the full view. Null settings hide
 * the ad in every variant except 1.
 */
package app.dalmera.ui

import ad.mob.dto.NativeAdResponse
import adviews.NativeAdStateView
import adviews.PreviewNativeAdStateView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.scaledDp
import app.ads3.NativeAdState
import spacing.HeightSpacer
import spacing.VerticalSpacer

class ItemSection(
    private val settings: NativeAdResponse?,
    private val content: NativeAdState,
    private val variant: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (variant) {
            0 -> {
                // This is a case-sensitive string comparison, so "TRUE" hides the ad; with null
                // settings the safe call yields null and the test fails.
                if (settings?.isEnabled == "true") {
                    if (settings.type == "small") PreviewNativeAdStateView(content) else NativeAdStateView(content)
                }
                // This spacer is drawn even when the ad is hidden, so the 10-unit gap always
                // remains.
                VerticalSpacer(height = 10)
            }
            1 -> {
                // Variant 1 does no enabled check and shows the ad whenever the item is built.
                HeightSpacer(6)
                // This variant is only built with settings present.
                if (settings!!.type == "small") PreviewNativeAdStateView(content) else NativeAdStateView(content)
            }
            // The 20-unit spacer is emitted only with the ad, so a hidden ad leaves no gap; the
            // passed check smart-casts settings to non-null.
            2 -> if (settings?.isEnabled == "true") {
                Spacer(Modifier.height(scaledDp(20)))
                Column(Modifier.padding(horizontal = scaledDp(17))) {
                    if (settings.type == "small") PreviewNativeAdStateView(content) else NativeAdStateView(content)
                }
            }
            // This uses the same layout as variant 2.
            3 -> if (settings?.isEnabled == "true") {
                Spacer(Modifier.height(scaledDp(20)))
                Column(Modifier.padding(horizontal = scaledDp(17))) {
                    if (settings.type == "small") PreviewNativeAdStateView(content) else NativeAdStateView(content)
                }
            }
            4 -> if (settings?.isEnabled == "true") {
                // Ads are padded 8 vertically and 17 horizontally inside a Row; the else branch
                // uses the same layout.
                Row(Modifier.padding(vertical = scaledDp(8), horizontal = scaledDp(17))) {
                    if (settings.type == "small") PreviewNativeAdStateView(content) else NativeAdStateView(content)
                }
            }
            else -> if (settings?.isEnabled == "true") {
                Row(Modifier.padding(vertical = scaledDp(8), horizontal = scaledDp(17))) {
                    if (settings.type == "small") PreviewNativeAdStateView(content) else NativeAdStateView(content)
                }
            }
        }
    }
}
