package app.storelocator.ui

import androidx.compose.runtime.Composer
import app.contactinfo.ContactInfoViewModel
import app.toggle.ActionHandler as IndexedAction
import app.ui.login.ItemRow
import contacts.ContactEntry
import runtime.ComposerEmpty
import c1.*

/**
 * One row of login_link's list: LazyItemContent case 5 moved here whole (app/storelocator/ui/LazyItemContent.kt does
 * not build). Its click, `IndexedAction(index, 2, viewModel)`, is app.toggle.ActionHandler kind 2 (pins or unpins the
 * account at [index]); `contactui.ContactRows.contactRow`, declared in no file, is LoginScreens.kt's ItemRow in
 * compiled form.
 */
@Suppress("UNCHECKED_CAST")
class LinkedAccountRow(val depth1: Any?, val depth2: Any?, val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val contact = depth1 as ContactEntry
                val contactViewModel = depth2 as ContactInfoViewModel
                val composer = p2 as Composer
                val iOrdinal = p3 as Int

                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val viewModelChanged = composer.changed(contactViewModel)
                val itemIndex = index
                val changed = viewModelChanged or composer.changed(itemIndex)
                var onSelect = composer.rememberedValue()
                if (changed || onSelect === ComposerEmpty.EMPTY) {
                    onSelect = IndexedAction(itemIndex, 2, contactViewModel)
                    composer.updateRememberedValue(onSelect)
                }
                runtime.compose(composer) { ItemRow(contact, onSelect as Function1<Boolean, Unit>) }
        return Unit
    }
}
