package app.views

import android.view.View
import java.util.WeakHashMap

/** Written from its one caller (app.billpay.ui.SortComparator kind 23 reads it before comparing elevations): no file declares it. */
object ViewCache {
    val views: WeakHashMap<View, Any?> = WeakHashMap()
}
