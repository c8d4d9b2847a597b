package app.notification.payload

import screens.SearchScreenState
import search.QueryListener
import search.SearchFlags

/**
 * The app's search query callback, which R8 had merged with library roles (those are in
 * NotificationParamsLibraryMembers.kt). payload is the search screen's state.
 */
class NotificationParams : QueryListener {

    @JvmField
    var payload: Any? = null

    @JvmField
    val kind: Int

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun onQuery(query: String?) {
        (payload as SearchScreenState).query.setValue(query)
        SearchFlags.searchActive.setValue(false)
    }
}
