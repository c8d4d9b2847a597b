package app.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.contactinfo.ContactDetailsViewModel
import app.language.LocalizedLabels
import app.login.ui.TermsAndPrivacyText
import app.theme.ColorTokens
import org.koin.androidx.compose.koinViewModel
import runtime.compose

/**
 * The parts LoginScreenLambda calls, written from its calls: the form (`loginForm(strings, viewModel, composer, 0)`,
 * the first commit's login ID field of app/login/LoginScreen.kt), the options under it (`secondaryOptions(0, composer)`,
 * the first commit's terms and privacy text) and the biometric sheet's back icon (`backIcon`, an IconButton content).
 */
object LoginScreenParts {
    @JvmStatic
    fun loginForm(strings: LocalizedLabels, viewModel: ContactDetailsViewModel, composer: Composer, changed: Int) =
        compose(composer) { loginIdField(strings, viewModel) }

    @JvmStatic
    fun secondaryOptions(changed: Int, composer: Composer) = compose(composer) {
        TermsAndPrivacyText.TermsAndPrivacyText(koinViewModel<ContactDetailsViewModel>(), composer, 0)
    }

    @JvmStatic
    val backIcon: ComposableLambda = composableLambdaInstance(-1131512001, true) { composer: Composer, changed: Int ->
        compose(composer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = ColorTokens.textPrimary) }
    }
}
