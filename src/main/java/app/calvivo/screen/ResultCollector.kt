/*
 * Handles each API result for the offer screen, choosing by kind: 0 fills the validity lists, 1
 * stores a balance amount, and any other kind stores saved offers. Every branch first takes one
 * off the shared SessionClock.count that the RecordTickLambda classes raise, hiding the loader
 * when nothing is left pending. It then passes the response code to PaymentErrors.showError. Only
 * a SuccessResult whose code is not "993" and whose data is non-null changes view-model state.
 */
package app.calvivo.screen

import app.forms.hideLoading
import app.analytics4.SessionClock
import app.debug.DebugText
import app.launcher.CoroutineLauncher
import app.remote2.PaymentErrors
import o.SavedOffersListingBase as SavedOffersListing
import work.space.superapp.data.remote.dto.myob.response.MyobListingResponse as MyobListing
import work.space.superapp.data.remote.dto.myob.response.MyobSubscribePriceResponse
import work.space.superapp.data.remote.dto.myob.response.ValidityItemResponse
import app.remote2.WrappedResponse
import app.net.result.ApiResult
import app.net.result.ErrorResult
import app.net.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * LoadItemsLambda builds this with kind 0; kind is fixed for the collector's life and read on
 * every emit.
 */
class ResultCollector(private val kind: Int, private val owner: OfferViewModel) : FlowCollector<Any?> {

    override suspend fun emit(p1: Any?) {
        when (kind) {
            0 -> {
                // A value that is not an ApiResult throws ClassCastException; an ApiResult that is
                // neither ErrorResult nor SuccessResult reaches the NoWhenBranchMatchedException
                // below.
                val r = p1 as ApiResult<*>
                SessionClock.count = SessionClock.count - 1
                // Example: with two requests started the count is 2. The first result drops it to
                // 1 and launches a 15-second wait, then IdleTimeoutCheckB, which hides the loader
                // if no request started meanwhile. The second result drops it to 0 and hides the
                // loader at once. The clamp keeps an extra result from leaving the count negative.
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch(DelayLambdaB(), IdleTimeoutCheckB())
                }
                when (r) {
                    is ErrorResult<*> -> {
                        val an = r.response as WrappedResponse<*>
                        val d = an.data
                        // A null response code is passed as "0".
                        PaymentErrors.showError(an.responseCode ?: "0", an, true)
                        val resp = d as MyobListing?
                    }
                    is SuccessResult<*> -> {
                        val an = r.response as WrappedResponse<*>
                        val d = an.data
                        // Success responses also go to showError, before the 993 check below.
                        PaymentErrors.showError(an.responseCode ?: "0", an, true)
                        val data = an.data
                        val has993 = an.responseCode == "993"
                        val formResp = data as MyobListing?
                        if (!has993 && formResp != null) {
                            // A non-null listing with a null validityList throws
                            // NullPointerException here.
                            val items = formResp.validityList!!
                            // MyobListItem.onSplitSelected searches this list for the validity
                            // picked on the slider.
                            owner.listState.value = items
                            if (items.isNotEmpty()) {
                                // The first validity is the one picked.
                                owner.usageFlow.value = items[0]
                                if (items.isNotEmpty()) {
                                    val st = owner.tagsState
                                    st.value = items
                                }
                            }
                            val vals = ArrayList<Int>()
                            // Only non-null, non-empty validities are added, and text that is not
                            // a whole number adds 0. Example: "7", "", "30x" give [7, 0].
                            items.forEachIndexed { i, item ->
                                val v = (item as ValidityItemResponse).validity
                                if (v != null && v.length > 0) {
                                    val num = item.validity?.toIntOrNull() ?: 0
                                    vals.add(num)
                                    // firstCount and inited change only when the first item itself
                                    // has a non-empty validity; if item 0 has "" they are left as
                                    // they were.
                                    if (i == 0) {
                                        owner.firstCount.value = item.validity?.toIntOrNull() ?: 0
                                        owner.inited = false
                                    }
                                }
                            }
                            // validityFlow receives a new read-only list, so later changes to vals
                            // do not reach it.
                            owner.validityFlow.value = vals.toList()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val r = p1 as ApiResult<*>
                SessionClock.count = SessionClock.count - 1
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // This kind schedules ::delayWait then ::expiryCheck in place of the
                    // DelayLambda and IdleTimeoutCheck pair.
                    CoroutineLauncher.launch(::delayWait, ::expiryCheck)
                }
                when (r) {
                    is ErrorResult<*> -> {
                        val an = r.response as WrappedResponse<*>
                        val d = an.data
                        PaymentErrors.showError(an.responseCode ?: "0", an, true)
                        val resp = d as MyobSubscribePriceResponse?
                    }
                    is SuccessResult<*> -> {
                        val an = r.response as WrappedResponse<*>
                        val d = an.data
                        PaymentErrors.showError(an.responseCode ?: "0", an, true)
                        val data = an.data
                        // A "993" code leaves all state unchanged even when data is present.
                        val has993 = an.responseCode == "993"
                        val formResp = data as MyobSubscribePriceResponse?
                        if (!has993 && formResp != null) {
                            val text = formResp?.balance
                            if (text != null) {
                                // The logged flag is computed from inputText before it is replaced
                                // below, so it reflects the previous amount.
                                DebugText.of("showLight_ ${(owner.inputText.value.toFloatOrNull() ?: 0.0f) != 0.0f}")
                            }
                            // Text containing "balance" is not stored. Example: "12.50" is stored
                            // and makes _isLoading true; "0.00" is stored and makes it false.
                            if (text != null && text.length > 0 && !(text.contains("balance"))) {
                                owner.inputText.value = text
                                // Text that does not parse as a float counts as zero. The
                                // flag is true only for a nonzero amount.
                                owner._isLoading.update { (owner.inputText.value.toFloatOrNull() ?: 0.0f) != 0.0f }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val r = p1 as ApiResult<*>
                SessionClock.count = SessionClock.count - 1
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Kinds other than 0 and 1 use the DelayLambda and IdleTimeoutCheck pair, both
                    // set to 15000 ms.
                    CoroutineLauncher.launch(DelayLambda(), IdleTimeoutCheck())
                }
                when (r) {
                    is ErrorResult<*> -> {
                        val an = r.response as WrappedResponse<*>
                        val d = an.data
                        PaymentErrors.showError(an.responseCode ?: "0", an, true)
                        val resp = d as SavedOffersListing?
                    }
                    is SuccessResult<*> -> {
                        val an = r.response as WrappedResponse<*>
                        val d = an.data
                        PaymentErrors.showError(an.responseCode ?: "0", an, true)
                        val data = an.data
                        val has993 = an.responseCode == "993"
                        // Saved offers replace the whole offers value; nothing is merged with
                        // earlier results.
                        val formResp = data as SavedOffersListing?
                        if (!has993 && formResp != null) {
                            // A null list of saved offers is stored as it is.
                            owner.offers.value = formResp.myobOffers
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
