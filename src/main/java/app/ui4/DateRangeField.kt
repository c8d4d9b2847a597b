package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.telmetec.R
import components.AppText
import components.noRippleClickable
import dimens.scaledDp
import app.language.LocalizedLabels as Translations
import org.koin.java.KoinJavaComponent
import spacing.HorizontalGap
import spacing.Spacers.VerticalGap
import theme.AppColors

// The Payments filter sheet's date range field, moved whole out of UiUtils (app/ui4/UiUtils.kt, not built).

@Composable
fun DateRangeField(onSuffixClick: () -> Unit, selectedDate: String) {
    AppText(
        text = KoinJavaComponent.inject<Translations>(Translations::class.java).value
            .translate("PAYMENTS_SCREEN_lbl_date_range"),
        style = MaterialTheme.typography.bodyLarge
    )
    VerticalGap(height = 10)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .height(scaledDp(44))
            .border(1.dp, AppColors.border, RoundedCornerShape(6.dp))
            .background(AppColors.background, RoundedCornerShape(6.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onSuffixClick() }
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HorizontalGap(10)
                // Dates always read left to right, also in right-to-left languages.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    AppText(text = selectedDate)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.calender_image),
                    contentDescription = "",
                    modifier = Modifier.size(scaledDp(18))
                )
                HorizontalGap(17)
            }
        }
    }
}
