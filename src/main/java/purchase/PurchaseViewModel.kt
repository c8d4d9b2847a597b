package purchase

import androidx.lifecycle.ViewModel

/** The view model of SheetScreenContent's plan-options content, declared nowhere; its callers use no member of it. */
open class PurchaseViewModel : ViewModel()
