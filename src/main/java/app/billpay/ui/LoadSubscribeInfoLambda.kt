/*
 * Builds a SubscribePackageOffersModel from the repository's selected offer, the device
 * manufacturer and model and the given offer list. It sends the model through the wallet API and
 * collects each answer with LoginResultMapper in variant 2. Missing text falls back to "0", "" or
 * "-".
 */
package app.billpay.ui

import android.os.Build
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import offers2.SubscribePackageOffersModel
import dto.ixsavex.request.VasOfferList
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class LoadSubscribeInfoLambda(
    private val viewModel: BillPaymentViewModel,
    private val offerList: ArrayList<VasOfferList>,
    private val allowed: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val err = viewModel.billRepo.selectedOffer()
        val recAp = err?.let { item ->
            val attrs = item.attributes
            val active = AppUtils.isWithinValidity(item)
            val attrType = attrs?.type
            // Cases are tried in order. Type "1" and valid takes primaryApId. Type "1", flag "1"
            // and expired takes secondaryApId. Type "1", flag "0" and expired takes primaryApId.
            // Anything else, null attributes included, takes secondaryApId. Each case defaults to
            // "0", and no selected offer gives "".
            when {
                attrs != null && attrType != null && attrType == "1" && active ->
                    attrs.primaryApId ?: "0"
                attrs?.type != null && attrs.flag != null && attrs.type == "1" &&
                    attrs.flag == "1" && !active ->
                    attrs.secondaryApId ?: "0"
                attrs?.type != null && attrs.flag != null && attrs.type == "1" && attrs.flag == "0" ->
                    attrs.primaryApId ?: "0"
                else ->
                    attrs?.secondaryApId ?: "0"
            }
        } ?: ""

        val err2 = viewModel.billRepo.selectedOffer()
        val ecareNameEn = err2?.let { item ->
            item.attributes?.ecareNameEn ?: ""
        } ?: ""

        val err3 = viewModel.billRepo.selectedOffer()
        val ecareNameUr = err3?.let { item ->
            item.attributes?.ecareNameUr ?: ""
        } ?: ""

        val manufacturer = Build.MANUFACTURER ?: "-"
        val model = Build.MODEL ?: "-"
        val offer = SubscribePackageOffersModel(
            recAp, ecareNameEn, ecareNameUr, manufacturer, model,
            offerList, viewModel.billRepo.selectedOffer()?.id ?: ""
        )
        // allowed is passed as both successFlag and shouldSubscribe, so the mapper's follow-up
        // runs only when that same response's code is "200".
        viewModel.walletApi.subscribeOffers(offer)
            .onStart(SessionRefresher())
            .collect(LoginResultMapper(allowed, allowed, viewModel, 2))
    }
}
