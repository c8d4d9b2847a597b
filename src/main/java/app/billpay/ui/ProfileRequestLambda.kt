package app.billpay.ui

import android.content.Context
import device.DeviceInfo
import encoding.RequestEncoder
import request.ProfileRequest

class ProfileRequestLambda(
    private val state: BillPayState,
    private val callback: (String) -> Unit,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // fetch may return null, so every read of info below is null-safe.
        val info = state.profileInfoSource.fetch()
        // Anything that is not reported as prepaid is treated as postpaid
        if (info?.accountType.equals("prepaid", ignoreCase = true)) {
            state.connectionType = "prepaid"
            state.billingType = "prepaid"
        } else {
            state.connectionType = "postpaid"
            state.billingType = "postpaid"
        }
        // A missing profile or account number becomes an empty string, never null.
        state.customerNumber = info?.accountNumber ?: ""
        // Arguments are positional, so their order must match ProfileRequest's parameters. A swap
        // of two same-typed values still compiles.
        val request = ProfileRequest(
            state.userId,
            state.sessionId,
            state.languageCode,
            state.city,
            DeviceInfo.deviceId(context).trim(),
            state.planId,
            state.connectionType,
            state.billingType,
            state.customerNumber,
            state.planName,
            state.planValidity,
            state.planPrice,
            info?.planCode ?: "sd",
            state.bundleId,
            state.bundleName,
            state.deviceModel,
            state.latitude,
            state.longitude,
            state.networkType,
            "bundle",
            state.platform,
            state.appVersion,
            null,
            null,
        )
        callback(RequestEncoder.encodeProfileRequest(request))
    }
}
