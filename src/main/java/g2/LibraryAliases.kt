package g2

import androidx.compose.runtime.Composer

/**
 * A composable R8 merged under g2.c_2: o = the family manage page's message of a refused member change
 * (AppUtils.FamilyContent), app.family.FamilyMemberMessage.
 */
object c_2 {
    @JvmStatic fun o(viewModel: app.raldetia.RaldeTiaViewModel, composer: Composer, changed: Int) =
        runtime.compose(composer) { app.family.FamilyMemberMessage(viewModel) }
}
