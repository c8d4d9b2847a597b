/*
 * Composable content block that receives padding values, a Composer and change flags, and draws
 * one of two screens for the view model. classId 0 calls UpdateEmailScreen, and any other value
 * calls updateContactForm. Both branches pass the same arguments: a modifier built from the
 * padding with Color.White and AlignmentDefaults.rectangle, then the viewModel and composer. Each
 * branch first records whether the padding changed, then either draws or skips the group. The
 * result is always Unit.
 */
package app.content

import androidx.compose.foundation.a_2
import app.contactinfo.ContactDetailsViewModel
import app.rewards.model.ModifierCompanion
import androidx.compose.ui.graphics.Color
import graphics.matrix.AlignmentDefaults
import androidx.compose.runtime.Composer

class ContentLambda(
    @JvmField val viewModel: ContactDetailsViewModel,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val animatedVisibility = obj as androidx.compose.foundation.layout.PaddingValues
        val composer = obj2 as Composer
        var changed = obj3 as Int
        when (classId) {
            0 -> {
                if ((changed and 6) == 0) {
                    // When the caller's bits 1 and 2 for the padding are both clear, the composer
                    // is asked directly: 4 means it changed and 2 means it is the same. For
                    // example, changed 16 with unchanged padding becomes 18.
                    changed = changed or (if (composer.changed(animatedVisibility)) 4 else 2)
                }
                // The first argument is false only when bit 0 is clear and bits 1 and 4 are set.
                // For example, 18 and 19 gives 18, so false is passed and the composer may skip to
                // the group end.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    app.screens.UpdateEmailScreen(a_2.b(androidx.compose.foundation.layout.b_2.j(ModifierCompanion.INSTANCE, animatedVisibility), Color.White, AlignmentDefaults.rectangle), viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(animatedVisibility)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    app.logger.updateContactForm(a_2.b(androidx.compose.foundation.layout.b_2.j(ModifierCompanion.INSTANCE, animatedVisibility), Color.White, AlignmentDefaults.rectangle), viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
