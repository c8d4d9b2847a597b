package contactrestart

import androidx.compose.runtime.Composer
import be.ContactDetailsScreen

/** The restart block of ContactDetailsScreen (moved out of be/UiHelpers.kt into be/ContactDetailsScreen.kt), written from its one call: composes it again with the arguments it was given. */
class ContactRestart(
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        ContactDetailsScreen(c1.c_2.u(changed or 1), p1 as Composer)
    }
}
