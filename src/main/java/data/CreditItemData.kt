package data

import androidx.compose.ui.text.AnnotatedString
import model.CreditItem

/** Declared in no file; written from its caller app.pagination.ProvisioningItemContent: a CreditItem with its description text. */
data class CreditItemData(
    override val title: String,
    override val details: String,
    val description: AnnotatedString?
) : CreditItem
