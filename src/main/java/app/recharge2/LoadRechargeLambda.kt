package app.recharge2

import app.remote2.AppSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import otp.OtpRequestData

class LoadRechargeLambda(
    private val viewModel: RechargeViewModel,
    private val succeeded: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val reloadOnEmpty: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Saves the OTP entered for the secondary number. The succeeded ref is also passed as
     * autoRefresh, so emit0 branches on whether the code was 200.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sessionManager.value.saveRecord(
            OtpRequestData(
                msisdn = AppSession.secondaryMsisdn,
                otp = viewModel.otpInput.value,
                networkId = viewModel.defaultProvider,
                null,
            ),
        ).onStart(TimestampRecorder())
            .collect(ResultHandler2(succeeded, message, viewModel, succeeded, reloadOnEmpty))
    }
}
