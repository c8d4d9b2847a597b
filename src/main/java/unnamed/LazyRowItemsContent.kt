/*
 * Acts as a one-argument callback whose behavior depends on caseIndex. Cases 0 to 2 take a
 * LazyListScope and register rows. Case 0 adds maxItems rows drawn by a PackageListLambda. Cases 1
 * and 2 add one row per element of a non-null list, with per-row content types and ListItemContent
 * bodies. The else case takes a String and writes it into three shared states. Every case returns
 * Unit, and each casts the three Any? fields to the types it expects, so a field of another type
 * throws ClassCastException.
 */
package unnamed

import app.sync.CheckoutViewModel
import composable.ComposableBlock
import app.cylebex.ListItemContent
import androidx.compose.foundation.lazy.LazyListScope
import listitems.items
import app.ixvivan.ListIndexAccessor
import app.offers4.OfferTypeViewModel
import runtime.IntRequestState
import androidx.compose.runtime.MutableState

/** Row content builders and a text-selection callback; [caseIndex] selects the variant. */
class LazyRowItemsContent : (Any?) -> Any? {
    /**
     * The three Any? fields hold different types depending on caseIndex. In the else case they
     * hold two IntRequestStates and a MutableState.
     */
    val caseIndex: Int
    /**
     * The row count in case 0, passed into each row's content in cases 1 and 2, and the value
     * written to the index state in the else case.
     */
    val maxItems: Int
    val _list: Any?
    val onSalesforceActivity: Any?
    val _lock: Any?

    constructor(_list: Any?, onSalesforceActivity: Any?, maxItems: Int, _lock: Any?, caseIndex: Int) {
        // Stores each argument as given; the two typed constructors below fix caseIndex at 2 and
        // 1.
        this.caseIndex = caseIndex
        this.maxItems = maxItems
        this._list = _list
        this.onSalesforceActivity = onSalesforceActivity
        this._lock = _lock
    }

    /**
     * Builds case 2. The handler goes into _lock and the view model into the middle field,
     * regardless of parameter order.
     */
    constructor(list: List<*>?, maxItems: Int, handler: Function1<*, *>?, viewModel: CheckoutViewModel?) {
        this.caseIndex = 2
        this._list = list
        this.maxItems = maxItems
        this._lock = handler
        this.onSalesforceActivity = viewModel
    }

    /**
     * Builds case 1. It differs from the case 2 constructor only in parameter order and view model
     * type.
     */
    constructor(list: List<*>?, maxItems: Int, viewModel: OfferTypeViewModel?, handler: Function1<*, *>?) {
        this.caseIndex = 1
        this._list = list
        this.maxItems = maxItems
        this.onSalesforceActivity = viewModel
        this._lock = handler
    }

    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // In case 0 the fields hold an action, a RowItemModel and a handler, all nullable
                // and all passed to PackageListLambda.
                val action = _list as Function0<*>?
                val model = onSalesforceActivity as RowItemModel?
                val handler = _lock as Function1<*, *>?
                val scope = argument as LazyListScope
                val itemContent = PackageListLambda(action, model, handler, 0)
                val content = ComposableBlock(itemContent, true, 396825165)
                // Rows get no key, and every content type is null, so all rows share one type.
                // maxItems = 0 adds no rows.
                scope.items(maxItems, null, { null }, content)
                return Unit
            }
            1 -> {
                val list = _list as List<*>?
                val viewModel = onSalesforceActivity as OfferTypeViewModel?
                val handler = _lock as Function1<*, *>?
                val scope = argument as LazyListScope
                // A null list adds nothing; an empty list adds zero rows.
                if (list != null) {
                    val size = list.size
                    // Content types are read from the same list that gives the count, so types and
                    // rows stay in step.
                    val contentType = ListIndexAccessor(8, list)
                    val itemContent = ListItemContent(list, maxItems, viewModel, handler)
                    // Cases 1 and 2 use the same ComposableBlock key and differ only in the item
                    // content passed.
                    scope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
                }
                return Unit
            }
            2 -> {
                val list = _list as List<*>?
                val handler = _lock as Function1<*, *>?
                val viewModel = onSalesforceActivity as CheckoutViewModel?
                val scope = argument as LazyListScope
                if (list != null) {
                    val size = list.size
                    val contentType = ListIndexAccessor(13, list)
                    val itemContent = ListItemContent(list, maxItems, handler, viewModel)
                    scope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
                }
                return Unit
            }
            else -> {
                val selectedState = _list as IntRequestState
                val indexState = onSalesforceActivity as IntRequestState
                val textState = _lock as MutableState<String>
                // A non-String argument throws ClassCastException before any state changes.
                val value = argument as String
                // Writes go selection, then index, then text. With maxItems = 3 and input "ab",
                // the states end as -1, 3 and "ab".
                selectedState.intValue = -1
                indexState.intValue = maxItems
                textState.value = value
                return Unit
            }
        }
    }
}
