package app.fnf.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.dimens.scaledDp
import app.fnf.ui.FnfScreens
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import com.telmetec.R
import org.koin.compose.koinInject
import runtime.compose

/**
 * The content of the FnF screen's two cards, written from their callers (no file holds it): kind 7 the add-number
 * card (FnfScreens.addNumberCard: the add icon and its label), kind 8 an FnF entry (FnfScreens.removableItem: the
 * name and number, and the remove icon FnfScreens.popupLambda draws, which runs the remove click).
 */
class CardContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        val labels = koinInject<LocalizedLabels>()
        Row(
            Modifier.fillMaxSize().padding(horizontal = scaledDp(15)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(scaledDp(10)),
        ) {
            if (kind == 7) {
                Image(painterResource(R.drawable.ptcl_add_icon), null, Modifier.size(scaledDp(30)))
                Text(labels.getLabel("FNF_SCREEN_lbl_add_fnf_number"))
            } else {
                val item = first as ManageFavouriteListItemResponse?
                Column(Modifier.weight(1f)) {
                    Text(item?.name.orEmpty())
                    Text(item?.msisdn.orEmpty())
                }
                IconButton(onClick = second as () -> Unit, modifier = Modifier.testTag("fnfRemove_" + item?.msisdn)) {
                    (FnfScreens.popupLambda as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}
