package faqlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.AppText
import dimens.scaledDp
import helpsupport.CardItem
import theme.AppColors
import work.space.superapp.data.remote.dto.helpandsupport.faq.FAQListDetailsResponse

// The FAQ screen's two lists: the category chips and the questions of the chosen category.

/** One chip per category; choosing one shows its questions, all closed. */
fun LazyListScope.faqCategoryItems(
    categories: Set<String>?,
    selectedCategoryIndex: MutableIntState,
    expandedFaqIndex: MutableIntState,
    selectedCategory: MutableState<String>,
) {
    itemsIndexed(categories.orEmpty().toList()) { index, title ->
        CardItem(title, selectedCategoryIndex.intValue == index) {
            selectedCategoryIndex.intValue = index
            selectedCategory.value = it
            expandedFaqIndex.intValue = -1
        }
    }
}

/** The chosen category's questions that contain the search text; tapping one opens its answer (and closes it again). */
fun LazyListScope.faqQuestionItems(
    faqs: Map<String, List<FAQListDetailsResponse>>,
    selectedCategory: MutableState<String>,
    searchQuery: MutableState<String>,
    expandedFaqIndex: MutableIntState,
) {
    val shown = faqs[selectedCategory.value].orEmpty().filter { it.question.orEmpty().contains(searchQuery.value, ignoreCase = true) }
    itemsIndexed(shown) { index, faq ->
        Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)).clickable {
            expandedFaqIndex.intValue = if (expandedFaqIndex.intValue == index) -1 else index
        }.testTag("faq")) {
            AppText(faq.question.orEmpty(), MaterialTheme.typography.headlineSmall, Modifier.padding(vertical = scaledDp(12)), AppColors.DefaultText)
            if (expandedFaqIndex.intValue == index) {
                AppText(faq.answer.orEmpty(), MaterialTheme.typography.bodySmall, Modifier.padding(bottom = scaledDp(12)).testTag("faqAnswer"), AppColors.DefaultText)
            }
            HorizontalDivider(color = AppColors.Border)
        }
    }
}
