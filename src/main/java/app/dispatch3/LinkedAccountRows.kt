package app.dispatch3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.contactinfo.ContactInfoViewModel
import app.storelocator.ui.LinkedAccountRow
import app.ui.login.trailingItem
import k1.b_2 as ComposableLambda
import listitems.item
import navigation.savable.UserProfileDetails

/**
 * login_link's list (the content LoginScreens.kt's NumberInputField hands its lazy column): DispatchLambda kind 7
 * moved here whole (app/dispatch3/DispatchLambda.kt does not build, README "Linked connections"). Its row is
 * LazyItemContent case 5, moved whole into [LinkedAccountRow]; `LoginScreens.trailingItem` is the top-level
 * [trailingItem] of LoginLinkParts.kt. The row goes in as a ComposableLambda through listitems.item (Kotlin's checked cast
 * to the item's function type fails on a ComposableLambda, whose arity answers 2).
 */
class LinkedAccountRows(@JvmField val first: Any?, @JvmField val second: Any?) : (LazyListScope) -> Unit {
    // The trailing item is added after the users, even when the list is empty.
    override fun invoke(p1: LazyListScope) {val users=first as State<*>;val clickListener=second as ContactInfoViewModel?;val scope=p1 as LazyListScope;(users.value as List<*>).forEachIndexed{currentIdx,item->val user = item as UserProfileDetails;scope.item(content=ComposableLambda(LinkedAccountRow(user,clickListener,currentIdx),true,-1270257869))};scope.item(content=trailingItem);Unit}
}
