/*
 * Holds eleven nullable string fields of one saved wallet entry, filled by
 * SavedCardItemListResponseSerializer through the checking constructor. Three computed properties
 * pass the stored walletMsisdn, name and token through decryptGcm on every read.
 */
package app.recharge

import app.crypto.CryptoUtil.decryptGcm
import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SavedCardItemListResponseSerializer::class)
data class SavedCardItemListResponse(
    val walletId: String?,
    val profileStatus: String?,
    val walletMsisdn: String?,
    val saveDate: String?,
    val name: String?,
    val savedWalletId: String?,
    val msisdn: String?,
    val status: String?,
    val cnic: String?,
    val token: String?,
    val isPrimary: String?
) : BaseDetailItem() {

    // Used by the serializer; every field must have been read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        walletId: String?,
        profileStatus: String?,
        walletMsisdn: String?,
        saveDate: String?,
        name: String?,
        savedWalletId: String?,
        msisdn: String?,
        status: String?,
        cnic: String?,
        token: String?,
        isPrimary: String?
    ) : this(walletId, profileStatus, walletMsisdn, saveDate, name, savedWalletId, msisdn, status, cnic, token, isPrimary) {
        // 2047 sets bits 0 to 10, one per field. Missing only isPrimary leaves seen at 1023, so
        // this throws.
        if (2047 != (seen and 2047)) {
            throwMissingFieldException(seen, 2047, SavedCardItemListResponseSerializer.descriptor)
        }
    }

    /**
     * Null is replaced by an empty string before the call. Nothing is cached, so each access
     * decrypts again, and the same holds for getName and getToken.
     */
    val getWalletMsisdn: String? get() = decryptGcm(walletMsisdn ?: "")

    val getName: String? get() = decryptGcm(name ?: "")

    val getToken: String? get() = decryptGcm(token ?: "")

}
