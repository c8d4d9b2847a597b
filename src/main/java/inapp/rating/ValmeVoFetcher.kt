/*
 * Reads the cached response for the rating fetch path, decodes its wrapper and then the inner
 * payload string, and sends one result to the producer scope. A decoded payload yields
 * SuccessResult; a null payload or an exception thrown while reading or decoding yields
 * ErrorResult with error "995".
 */
package inapp.rating

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import valmevo.ValmeVoResponse
import kotlinx.coroutines.channels.ProducerScope
import result.ErrorResult
import result.SuccessResult
import app.json.decode

class ValmeVoFetcher(private val source: ApiHelper) {
    suspend fun fetch(scope: ProducerScope<Any>) {
       with(source) {
           try {
               // The cached body is decoded twice: the wrapper holds the payload as a string,
               // which is then decoded as ValmeVoResponse.
               val responseString = json.decode(getCachedResponse("3scale_onboarding/onboarding/rating/fetch","", ScreenMode.NORMAL),WrappedResultResponse.serializer()).responseString
               if(responseString!=null) {
                  val valmeVoResponse = json.decode(responseString,ValmeVoResponse.serializer()) as ValmeVoResponse
                  return@with scope.send(SuccessResult(WrappedResponse(response = valmeVoResponse,requestString = "3scale_onboarding/onboarding/rating/fetch")))
               }
               // Reached when the wrapper carries no payload string.
               return@with scope.send(ErrorResult(WrappedResponse<ValmeVoResponse>(response = null,requestString = "3scale_onboarding/onboarding/rating/fetch",error = "995")))
           } catch (e: Exception) {
               e.toString()
           }
           // Reached only after the catch, because both sends inside the try return from the with
           // block.
           return@with scope.send(ErrorResult(WrappedResponse<ValmeVoResponse>(response = null,requestString = "3scale_onboarding/onboarding/rating/fetch",error = "995")))
       }
    }
}
