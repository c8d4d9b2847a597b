package bundleui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feature.help.Section
import app.language.LocalizedLabels
import app.request.BaseDetailItem as OfferBundle

/** The offer details' list (dalmera ScreenContentLambda kind 4): declared in no file, it is HelpPages' Section (same shape). */
@Composable
fun OfferDetailsContent(modifier: Modifier, offer: OfferBundle?, labels: LocalizedLabels) = Section(modifier, offer, labels)
