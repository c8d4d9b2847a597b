/*
 * Sends the given offer's attributes, name, id and price as a UnicaModel through
 * walletApi.subscribeUnica, then collects the resulting flow with LoginResultMapper, which
 * receives the same flag reference twice.
 */
package app.billpay.ui

import ixsavex.response.OfferInnerResponseItem
import app.unica.UnicaModel
import kotlin.jvm.internal.Ref

internal class DashboardFetchLambda(
    private val owner: PaymentViewModel,
    private val info: OfferInnerResponseItem?,
    private val flag: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        // A null offer or attribute turns that field into an empty string; offerCode is sent twice
        // and the last field is always empty.
        owner.walletApi.subscribeUnica(
            UnicaModel(
                info?.attributes?.campaignCode ?: "", info?.attributes?.offerCode ?: "",
                info?.attributes?.title ?: "", info?.attributes?.treatmentCode ?: "",
                info?.attributes?.interactionPoint ?: "", info?.attributes?.cellCode ?: "",
                info?.attributes?.category ?: "", info?.attributes?.subCategory ?: "",
                info?.name ?: "", info?.id ?: "", info?.price ?: "",
                info?.attributes?.offerCode ?: "", ""
            )
        ).collect(LoginResultMapper(flag, flag, owner, 0))
    }
}
