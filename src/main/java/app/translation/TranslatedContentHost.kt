package app.translation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.ui.content.AccountCreatedList

/**
 * Declared in no file; written from its caller, the account created screen's body (AccountCreatedBody, ComposeItemContent
 * case 8): the list under [modifier] whose items are the first commit's (ScreenCallbacks 18 = AccountCreatedList: the
 * congratulations, then the two steps), over the app's labels.
 */
object TranslatedContentHost {
    @JvmStatic
    fun Content(modifier: Modifier, composer: Composer, changed: Int) = runtime.compose(composer) {
        val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        LazyColumn(modifier, horizontalAlignment = Alignment.CenterHorizontally) { AccountCreatedList(labels, 18)(this) }
    }
}
