/*
 * Renders the centred message shown when there are no scheduled payments. It fills the available
 * space and resolves its localised text from a Koin-provided Translations instance.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.mypayments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.koin.java.KoinJavaComponent

import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.iconsColor

@Composable
fun ScheduledPaymentsEmptyListView() {
    // inject returns a Lazy, so Translations is resolved only when value is read below, and a new
    // Lazy is created on every recomposition.
    val localStringTranslations  = KoinJavaComponent.inject<Translations>(Translations::class.java)
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column centres the spacer and text as one group, so this fixed spacer places the
        // message below the vertical midpoint rather than exactly at it.
        Spacer(100)
        CustomText(
            text = localStringTranslations.value.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_No_Schedule_Payment_desc"),
            style = MaterialTheme.typography.bodyMedium,
            color = iconsColor
        )
    }
}
