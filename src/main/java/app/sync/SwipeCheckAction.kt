package app.sync

import app.dashboard.FamilyService
import app.crypto.CryptoUtil
import app.leads.LeadGenratonModel
import app.remote2.Environment2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import payment.PaymentCall
import work.space.superapp.domain.models.base.BaseRequestModel

/** The body of the lead submitted at the end of checkout. */
@Serializable
data class LeadSubmitRequest(
    val name: String,
    val mobile: String,
    val accountNumber: String,
    val email: String,
    val deliveryType: String,
)

class LeadSubmitModel(private val request: LeadSubmitRequest) : BaseRequestModel() {
    override fun toRequestModel() = request
}

/**
 * submitPayment's step: posts the lead (the model holds name, mobile and account number in that order).
 * The path of this call is nowhere in the app, so the setting backend.leadGenerationPath names it; unset, no
 * call is made and the step ends with the generic error text. An answer sets [isSuccess] for code "200"
 * and [message] to its description.
 */
class SwipeCheckAction(
    private val viewModel: CheckoutViewModel,
    private val lead: LeadGenratonModel,
    private val isSuccess: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val email: String?,
    private val deliveryType: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.getOrderRepository().apiHelper
        val path = CryptoUtil.setting("backend.leadGenerationPath")
        if (path.isEmpty()) {
            isSuccess.element = false
            message.element = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            return
        }
        val (name, mobile, accountNumber) = lead
        val model = LeadSubmitModel(LeadSubmitRequest(name, mobile, accountNumber, email ?: "", deliveryType ?: ""))
        FamilyService.collect(PaymentCall(api, path, model, LeadSubmitRequest.serializer(), JsonElement.serializer(), Environment2())()) { answer ->
            isSuccess.element = answer.responseCode == "200"
            message.element = answer.responseDesc ?: ""
        }
    }
}
