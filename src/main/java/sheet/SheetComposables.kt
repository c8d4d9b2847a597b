package sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composer
import com.telmetec.R
import dimens.Dimens
import runtime.compose

/** Declared in no file; written from its caller app.pagination.ProvisioningSheetContent: a sheet's top with its close icon, which dismisses it. */
object SheetComposables {
    @JvmStatic
    fun sheetBody(modifier: Modifier?, onDismiss: () -> Unit, composer: Composer, changed: Int) = compose(composer) {
        Box((modifier ?: Modifier).fillMaxWidth()) {
            Image(
                painterResource(R.drawable.cross), "",
                Modifier.align(Alignment.TopEnd).padding(top = Dimens.sdp(10)).testTag("crossIcon").clickable { onDismiss() }
            )
        }
    }
}
