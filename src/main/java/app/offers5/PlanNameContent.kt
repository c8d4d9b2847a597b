package app.offers5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import provisioning.ProvisioningUiState
import runtime.compose
import work.space.superapp.data.remote.dto.subscription.response.ptcl.PackageDetailsResponse

/** The new-plan card's content in SheetScreenContent's change-plan sheet, declared nowhere: the plan's package name. */
class PlanNameContent(val uiState: ProvisioningUiState?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) {
        Text(uiState?.packageDetails?.packageName ?: "", Modifier.padding(10.dp))
    }
}

/** The package details SheetScreenContent's current-package card expands to, declared nowhere: label, name, price. */
object PackageDetailsList {
    fun Details(details: PackageDetailsResponse?, accent: Color, label: Color, value: Color, price: Color,
                composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Column(Modifier.padding(horizontal = 15.dp)) {
            Row { Text(details?.packageLabel ?: "", color = label); Text(" " + (details?.packageName ?: ""), color = accent) }
            Text(details?.price ?: "", color = price)
        }
    }
}
