package app.contactinfo

import app.dto2.VerifyOtpResponse
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.analytics4.SessionClock
import flows.ApiResult
import flows.ErrorResult
import flows.SuccessResult
import jo.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import launcher.launchPair
import ui2.hideLoading

/**
 * Collects the result of a network call.
 *
 * Decrements the loading counter (hiding the loader once it reaches zero,
 * otherwise scheduling an idle check) and reports the response. On an error
 * whose response code is not "993", it submits failure to the view-model,
 * saves any returned customer details and launches a follow-up coroutine; a success does the same.
 */
class ResultHandler(val owner: ContactInfoViewModel,val state:Int):FlowCollector<Any?>{
   override suspend fun emit(value: Any?) {
       // The two branches differ only in which idle-check pair is scheduled and which follow-up is
       // launched on error.
       when (state) {
           0 -> {
               val it = value as ApiResult<WrappedResponse<*>>
               val repository = owner.repository

               // Each request start increments SessionClock.count, so this decrement balances it
               // once the result arrives.
               SessionClock.count=SessionClock.count - 1

               // The count is clamped at zero so an extra result cannot push it negative. While
               // other requests are still pending, an idle check is scheduled to clear a stalled
               // loader.
               if(SessionClock.count <= 0){
                   SessionClock.count=0
                   hideLoading()
               }else{
                   CoroutineLauncher.launchPair(DelayTimeoutLambda(), { IdleTimeoutCheck(1)(null) })
               }
               when (it) {
                   is SuccessResult<*> -> {

                       // A missing response code is reported as "0".
                       PaymentErrors.showError(it.response?.responseCode ?: "0",it.response , true)
                       val data = it.response.data as VerifyOtpResponse?
                       repository.value
                       // The saved numbers' answer opens the dashboard, as the error branch's follow-up does.
                       owner.submit(false)
                       data?.customerDetails?.let { repository.value.saveCustomerDetails(it) }
                       CoroutineScope(p_2.a).launch { RootGraphInitializer(owner).invoke() }


                   }
                   is ErrorResult<*> -> {

                       PaymentErrors.showError(it.response?.responseCode ?: "0",it.response, true)
                       val errorResponse = it.response
                       val errorData = errorResponse.data as VerifyOtpResponse?
                       // Response code 993 skips the failure handling.
                       val condition = errorResponse?.responseCode == "993"
                       val customerDetails = errorData as? VerifyOtpResponse

                       repository.value

                       // This runs only for errors other than 993. The view-model learns of the
                       // failure first, then any returned customer details are saved and the
                       // follow-up starts.
                       if (!condition) {

                           owner.submit(false)
                           customerDetails?.customerDetails?.let { repository.value.saveCustomerDetails(it) }
                           // This is launched in a separate scope built from p_2.a, not in the
                           // collecting coroutine.
                           CoroutineScope(p_2.a).launch { RootGraphInitializer(owner).invoke() }
                       }
                   }

               }
           }
           else -> {
               val it=value as ApiResult<WrappedResponse<*>>
               val repository = owner.repository

               SessionClock.count=SessionClock.count - 1

               if(SessionClock.count <= 0){
                   SessionClock.count=0
                   hideLoading()
               }else {
                   // The counter handling matches state 0, but InactivityTimeoutWait and
                   // SessionTimeoutCheck are the scheduled pair here.
                   CoroutineLauncher.launchPair(
                       { InactivityTimeoutWait().await() },
                       { SessionTimeoutCheck().check(null) }
                   )
               }
               when (it) {
                   is SuccessResult<*> -> {

                       PaymentErrors.showError(it.response?.responseCode ?: "0",it.response, true)
                       val data = it.response.data as VerifyOtpResponse?
                       repository.value
                       // The saved numbers' answer opens the dashboard, as the error branch's follow-up does.
                       owner.submit(false)
                       data?.customerDetails?.let { repository.value.saveCustomerDetails(it) }
                       CoroutineScope(p_2.a).launch { StartupLauncher(owner).start() }

                   }
                   is ErrorResult<*> -> {

                       PaymentErrors.showError(it.response?.responseCode ?: "0",it.response, true)
                       val errorResponse = it.response
                       val errorData = errorResponse.data as VerifyOtpResponse?
                       // Response code 993 skips the failure handling.
                       val condition = errorResponse?.responseCode == "993"
                       val customerDetails = errorData as? VerifyOtpResponse

                       repository.value

                       if (!condition) {

                           owner.submit(false)
                           customerDetails?.customerDetails?.let { repository.value.saveCustomerDetails(it) }
                           // In this state StartupLauncher replaces RootGraphInitializer as the
                           // follow-up.
                           CoroutineScope(p_2.a).launch { StartupLauncher(owner).start() }
                       }
                   }

               }
           }
       }
    }


}
