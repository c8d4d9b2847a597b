/*
 * Runs one of several bodies against receiver, chosen by caseIndex, and returns what that body
 * produces. Cases 0 and 5 store the query in CheckoutViewModel.lastSearchText, then either filter
 * entries by name against it or pass empty lists on. Case 4 forwards the query to a QueryHandler.
 * Other indexes run RepositoryImpl.load.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.account.ui

import app.data.RepositoryImpl
import app.flow.SearchItem
import app.domain.SearchResult
import app.model.SearchItemData
import app.model.SearchResultData
import app.search.QueryHandler
import app.sync.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * caseIndex is fixed at construction and alone picks the branch in invoke; receiver must have the
 * type that branch casts to, or the cast throws.
 */
class SearchLambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
        val query = p1 as String
        val vm = receiver as CheckoutViewModel
        val searchResults = vm.searchResults
        val lastSearchText = vm.lastSearchText
        var filtered: ArrayList<Any?>? = null
        // lastSearchText takes the new query before any check, so it is updated even when
        // filtering is skipped.
        vm.lastSearchText = query
        if (!ao.k_2.V0(query)) {
            // A null items value leaves filtered null, and searchResults.k then receives that null
            // instead of an empty list.
            val value = vm.itemsSource.items.value as List<*>?
            if (value != null) {
                val list = ArrayList<Any?>()
                filtered = list
                for (item in value) {
                    val searchItem = item as SearchItem?
                    val name = if (searchItem != null) (searchItem as SearchItemData).name else null
                    // An entry that is null or has a null name gives null here and is dropped,
                    // because only a true result adds it.
                    val matches: Boolean? = if (name != null) ao.k_2.L0(name, query, true) else null
                    if (matches == true) {
                        list.add(item)
                    }
                }
            }
            searchResults.k(filtered)
        } else {
            // One shared empty list goes to both filterState.k and searchResults.k.
            val empty = emptyList<Any?>()
            vm.filterState.k(empty)
            searchResults.k(empty)
        }
        Unit
    }
        4 -> {
        val query = p1 as String
        val vm = receiver as QueryHandler
        vm.onQueryChanged(query)
        Unit
    }
        5 -> {
        val query = p1 as String
        val vm = receiver as CheckoutViewModel
        val lastSearchText = vm.lastSearchText
        var filtered: ArrayList<Any?>? = null
        vm.lastSearchText = query
        if (!ao.k_2.V0(query)) {
            val orderState = vm.orderState
            // Filters the same way as case 0, but reads the items of the SearchResultData in
            // searchList and sends the output to orderState.k; a null result or null items passes
            // null.
            val result = vm.searchList.value as SearchResult?
            if (result != null) {
                val entries = (result as SearchResultData).items
                if (entries != null) {
                    val list = ArrayList<Any?>()
                    filtered = list
                    for (item in entries) {
                        val searchItem = item as SearchItem?
                        val name = if (searchItem != null) (searchItem as SearchItemData).name else null
                        val matches: Boolean? = if (name != null) ao.k_2.L0(name, query, true) else null
                        if (matches == true) {
                            list.add(item)
                        }
                    }
                }
            }
            orderState.k(filtered)
        } else {
            // When ao.k_2.V0 returns true, this case passes empty lists to filterState and
            // searchResults, as case 0 does, and leaves orderState unchanged.
            val empty = emptyList<Any?>()
            vm.filterState.k(empty)
            vm.searchResults.k(empty)
        }
        Unit
    }
        else -> {
        // Any caseIndex other than 0, 4 and 5 runs RepositoryImpl.load with the supplied continuation
        // and returns its result (1 to 3 and 6 to 8 stand in SearchLambdaDispatcherLibraryMembers).
        val continuation = p1 as Continuation<Any?>
        (receiver as RepositoryImpl).load(continuation)
    }
    } as Any
}
