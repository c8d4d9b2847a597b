package selectnumber

import app.contactinfo.ContactInfoViewModel
import app.contactinfo.ItemLoadLambda
import app.contactinfo.LoadItemsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Declared in no file; written from its caller, the login_link bottom bar (app.offers.ui.ScreenLambda kind 7): kind 0
 * is its skip button, kind 1 its link button. Each sends the linked numbers of [viewModel] to manage-profiles: skip
 * with every pin cleared (ItemLoadLambda, result state 1), link with the pins chosen on the screen (LoadItemsCoroutine,
 * result state 0), whose answer ResultHandler handles.
 */
class SelectNumberAction(private val viewModel: ContactInfoViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            if (kind == 0) ItemLoadLambda(viewModel).invoke(this) else LoadItemsCoroutine(viewModel).run()
        }
    }
}
