package schedulepayment2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The schedule form's shared composables (ScheduleAmountLambda's bundle picker calls them; declared in no file). */
object SchedulePaymentSingletons {
    /** The bundle picker's trailing drop-down mark. */
    val trailingContent: @Composable () -> Unit = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
}
