/*
 * Requests an unlockProfile OTP for the given profile through the app config entry's search,
 * showing an unlock loader at the start of the flow. OtpResultCollector receives new flag and
 * message refs, each passed twice, plus the profile id and host.
 */
package app.home

import app.otp4.GenerateOtpRequestModel
import app.profile.OtpResultCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

class ProfileUnlockTask(
    private val host: DashboardViewModel,
    private val profileId: String
) {

    suspend operator fun invoke() {
        val messageRef = Ref.ObjectRef<String>()
        // The message starts as an empty string, not null.
        messageRef.element = ""
        val flagRef = Ref.BooleanRef()
        val entry = host.appConfig.value
        val request = GenerateOtpRequestModel("unlockProfile", profileId)
        entry.search(request)
            .onStart(UnlockLoadingStart())
            .collect(OtpResultCollector(flagRef, messageRef, flagRef, messageRef, profileId, host, 11))
    }
}
