package rows

import androidx.compose.runtime.Composer
import o.textFieldScrollabledefault
import runtime.compose
import work.space.superapp.presentation.activities.user.packages.ptclpackages.bottomsheetui.UpdatePackageItemUI

/**
 * A package card's offer line, as PackageChangeContent calls it (`PackageRows.offerRow(offer, icon, offer, composer,
 * 0)`; no file declares it): the first commit's compact update-package row, UpdatePackageItemUI, with the icon and the
 * offer's text.
 */
object PackageRows {
    @JvmStatic
    fun offerRow(title: String?, icon: Int, description: String?, composer: Composer, changed: Int) =
        compose(composer) { UpdatePackageItemUI(textFieldScrollabledefault(icon, title)) }
}
