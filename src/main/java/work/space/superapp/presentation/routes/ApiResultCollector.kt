/*
 * Consumes each API result emitted by a flow and applies the same UI side effects to both error
 * and success results, reading the wrapped response from cacheResponse on error and from
 * responseData on success. For each result it first releases one unit of the shared loader count
 * that loaderStart raised, then writes whether the response code is "200" into the caller's
 * apiCode flag, then optionally hands the response to ErrorDialogHandler. On success, when
 * lambdaApiCode is set, it reads offer attributes from the payload and, on the main dispatcher,
 * opens a VAS, bolton or Ixvezo offer on the screen or falls back to the dashboard.
 */
package work.space.superapp.presentation.routes

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import offers.GetOfferAtlasResponse
import offers.backFunction

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Both Ref.BooleanRef parameters are shared with the caller: apiCode is written here after every
 * result, while lambdaApiCode is only read, so the caller must set it before the result arrives.
 */
class ApiResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val apiCode: Ref.BooleanRef,
    private val lambdaApiCode: Ref.BooleanRef,
    private val screen: MoveRouteScreen
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        when (value) {
        is BaseResult.Error -> {
            // The decrement runs only when showLoader is true, matching loaderStart, which
            // increments only under the same flag; otherwise the counter would drift.
            if (showLoader) {
                loaderCount--
                logE("$loaderCount", "currentCount_")

                // Clamping to zero keeps a surplus result from driving the count negative, so the
                // next loaderStart begins again from one.
                if (loaderCount <= 0) {
                    loaderCount = 0
                    hideLoading()
                } else {
                    // While other requests still hold the loader, it is hidden anyway after the
                    // 15-second delay only if no loaderStart has run in the last 15,000 ms: with
                    // loaderStart at 0 s and 5 s and this result at 1 s, the check near 16 s sees
                    // 11,000 ms and keeps the loader.
                    launchOnIOWithMainCompletion({
                        delay(15_000)
                    }, {
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15_000}", "currentCount_")
                        if (currentTime - timeInLong > 15_000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    })
                }
            }

            // A missing response code becomes "0", so apiCode ends false both for absent codes and
            // for any code other than exactly "200".
            CodeDescription(
                code = value.cacheResponse.responseCode ?: "0", desc = value.cacheResponse.responseDesc
            ).also { codeDescription ->
                apiCode.element = codeDescription.code == "200"
            }

            // The dialog handler receives the code with the same "0" default and whether a loader
            // was shown for this call.
            if (showDialog) {
                ErrorDialogHandler.errorHandle(
                    code = value.cacheResponse.responseCode ?: "0", responseData = value.cacheResponse, loading = showLoader

                )
            }

            val responseData = value.cacheResponse.data as GetOfferAtlasResponse?

            CoroutineScope(Dispatchers.Main).launch {
                // Offer handling never runs for error results
                if (lambdaApiCode.element && false) {

                    logE("$responseData", "__PP221")
                    responseData?.offerAttributes.let { attributesList ->
                        if (attributesList != null) {
                            if (attributesList.service != null && attributesList.service!!.contains(
                                    "VAS",
                                    true
                                )
                            ) {
                                screen.showVasOffer(attributesList)
                            } else if (attributesList.service != null && attributesList.service!!.contains(
                                    "bolton",
                                    true
                                )
                            ) {

                                screen.invoke(attributesList)
                            } else if (attributesList.service != null && attributesList.service!!.contains(
                                    "Ixvezo",
                                    true
                                )
                            ) {
                                val ixveZo3 =
                                    attributesList.attributes?.ixveZoSubscribable.equals(
                                        "1",
                                        true
                                    ) || attributesList.attributes?.ixveZoSubscribedOwner.equals(
                                        "1",
                                        true
                                    ) || attributesList.attributes?.ixveZoSubscribedChild.equals(
                                        "1",
                                        true
                                    )

                                screen.showIxveZoOffer(attributesList, ixveZo3, true)

                            } else {
                                MoveRouteScreen.contextOf(screen).apply {
                                    backFunction(this, attributesList)
                                }
                                MoveRouteScreen.navHostOf(screen)(
                                    HomeGraph.DashboardRoute.route.getRouteForNavigation(),
                                    popUpTo = ""
                                )

                            }
                        }
                    }

                }
            }

        }

        is BaseResult.Success -> {
            // Same loader release as the error branch: one decrement per result, clamped at zero,
            // with a delayed check when other requests remain outstanding.
            if (showLoader) {
                loaderCount--
                logE("$loaderCount", "currentCount_")
                if (loaderCount <= 0) {
                    loaderCount = 0
                    hideLoading()
                } else {
                    launchOnIOWithMainCompletion({
                        delay(15_000)
                    }, {
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15_000}", "currentCount_")
                        if (currentTime - timeInLong > 15_000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    })
                }
            }

            // For a success result the code comes from responseData; a success carrying a code
            // other than "200" still sets apiCode to false.
            CodeDescription(
                code = value.responseData.responseCode ?: "0", desc = value.responseData.responseDesc


            ).also { codeDescription ->
                apiCode.element = codeDescription.code == "200"
            }


            if (showDialog) {
                ErrorDialogHandler.errorHandle(
                    code = value.responseData.responseCode ?: "0",
                    responseData = value.responseData,
                    loading = showLoader

                )
            }

            val responseData = value.responseData.data as GetOfferAtlasResponse?

            CoroutineScope(Dispatchers.Main).launch {
                // Offer routing runs only when the caller has set lambdaApiCode and the response
                // code is not "993"; it runs in a separate coroutine on the main dispatcher, not
                // inside emit itself.
                if (lambdaApiCode.element && value.responseData.responseCode != "993") {

                    logE("$responseData", "__PP221")
                    // let is applied to a possibly null value, so the inner null check is what
                    // skips routing when the payload or its offerAttributes is absent.
                    responseData?.offerAttributes.let { attributesList ->
                        if (attributesList != null) {
                            // Services are matched case-insensitively in the order VAS, bolton,
                            // Ixvezo, and the first match wins; a "VAS_bolton" service opens the
                            // VAS offer.
                            if (attributesList.service != null && attributesList.service!!.contains(
                                    "VAS",
                                    true
                                )
                            ) {
                                screen.showVasOffer(attributesList)
                            } else if (attributesList.service != null && attributesList.service!!.contains(
                                    "bolton",
                                    true
                                )
                            ) {

                                screen.invoke(attributesList)
                            } else if (attributesList.service != null && attributesList.service!!.contains(
                                    "Ixvezo",
                                    true
                                )
                            ) {
                                // ixveZo3 is true when any of the subscribable, subscribed-owner
                                // or subscribed-child attributes equals "1" ignoring case; a null
                                // attributes object or null field compares as false, so for
                                // example only owner "1" still gives true.
                                val ixveZo3 =
                                    attributesList.attributes?.ixveZoSubscribable.equals(
                                        "1",
                                        true
                                    ) || attributesList.attributes?.ixveZoSubscribedOwner.equals(
                                        "1",
                                        true
                                    ) || attributesList.attributes?.ixveZoSubscribedChild.equals(
                                        "1",
                                        true
                                    )

                                screen.showIxveZoOffer(attributesList, ixveZo3, true)

                            } else {
                                // Reached when service is null or matches none of the three names:
                                // backFunction gets the screen's context and the attributes, then
                                // the screen's nav host navigates to the dashboard route.
                                MoveRouteScreen.contextOf(screen).apply {
                                    backFunction(this, attributesList)
                                }
                                MoveRouteScreen.navHostOf(screen)(
                                    HomeGraph.DashboardRoute.route.getRouteForNavigation(),
                                    popUpTo = ""
                                )

                            }
                        }
                    }

                }
            }
        }
        }
    }
}
