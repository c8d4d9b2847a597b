/*
 * Renders one of four voucher layouts from an optional LoyaltyOffersResponse, with switchId fixed
 * per instance choosing the branch. Branch 0 composes branch 2 inside a k8_2.d call, so the two
 * are used together; the scope argument is read only by the fallback branch, which needs
 * PaddingValues.
 */
package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.util4.AppHelpers
import com.telmetec.R
import loyaltypoints.LoyaltyOffersResponse
import spacing.AppUtils
import app.ui.shared.ComposeUiHelpers
import z0.k8_2
import w1.*
import androidx.compose.ui.graphics.Color

class VoucherListComposable(private val screenData: LoyaltyOffersResponse?,private val switchId: Int): @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when(switchId){
            0->{
                val colors = k8_2.r(Color.f)
                val elevation = k8_2.s(62, 2)
                // RoundedCornerShape with an Int is a percentage, so 10 rounds each corner by 10
                // percent of the size; the content lambda builds a second instance with id 2 to
                // fill it.
                val shape = RoundedCornerShape(10)
                k8_2.d(Modifier.fillMaxWidth(1f), shape, colors, elevation, null) {
                    VoucherListComposable(screenData,2).invoke(this)
                }
             }
            1->{AppUtils.LoadingIndicator(height = 15)
                // RewardItemContent is forced into left-to-right layout whatever the device
                // direction, between two LoadingIndicator calls of height 15.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr, content = { RewardItemContent(screenData).Content() })
                AppUtils.LoadingIndicator(height = 15)}
            2->{
                // The image URL is learnMore only when screenData exists and popup is non-empty; a
                // popup of "" or null, or a null learnMore, gives "".
                val imageUrl = when {
                    screenData != null && (screenData.popup?.length ?:0) > 0 -> {
                        screenData.learnMore ?: ""
                    }
                    else -> ""
                }
                val painter = ComposeUiHelpers.renderImage(imageUrl,R.drawable.applify_logo_sample)
                // Corner radius 7 and height 153 are converted through AppHelpers.sdpToDp.
                val shape = RoundedCornerShape(AppHelpers.sdpToDp(7))
                val image_height = AppHelpers.sdpToDp(153)
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.clip(shape).height(image_height).fillMaxWidth(1f),
                    contentScale = m2.j_2.g
                )


                AppUtils.LoadingIndicator(height = 15)


                validityAndPointsRow(screenData)


                AppUtils.LoadingIndicator(height = 20)
            }
            else->{
                // Hard cast: any scope that is not PaddingValues throws; only top and bottom
                // insets are applied, followed by a white rectangular background.
                val paddingValues = scope as PaddingValues
                val modifier = Modifier.padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ).background(Color.White, RectangleShape)
                offerSectionList(modifier,screenData)
            }
        }
    }
}
