/*
 * Holds the inputs of an OTP generation request and copies them into a GenerateOtpRequest in
 * toRequestModel, adding autoFetchHash. That hash is the app signature hash passed through
 * CryptoUtil.encryptGcm, computed once when the model is built, and equals, hashCode and toString
 * cover it along with the three inputs.
 */
package app.otp4

import app.analytics4.AppSignatureReader
import app.crypto.CryptoUtil
import app.login.otp.GenerateOtpRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/**
 * ixviVanMsisdn may be left out and then stays null; loginId must be passed, even if only as null.
 */
class GenerateOtpRequestModel(useCase:String,loginId:String?, ixviVanMsisdn:String? = null,)
    : BaseRequestModel(){
    override fun toRequestModel(): GenerateOtpRequest {
        return GenerateOtpRequest(
            useCase = useCase,
            loginId = loginId,
            ixviVanMsisdn = ixviVanMsisdn,
            autoFetchHash = autoFetchHash
        )
    }

val useCase:String = useCase
val loginId:String? = loginId
val ixviVanMsisdn:String? = ixviVanMsisdn
val autoFetchHash:String? = CryptoUtil.encryptGcm(
    AppSignatureReader.signatureHash
)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateOtpRequestModel) return false

        if (useCase != other.useCase) return false
        if (loginId != other.loginId) return false
        if (ixviVanMsisdn != other.ixviVanMsisdn) return false
        if (autoFetchHash != other.autoFetchHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = useCase.hashCode()
        // Null fields add 0 to the hash.
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (ixviVanMsisdn?.hashCode() ?: 0)
        result = 31 * result + (autoFetchHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenerateOtpRequestModel(useCase=$useCase, loginId=$loginId, ixviVanMsisdn=$ixviVanMsisdn, autoFetchHash=$autoFetchHash)"
    }
}
