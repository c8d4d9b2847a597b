/*
 * Runs one of two offer actions on an OfferVasState, and which constructor built it decides the
 * mode. With the promotion passed first it is mode 0, and with the state passed first it is mode
 * 1. Mode 0 starts SubscribeVasFlow for a "vas" promotion or AddVasFlow for "Boltons", then hides
 * the VAS view. Mode 1 marks the state as processing. If the selected offer is neither kind, mode
 * 1 turns the promotion into an OfferInnerResponseItem, puts it in the cart and opens the
 * subscribe screen; for a VAS or bolt-on offer it shows the VAS view instead.
 */
package app.feature.help

import billpay.PaymentSessionViewModel
import callbacks.NavigationCallback
import app.dashboard2.DashboardRepository
import di.Injector
import kotlin.jvm.internal.Ref
import localization.StringResources
import offercart.OfferCart
import offerdata.OfferPromotion
import offerpromo.OffersPromotionSerializer
import ixsavex.response.AccountDetails
import ixsavex.response.OfferInnerResponseItem
import app.screens3.SubscribeOfferMainScreen
import app.error.SwitchLambda
import tasks.TaskRunner
import app.offers.AddVasFlow
import vas.OfferVasState
import app.offers.SubscribeVasFlow
import vas.ValueCallback

/**
 * Mode 0 subscribes to the selected VAS or bolt-on offer; mode 1 marks the state as
 * processing and adds a plain offer to the cart.
 */
class ServiceCheckTask : () -> Unit {
    /**
     * Set only by the constructor that runs; any value other than 0 takes the else branch.
     */
    val mode: Int
    val vasState: OfferVasState
    /**
     * A null promotion means mode 0 starts no flow and mode 1 adds nothing to the cart.
     */
    val offersPromotionSerializer: OffersPromotionSerializer?

    constructor(vasState: OfferVasState, offersPromotionSerializer: OffersPromotionSerializer?) {
        mode = 1
        this.vasState = vasState
        this.offersPromotionSerializer = offersPromotionSerializer
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val promotion = offersPromotionSerializer
                // equals on a null String? returns false here, so a null promotion or type matches
                // neither "vas" nor "Boltons". Case is ignored, so "VAS" matches.
                val isVas = (promotion as OfferPromotion?)?.offerType.equals("vas", ignoreCase = true)
                val state = vasState
                if (isVas) {
                    // The offer value and sub-heading start empty and are passed as Ref holders,
                    // so the flow works on these same holders.
                    val offerValue = Ref.ObjectRef<String>()
                    offerValue.element = ""
                    val subHeading = Ref.ObjectRef<String>()
                    subHeading.element = ""
                    TaskRunner.run(null, SubscribeVasFlow(state, offerValue, subHeading, null))
                } else if ((promotion as OfferPromotion?)?.offerType.equals("Boltons", ignoreCase = true)) {
                    val offerValue = Ref.ObjectRef<String>()
                    offerValue.element = ""
                    val subHeading = Ref.ObjectRef<String>()
                    subHeading.element = ""
                    val selectedOffer = state.selectedOffer()
                    // The same pixelSize Ref goes to the repository's ValueCallback and to
                    // AddVasFlow, so a value written through the callback lands in the holder the
                    // flow reads.
                    val pixelSize = Ref.ObjectRef<String>()
                    pixelSize.element = ""
                    ((state.dashboardRepository as Lazy<*>).value as DashboardRepository).requestValue(ValueCallback(pixelSize, 0))
                    TaskRunner.run(null, AddVasFlow(state, selectedOffer, pixelSize, offerValue, subHeading, null))
                }
                // Runs after either flow is started, and also when neither type matched.
                state.onVisibilityChange?.invoke(false)
            }

            else -> {
                val state = vasState
                val processing = state.isProcessing
                // Retries compareAndSet until it succeeds. The new value is always true, so the
                // loop ends with isProcessing set whatever it held before.
                while (true) {
                    val current = processing.value
                    if (processing.compareAndSet(current, true)) {
                        break
                    }
                }
                val offer = state.selectedOffer()
                // A null offer or a null type counts as neither kind and takes the cart path.
                if (offer?.offerType?.equals("vas", ignoreCase = true) != true &&
                    offer?.offerType?.equals("Boltons", ignoreCase = true) != true
                ) {
                    val promotion = offersPromotionSerializer
                    if (promotion != null) {
                        val details = promotion as OfferPromotion
                        val offerTitle = details.offerTitle ?: ""
                        val offerSubtitle = details.offerSubtitle ?: ""
                        // Missing fields get fallbacks: offerId, GB value, validity days and hours
                        // default to "0", and the other fields default to "".
                        val offerId = details.offerId ?: "0"
                        val validityLabel = details.validityLabel
                            ?: " " + ((state.strings as Lazy<*>).value as StringResources).text("COMMON_SCREEN_days")
                        val priceLabel = details.priceLabel
                        val priceAmount = details.priceAmount
                        val offerValidityYears = details.offerValidityYears ?: ""
                        val offerValidityMonths = details.offerValidityMonths ?: ""
                        val offerValueYears = details.offerValueYears ?: ""
                        val offerValueYearsText = details.offerValueYears ?: ""
                        val offerValueMonths = details.offerValueMonths ?: ""
                        val offerValueGb = details.offerValueGb ?: "0"
                        val offerValueSms = details.offerValueSms ?: ""
                        val offerValidityDays = details.offerValidityDays ?: "0"
                        val offerValidityHours = details.offerValidityHours ?: "0"
                        val offerValueMb = details.offerValueMb ?: ""
                        val offerValueSec = details.offerValueSec ?: ""
                        // AccountDetails is filled by position. Only the offer id, validity label,
                        // price, and the offer value and validity fields carry promotion data; the
                        // rest are empty or null.
                        val accountDetails = AccountDetails("", "", "", "", "", "", "", "", offerId, "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", validityLabel, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", priceLabel, priceAmount, "", "", "",
                                "", "", offerValidityYears, offerValidityMonths, offerValueYears, offerValueYearsText, offerValueMonths, "", "", "", offerValueGb, offerValueSms, offerValidityDays, offerValidityHours, offerValueMb, offerValueSec, "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, null, null, "",
                                null, null)
                        val subOfferTitleMain = details.subOfferTitleMain ?: ""
                        val item = OfferInnerResponseItem(
                            "", emptyList(), offerTitle, "", offerSubtitle, emptyList(), accountDetails, subOfferTitleMain, null
                        )
                        (Injector.inject(PaymentSessionViewModel::class.java).value as PaymentSessionViewModel).clear()
                        OfferCart.add((state.offerCart as Lazy<*>).value as OfferCart, item)
                        SubscribeOfferMainScreen.instance.controller.open(NavigationCallback(21), SwitchLambda(state, 6))
                    }
                } else {
                    // For a VAS or bolt-on selection no cart item is built, and isProcessing stays
                    // true.
                    state.onVisibilityChange?.invoke(true)
                }
            }
        }
    }

    /**
     * Passing the promotion first selects mode 0; the other constructor, with the state first,
     * selects mode 1.
     */
    constructor(offersPromotionSerializer: OffersPromotionSerializer?, vasState: OfferVasState) {
        mode = 0
        this.offersPromotionSerializer = offersPromotionSerializer
        this.vasState = vasState
    }
}
