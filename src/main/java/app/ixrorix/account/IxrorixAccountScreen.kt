package app.ixrorix.account

import androidx.compose.runtime.Composable
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels

/**
 * The welcome screen's account part (AccountItems variant 1), declared in no file: the number the account is opened
 * for, UsageSummaryDetails' card.
 */
@Composable
fun ixrorixAccountScreen(translations: LocalizedLabels, viewModel: IxrorixAccountViewModel) {
    UsageSummaryDetails(translations, viewModel)
}
