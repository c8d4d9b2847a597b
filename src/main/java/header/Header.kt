package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.contactinfo.ContactDetailsViewModel
import app.language.Language
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.theme.ColorTokens
import com.telmetec.R
import dimens.vdp
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Top of the first log-in screen: the language choice (English / Urdu; the chosen one is highlighted) and help. The
 * regular log-in screen's header (app.header.HeaderParts.header, LoginScreenLambda) passes its two flags.
 */
@Composable
fun HeaderRow() = HeaderRow(showLanguages = true, showHelp = true)

@Composable
fun HeaderRow(showLanguages: Boolean, showHelp: Boolean) {
    val viewModel = koinViewModel<ContactDetailsViewModel>()
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val current = LanguageManager.languageRepository.collectAsState().value
    Row(modifier = Modifier.fillMaxWidth().padding(top = 20.vdp), horizontalArrangement = Arrangement.End) {
        if (showLanguages) {
            LanguageButton("FIRST_LOGIN_SCREEN_btn_eng", labels, LanguageManager.FIRST_LANGUAGE, current, viewModel)
            LanguageButton("FIRST_LOGIN_SCREEN_btn_urdu", labels, LanguageManager.SECOND_LANGUAGE, current, viewModel)
        }
        // Help before log-in: LoginScreenAction kind 2 opens help_and_support (tag as SemanticsLambda kind 8).
        if (showHelp) TextButton(onClick = app.login.ui.LoginScreenAction(viewModel, 2), modifier = Modifier.testTag("FIRST_LOGIN_SCREEN_btn_help")) {
            Text(labels.getLabel("FIRST_LOGIN_SCREEN_btn_help"), style = MaterialTheme.typography.bodySmall, color = ColorTokens.textSecondary)
        }
    }
}

@Composable
private fun LanguageButton(key: String, labels: LocalizedLabels, language: Language, current: Language, viewModel: ContactDetailsViewModel) {
    // The label key is also the button's test tag.
    TextButton(onClick = { viewModel.changeLanguage(language) }, modifier = Modifier.testTag(key)) {
        Text(labels.getLabel(key), style = MaterialTheme.typography.bodySmall,
            color = if (language.languageCode == current.languageCode) ColorTokens.accent else ColorTokens.textSecondary)
    }
}

/** "Welcome to" and the app's logo. */
@Composable
fun HeaderTitle() {
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    Column(modifier = Modifier.padding(top = 30.vdp)) {
        Text(labels.getLabel("FIRST_LOGIN_SCREEN_lbl_welcome_to"), style = MaterialTheme.typography.bodySmall, color = ColorTokens.textPrimary)
        Spacer(Modifier.height(6.vdp))
        Image(painterResource(R.drawable.uptcl_logo), contentDescription = null, modifier = Modifier.size(89.vdp, 37.vdp))
    }
}
