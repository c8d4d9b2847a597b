package plancards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import packages.PackageInfo
import runtime.compose

/** The current-plan card's content in SheetScreenContent's change-plan sheet, declared nowhere: the package name. */
class PackageNameContent(val packageInfo: PackageInfo?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) {
        Text(packageInfo?.packageName ?: "", Modifier.padding(10.dp))
    }
}
