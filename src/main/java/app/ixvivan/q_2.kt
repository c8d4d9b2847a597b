package app.ixvivan

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.config2.FamilyManagePage
import app.language.LocalizedLabels
import app.raldetia.RaldeTiaViewModel
import ixvezo.member.response.ManageMemberResponse

/**
 * A lazy list's content (`q_2(members, viewModel, translationsLazy, kind)`): no file declares it. Kind 8 is the
 * family manage page's list (AppUtils.FamilyContent): for each family group the owner's family answer holds, the
 * group's package (FamilyPackageInfo) and its members card (MembersCard).
 */
class q_2(
    private val members: List<*>?,
    private val viewModel: RaldeTiaViewModel,
    private val translationsLazy: Lazy<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            8 -> members.orEmpty().forEach { group ->
                val family = group as ManageMemberResponse?
                scope.item {
                    val translations = translationsLazy.value as LocalizedLabels
                    FamilyManagePage.FamilyPackageInfo(translations, family, currentComposer, 0)
                    FamilyManagePage.MembersCard(translations, family, viewModel, currentComposer, 0)
                }
            }
        }
    }
}
