package work.space.superapp.presentation.viewModels.dashbaord

import androidx.lifecycle.ViewModel

import kotlin.Lazy
import kotlin.collections.listOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.text.contains
import kotlin.text.substringAfter
import kotlin.text.substringBefore
import kotlin.text.split
import kotlin.collections.first
import kotlin.collections.last
import shared.DashboardItem
import shared.DeepLinkEvent
import shared.DeepLinkEventReporter
import shared.DeepLinkStore
import shared.DispatchKeys
import shared.OfferArgs
import shared.OfferListener
import shared.OfferRequest
import shared.RedirectToScreenUsefulClass

import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.utils.getNetwork
import work.space.superapp.data.common.utils.getSubscriberType
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.HomeGraph

class DashboardViewModel() : ViewModel() {
    private val lazyValue: Lazy<*>
    private val dashboardItems: StateFlow<List<DashboardItem>>

    // Loads the offer for the given id, with its "offer_" prefix removed, on the IO dispatcher.
    fun processOfferDeepLink(mobileNo: String, pkgName: OfferListener) {
        val i: Int = 2 % 2
        var title = ""
        var id = ""
        // This scope is not tied to the ViewModel, so the load keeps running after the function
        // returns and after the ViewModel is cleared. Emitted values are discarded.
        CoroutineScope(Dispatchers.IO).launch {
            getHandwritingDetector(this@DashboardViewModel)
                .getOfferDetails(
                    OfferRequest(
                        mobileNo.replace(
                            oldValue = "offer_",
                            newValue = ""
                        )
                    )
                ).onStart { }.collect { }
        }
        val i1 = branchSeed + 121
        branchCounter = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 78 / 0
        }
    }


    companion object {
        // Counters that pick between the two call variants in the handlers below.
        @JvmField
        internal var branchCounter: Int = 0
        @JvmField
        internal var branchSeed: Int = 0

        // Sends the parent navigation host to the error route.
        @JvmStatic
        private fun navigateToErrorScreen(os: Array<Any?>): Any? {
            // The first array slot must hold a DashboardViewModel, or the cast throws
            // ClassCastException.
            val model = os[0] as DashboardViewModel
            val i = 2 % 2
            val i1 = branchSeed + 83
            branchCounter = i1 % 128
            if (i1 % 2 != 0) {
                val os1 = arrayOf<Any?>(model)
                val i3 = DispatchKeys.next()
                val i4 = DispatchKeys.next()
                val i5 = DispatchKeys.next()
                val host = dispatch(os1, 69489437, DispatchKeys.next(), -69489424, i5, i3, i4) as ParentNavHost
                val routeForNavigation: String = HomeGraph.onError.route.routeForNavigation
                host.invoke(data = null, clearBackStack = false, launchSingleTop = false, restoreState = true, title = "")
            } else {
                val os1 = arrayOf<Any?>(model)
                val i3 = DispatchKeys.next()
                val i4 = DispatchKeys.next()
                val i5 = DispatchKeys.next()
                val host = dispatch(os1, 69489437, DispatchKeys.next(), -69489424, i5, i3, i4) as ParentNavHost
                val routeForNavigation: String = HomeGraph.onError.route.routeForNavigation
                host.invoke(routeForNavigation, title = "")
            }
            return null
        }

        // Routes the pending deep link and clears the stored deep-link values.
        @JvmStatic
        private fun handleDeepLink0(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            val i = 2 % 2
            var deepLinkType: String = DeepLinkStore.getDeepLink()
            deepLinkType.logE(tag = "deeplink_")
            when {
                // Type "2" is only reported and never routed. The values are cleared so a later
                // call reads empty values.
                DeepLinkStore.getDeepLinkType() == "2" -> {
                    val value: String = DeepLinkStore.getDeepLinkType()
                    DeepLinkEventReporter.report(
                        DeepLinkEvent(value, "", "", deepLinkType, DeepLinkStore.getDeepLinkExtra(), deepLinkType, "", ""))
                    DeepLinkStore.setDeepLink("")
                    DeepLinkStore.setDeepLinkExtra("")
                    DeepLinkStore.setDeepLinkType("")
                    return null
                }
                deepLinkType.contains(other = "otherScreen=") -> {
                    // substringAfter returns the whole string when the delimiter is absent, so a
                    // link without "identifier=" makes screen everything before "/title=".
                    val screen: String = deepLinkType.substringAfter(delimiter = "identifier=")
                        .substringBefore(delimiter = "/title=")
                    val title: String = if(deepLinkType.contains(other = "title=")) {
                        val i1 = branchCounter + 41
                        branchSeed = i1 % 128
                        val i2 = i1 % 2
                        deepLinkType.substringAfter(delimiter = "title=")
                            .substringBefore(delimiter = "/network::")
                    } else
                        ""
                    // The double negation is the same as contains("network::"). Without that
                    // marker the id stays empty.
                    val id: String = if(!(!deepLinkType.contains(other = "network::")))
                        deepLinkType.substringAfter(delimiter = "network::")
                    else
                        ""
                    // deepLinkType is overwritten only after screen, title and id are cut from the
                    // full link, because all three depend on the original text. For
                    // "otherScreen=A/identifier=B/title=C/network::X&:prepaid" this gives type
                    // "A", screen "B", title "C" and id "X&:prepaid".
                    deepLinkType = deepLinkType.substringAfter(delimiter = "otherScreen=").substringBefore(delimiter = "/identifier=")
                    "$deepLinkType || $screen ||| $title |||| $id".logE(tag = "otherScreen_")
                    // An empty id redirects without any check. A non-empty id redirects only when
                    // it contains getNetwork(). If it also holds "&:", getSubscriberType() must
                    // match as well.
                    if(id.length > 0) {
                        if(id.contains(other = getNetwork(),
                                ignoreCase = true)) {
                            if(id.contains(other = "&:")) {
                                if(id.contains(other = getSubscriberType(),
                                        ignoreCase = true)) {
                                    val i1 = branchSeed + 53
                                    branchCounter = i1 % 128
                                    if (i1 % 2 != 0) {
                                        RedirectToScreenUsefulClass.redirectToScreen(
                                            deepLinkType,
                                            network = null
                                        )
                                    } else {
                                        RedirectToScreenUsefulClass.redirectToScreen(
                                            deepLinkType,
                                            title,
                                            screen
                                        )
                                    }
                                }
                            }else {
                                RedirectToScreenUsefulClass.redirectToScreen(
                                    deepLinkType,
                                    title,
                                    screen
                                )
                            }
                        }
                    }else {
                        RedirectToScreenUsefulClass.redirectToScreen(
                            deepLinkType,
                            title,
                            screen
                        )
                        val i1 = branchCounter + 67
                        branchSeed = i1 % 128
                        val i2 = i1 % 2
                    }
                    // The link is cleared after any redirect, whether or not one was made.
                    DeepLinkStore.setDeepLink("")
                    DeepLinkStore.setDeepLinkExtra("")
                    DeepLinkStore.setDeepLinkType("")
                    return null
                }
                deepLinkType.contains(other = "offer_") -> {
                    // The first "_" segment is the id and the last is the title. For example,
                    // "ufoneprepaid_offer_Daily" gives id "ufoneprepaid" and title "Daily".
                    val obj: List<String> = deepLinkType.split("_")
                    val title: String = obj.last()
                    val id: String = obj.first()
                    // The subscriber type is lowercased so it can be compared with the lowercase
                    // "prepaid" and "postpaid" entries.
                    val network: String = getSubscriberType().lowercase()
                    // Each of the three offer checks needs getNetwork() to equal a different name.
                    // While that value stays the same, at most one redirect fires.
                    if(id.contains(
                            other = "bridavex",
                            ignoreCase = true
                        ) && getNetwork().equals(
                            "bridavex",
                            true
                        ) && id.contains(other = network,
                            ignoreCase = true) && listOf("prepaid", "postpaid").contains(element = network)
                    ) {
                        deepLinkType = "offer_search_result_details"
                        RedirectToScreenUsefulClass.redirectToScreen(
                            deepLinkType,
                            id = OfferArgs(title, "")
                        )
                    }
                    // Unlike the bridavex and Charji checks, this one ignores the subscriber type.
                    if(id.contains(other = "PTCL",
                            ignoreCase = true)) {
                        val i1 = branchSeed + 55
                        branchCounter = i1 % 128
                        val i2 = i1 % 2
                        if(getNetwork().equals(other = "PTCL",
                                ignoreCase = true)) {
                            deepLinkType = "offer_search_result_details"
                            RedirectToScreenUsefulClass.redirectToScreen(
                                deepLinkType,
                                id = OfferArgs(title, "")
                            )
                        }
                    }
                    if(id.contains(other = "Charji",
                            ignoreCase = true) && getNetwork().equals(
                            "Charji",
                            true
                        ) && id.contains(other = network,
                            ignoreCase = true) && listOf("prepaid", "postpaid").contains(element = network)
                    ) {
                        deepLinkType = "offer_search_result_details"
                        RedirectToScreenUsefulClass.redirectToScreen(
                            deepLinkType,
                            id = OfferArgs(title, "")
                        )
                    }
                    // This branch clears the stored values but does not return, so the logging
                    // below records the already-emptied values.
                    DeepLinkStore.setDeepLink("")
                    DeepLinkStore.setDeepLinkExtra("")
                    DeepLinkStore.setDeepLinkType("")
                }
                else -> {
                    invoke({ }, {
                        val i3 = 2 % 2
                        val i4 = branchCounter + 23
                        branchSeed = i4 % 128
                        if (i4 % 2 != 0) {
                            val os1 = arrayOf<Any?>()
                            val i5 = DispatchKeys.next()
                            val i6 = DispatchKeys.next()
                            val i7 = DispatchKeys.next()
                            dispatch(os1, -1222284241, DispatchKeys.next(), 1222284243, i7, i5, i6) as Unit
                        } else {
                            val os1 = arrayOf<Any?>()
                            val i5 = DispatchKeys.next()
                            val i6 = DispatchKeys.next()
                            val i7 = DispatchKeys.next()
                            val unit = dispatch(os1, -1222284241, DispatchKeys.next(), 1222284243, i7, i5, i6) as Unit
                            throw NullPointerException()
                        }
                    })
                }
            }
            // Only the offer branch and the fallback reach this point, because the other branches
            // return early.
            DeepLinkStore.getDeepLinkType().logE(tag = "RemoteMessage6")
            DeepLinkStore.getDeepLink().logE(tag = "RemoteMessage7")
            return null
        }

        // Resets the stored deep-link values.
        @JvmStatic
        private fun clearDeepLinkState0(os: Array<Any?>): Any? {
            val i = 2 % 2
            val i1 = branchCounter + 55
            branchSeed = i1 % 128
            val i2 = i1 % 2
            // Clearing all three values means handleDeepLink0 afterwards reads empty strings.
            DeepLinkStore.setDeepLink("")
            DeepLinkStore.setDeepLinkExtra("")
            DeepLinkStore.setDeepLinkType("")
            val unit = Unit
            val i3 = branchCounter + 15
            branchSeed = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }


    }
}
