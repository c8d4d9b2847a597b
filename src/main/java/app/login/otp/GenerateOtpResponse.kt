/*
 * Deserializes an OTP response in which email, msisdn, otpLength, showUpdateContactDetails and
 * subscriberType stay private as received and are read only through getters that pass them to
 * decryptGcm, while the other five fields are exposed as received. equals and hashCode work on all
 * ten raw fields, so two responses match when their received values match, not their decrypted
 * ones. As a plain class it gets no generated equals, hashCode or toString, so those are written
 * out here.
 */
package app.login.otp

import app.crypto.CryptoUtil.decryptGcm
import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GenerateOtpResponse(
    @SerialName(value = "email")
    private val email: String?,
    @SerialName(value = "msisdn")
    private val msisdn: String?,
    @SerialName(value = "otp")
    val otp: String?,
    @SerialName(value = "otpLength")
    private val otpLength: String?,
    @SerialName(value = "username")
    val username: String?,
    @SerialName(value = "countdownTimeSec")
    val countdownTimeSec: String?,
    @SerialName(value = "showUpdateContactDetails")
    private val showUpdateContactDetails: String?,
    @SerialName(value = "network")
    val network: String?,
    @SerialName(value = "subscriberType")
    private val subscriberType: String?,
    @SerialName(value = "duplicateCnic")
    val duplicateCnic: String?
) : BaseDetailItem() {

    val getEmail: String
        @JvmName(name = "getEmail")
        get() = decryptGcm(email ?: "")

    val getMsisdn: String
        @JvmName(name = "getMsisdn")
        get() = decryptGcm(msisdn ?: "")

    /**
     * otpLength is still a String after decryption, so callers must parse it themselves.
     */
    val getOtpLength: String
        @JvmName(name = "getOtpLength")
        get() = decryptGcm(otpLength ?: "")

    val getShowUpdateContactDetails: String
        @JvmName(name = "getShowUpdateContactDetails")
        get() = decryptGcm(
            showUpdateContactDetails
                ?: ""
        )

    val getSubscriberType: String
        @JvmName(name = "getSubscriberType")
        get() = decryptGcm(subscriberType ?: "")

    /**
     * Compares raw encrypted values field by field and ignores any state held in BaseDetailItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GenerateOtpResponse) return false
        if (email != other.email) return false
        if (msisdn != other.msisdn) return false
        if (otp != other.otp) return false
        if (otpLength != other.otpLength) return false
        if (username != other.username) return false
        if (countdownTimeSec != other.countdownTimeSec) return false
        if (showUpdateContactDetails != other.showUpdateContactDetails) return false
        if (network != other.network) return false
        if (subscriberType != other.subscriberType) return false
        if (duplicateCnic != other.duplicateCnic) return false
        return true
    }

    /**
     * Folds the same ten fields in the same order as equals, multiplying by 31 and counting null
     * as 0, so equal objects hash alike; all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (msisdn?.hashCode() ?: 0)
        result = 31 * result + (otp?.hashCode() ?: 0)
        result = 31 * result + (otpLength?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (countdownTimeSec?.hashCode() ?: 0)
        result = 31 * result + (showUpdateContactDetails?.hashCode() ?: 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (subscriberType?.hashCode() ?: 0)
        result = 31 * result + (duplicateCnic?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private fields as raw encrypted text with a Temp suffix on their labels, and the
     * public fields as received.
     */
    override fun toString(): String {
        return ("GenerateOtpResponse(emailTemp=$email, msisdnTemp=$msisdn, otp=$otp, " + "otpLengthTemp=$otpLength, " +
                "username=$username, countdownTimeSec=$countdownTimeSec, " +
                "showUpdateContactDetailsTemp=$showUpdateContactDetails, network=$network, " +
                "subscriberTypeTemp=$subscriberType, duplicateCnic=$duplicateCnic)")
    }

}
