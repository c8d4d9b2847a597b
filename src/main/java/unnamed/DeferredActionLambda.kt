/*
 * Runs one of twelve deferred actions chosen by switchId, using the values stored at construction:
 * carousel item sizing, menu, card and tab selection, banner click tracking, support topic
 * requests, toggle mapping and building serial descriptors. Each constructor fills switchId and
 * the three captured slots. Each branch then casts those slots to the types it expects, so a slot
 * holding another type fails with ClassCastException only when invoke runs. Most branches call
 * into view models or callbacks and return Unit. Branch 0 returns a Dp and the else branch returns
 * an array of descriptors.
 */
package unnamed

import app.remote2.CallbackAction
import payment.response.PaymentCardResponse
import app.recharge.SavedCardItemListResponse
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import donutchart.DonutChartItem
import app.analytics4.AnalyticsTracker
import common.CardFormatter
import common.ClickToRoute
import app.analytics4.ClickToRouteModel
import app.customize.DashboardMenuState
import app.home.HomeViewModel
import app.home.WalletAccountViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import network.ApiProvider
import results.SupportResultLambda
import session.SessionHolder
import app.contactinfo.SupportViewModel
import app.feedback.ToggleIndexMapper
import topics.SupportTopic
import app.checkout.model.TrackTabRowData
import androidx.compose.ui.unit.Dp

@Suppress("UNCHECKED_CAST")
class DeferredActionLambda: Function0<Any?> {
/**
 * Selects the branch in invoke; any value outside 0 to 10 reaches the descriptor branch.
 */
val switchId: Int
/**
 * The only Int slot; every branch reads it as an index, a position or a count.
 */
val captured1: Int
val captured2: Any?
val captured3: Any?

constructor(captured1: Int, serialName: String?, descriptor: kotlinx.serialization.descriptors.SerialDescriptor?) {
    this.switchId = 11
    this.captured1 = captured1
    this.captured2 = serialName
    this.captured3 = descriptor
}

/**
 * Differs from the next constructor only in parameter order; both copy every argument straight
 * into the field of the same name.
 */
constructor(captured2: Any?, captured1: Int, captured3: Any?, switchId: Int) {
    this.switchId = switchId
    this.captured2 = captured2
    this.captured1 = captured1
    this.captured3 = captured3
}

constructor(captured2: Any?, captured3: Any?, captured1: Int, switchId: Int) {
    this.switchId = switchId
    this.captured2 = captured2
    this.captured3 = captured3
    this.captured1 = captured1
}

/**
 * Fixes switchId at 6: onStart goes into captured3 and onIndex into captured2, matching the casts
 * in branch 6.
 */
constructor(onStart: Function0<*>?, onIndex: Function1<*, *>?, captured1: Int) {
    this.switchId = 6
    this.captured3 = onStart
    this.captured2 = onIndex
    this.captured1 = captured1
}

override fun invoke(): Any? {
    when (this.switchId) {
      0 -> {
        val carousel = this.captured2 as ButtonColors2
        // Distance between this item's index and the current page value, which is read again on
        // every invoke; for example, index 2 and page 2.25 give 0.25.
        val distance = Math.abs(this.captured1 - ((this.captured3 as Function0<Any?>).invoke() as Number).toFloat())
        // Proximity is 1 minus the distance capped at 1, so an item a page or more away gets 0 and
        // the current item gets 1.
        val proximity = 1.0f - (if (distance > 1.0f) 1.0f else distance)
        val extraScale = carousel.maxScale - 1.0f
        // A negative extra scale is clamped to 0, so a maxScale below 1 never shrinks items.
        val growth = if (!(extraScale < 0.0f)) extraScale else 0.0f
        val baseSize = (carousel.item as ItemStyle).size
        // Size = baseSize × (1 + growth × proximity); with maxScale 1.5, size 100 and proximity
        // 0.75 this gives 137.5 dp.
        return Dp(growth * baseSize * proximity + baseSize)
      }

      1 -> {
        val menuState = this.captured2 as DashboardMenuState
        val selectedBanner = this.captured3 as String
        val bannerFlow = menuState.selectedBanner
        // compare-and-set until the new banner is stored
        while (true) {
          val current = bannerFlow.value
          if (bannerFlow.compareAndSet(current, selectedBanner)) {
            break
          }
        }
        // The index is written only after the banner is stored, using the same retry-until-stored
        // loop.
        val indexFlow = menuState.selectedIndex
        while (true) {
          val current = indexFlow.value
          if (indexFlow.compareAndSet(current, this.captured1)) {
            break
          }
        }
        return Unit
      }

      2 -> {
        val accountViewModel = this.captured2 as WalletAccountViewModel
        val savedCard = this.captured3 as SavedCardItemListResponse
        // The index is stored before the card, and onCardSelected is called only after both flows
        // hold the new values.
        val indexFlow = accountViewModel.selectedCardIndex
        while (true) {
          val current = indexFlow.value
          if (indexFlow.compareAndSet(current, this.captured1)) {
            break
          }
        }
        val cardFlow = accountViewModel.selectedCard
        val holderName = savedCard.holderName ?: ""
        val cardNumber = savedCard.cardNumber
        // A null holder, number, type or token becomes an empty string; the number is passed once
        // formatted by CardFormatter and twice raw.
        val paymentCard = PaymentCardResponse(holderName, CardFormatter.format(cardNumber ?: ""), (savedCard.cardType ?: ""), (cardNumber ?: ""),
                savedCard.title(), (savedCard.token ?: ""), savedCard.subtitle(), (cardNumber ?: ""))
        cardFlow.value = paymentCard
        accountViewModel.onCardSelected()
        return Unit
      }

      3 -> {
        val donutChartItem = this.captured2 as DonutChartItem
        val sessionHolder = this.captured3 as SessionHolder
        // A slice whose value is zero, negative or NaN selects nothing.
        if ((donutChartItem.value > 0.0f)) {
          sessionHolder.select(this.captured1)
        }
        return Unit
      }

      4 -> {
        val selectedTab = this.captured2 as androidx.compose.runtime.MutableIntState
        val onSelect = this.captured3 as Function1<Any?, Any?>
        // The tab state is updated before the callback receives the new index.
        selectedTab.intValue = this.captured1
        onSelect.invoke(this.captured1)
        return Unit
      }

      5 -> {
        val carousalItem = this.captured2 as CarousalItem?
        val homeViewModel = this.captured3 as HomeViewModel
        val tracker = AnalyticsTracker
        var promotionName = "-"
        // The banner is tracked before any branching, with the item name (or "-" when the item or
        // its name is null) and captured1 as text.
        tracker.trackBanner(carousalItem?.name ?: "-", this.captured1.toString())
        val link = carousalItem?.link
        // Only a non-null item whose link ao.k_2.L0 accepts with "offer_" opens an offer. Every
        // other case, including a null item, takes the else branch and sends a route built from
        // the item's fields, each of them null when the item is null.
        if (carousalItem != null && link != null && ao.k_2.L0(link, "offer_", false)) {
          homeViewModel.openOffer(link)
          tracker.trackEvent("Promotion_clicked", ao.i_2.I0("Promotion _ clicked", "_", carousalItem.name ?: promotionName))
        }
        else {
          if (carousalItem != null) {
            val name = carousalItem.name
            if (name != null) {
              promotionName = name
            }
          }
          tracker.trackEvent("Promotion_clicked", ao.i_2.I0("Promotion _ clicked", "_", promotionName))
          ClickToRoute.send(ClickToRouteModel(carousalItem?.title, carousalItem?.id, carousalItem?.description, carousalItem?.imageUrl,
                  carousalItem?.name, carousalItem?.link, carousalItem?.routeType, carousalItem?.routeValue))
        }
        return Unit
      }

      6 -> {
        val onStart = this.captured3 as Function0<Any?>
        val onIndex = this.captured2 as Function1<Any?, Any?>
        // onStart always runs before onIndex receives captured1.
        onStart()
        onIndex(this.captured1)
        return Unit
      }

      7 -> {
        val supportViewModel = this.captured2 as SupportViewModel
        // captured1 indexes the topic list, so it must lie within the list's bounds; a null title
        // is sent as an empty string.
        val title = ((this.captured3 as List<*>).get(this.captured1) as SupportTopic).title
        val topicTitle = title ?: ""
        ApiProvider.instance.api.request(TopicRequest(topicTitle, 12), SupportResultLambda(supportViewModel, 2))
        return Unit
      }

      8 -> {
        val onTabClick = this.captured2 as Function2<Any?, Any?, Any?>
        val trackTabRowData = this.captured3 as TrackTabRowData
        onTabClick.invoke(this.captured1, trackTabRowData.label)
        return Unit
      }

      9 -> {
        (this.captured2 as Function1<Any?, Any?>).invoke(gn.f_2.i0(this.captured1, this.captured3 as List<*>))
        return Unit
      }

      10 -> {
        val toggles = this.captured2 as List<*>?
        val results = ArrayList<Any?>()
        // results starts empty, and the same list is handed to both the mapper and the
        // CallbackAction.
        val toggleIndexMapper = ToggleIndexMapper(toggles, results, this.captured1, null)
        yp.c_2.C(CallbackAction(1, results, this.captured3), toggleIndexMapper)
        return Unit
      }

      else -> {
        val serialName = this.captured2 as String
        val descriptor = this.captured3 as kotlinx.serialization.descriptors.SerialDescriptor
        // Builds captured1 descriptors named serialName + "." + element name. descriptor needs
        // at least captured1 elements, and a count of zero gives an empty array.
        val elementDescriptors = arrayOfNulls<kotlinx.serialization.descriptors.SerialDescriptor>(this.captured1)
        for (index in 0 until this.captured1) {
          elementDescriptors[index] = zb0.c0_2.y(serialName + "." + descriptor.getElementName(index), kotlinx.serialization.descriptors.StructureKind.OBJECT, emptyArray<kotlinx.serialization.descriptors.SerialDescriptor>())
        }
        return elementDescriptors
      }

    }
}
}
