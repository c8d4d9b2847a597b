package toggle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.SettingsViewModel
import app.forms.TextComposables
import dimens.Dimens

/**
 * The account card's content (AccountScreens.AccountHeader's `ScreenLambda(title, onClick, id, subtitle,
 * settingsViewModel, description, 20)`), declared in no file and written from that call: the title, then the subtitle
 * and the description where they are not empty. The card's click (AccountCardClick) hands the title and id to onClick.
 */
class ScreenLambda(
    private val title: String?,
    private val onClick: Function2<*, *, *>,
    private val id: String?,
    private val subtitle: String?,
    private val settingsViewModel: SettingsViewModel,
    private val description: String,
    private val kind: Int
) : Function3<Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { AccountCard() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun AccountCard() {
        Column(Modifier.padding(Dimens.sdp(15))) {
            TextComposables.AppText(text = title.orEmpty(), textStyle = MaterialTheme.typography.headlineSmall)
            if (!subtitle.isNullOrEmpty()) TextComposables.AppText(text = subtitle, textStyle = MaterialTheme.typography.bodyMedium)
            if (description.isNotEmpty()) TextComposables.AppText(text = description, textStyle = MaterialTheme.typography.bodySmall)
        }
    }
}
