/*
 * Collects API results from a request flow and turns each one into a follow-up UI action, choosing
 * by kind: 0 builds an offer/bundle detail action, 1 handles a bolt-on subscribe response, and any
 * other value handles a dashboard offer. Every branch first decrements the shared
 * SessionClock.pendingRequests counter that SessionTimestampRecorder and SessionRefreshCollector
 * raise at flow start. It then copies the response message and code into titleRef and codeRef,
 * which the follow-up actions read. Kind 1 and the remaining kinds also clear the cached operator
 * dashboard before handing off.
 */
package app.offers

import app.remote2.AppSession
import api.ResponseCodeHandler
import app.analytics4.SessionClock
import app.request.BaseDetailItem as OfferBundle
import dashboard.DashboardOffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.ApiResult
import result.ResultError
import result.ResultSuccess
import launcher.CoroutineLauncher
import launcher.launchSequence
import launcher.launchTask
import ui.LoadingOverlay
import dto.vas.response.BoltonSubscribeResponse

/**
 * The four refs are shared with the caller and with the actions created here; the primary
 * constructor takes holder third and an explicit kind.
 */
class DashboardFetchCollector(
    val titleRef: Ref.ObjectRef<String>,
    val codeRef: Ref.ObjectRef<String>,
    val holder: HttpUrlHolder,
    val bundleRef: Ref.ObjectRef<String>,
    val offerRef: Ref.ObjectRef<String>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Holds the same path as the PTCL dashboard key built inline below; only the error branch of
     * the last kind reads this field.
     */
    private val mytries = "3scale_dashboard/dashboard/get/ptcl"

    /**
     * Sets kind to 0 and takes holder last; OfferFetchCoroutine passes titleRef and codeRef again
     * as bundleRef and offerRef, so the detail action reads the same two refs this collector
     * writes.
     */
    constructor(
        titleRef: Ref.ObjectRef<String>,
        codeRef: Ref.ObjectRef<String>,
        bundleRef: Ref.ObjectRef<String>,
        offerRef: Ref.ObjectRef<String>,
        holder: HttpUrlHolder,
    ) : this(titleRef, codeRef, holder, bundleRef, offerRef, 0)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not an ApiResult throws ClassCastException here, before the
                // counter is touched.
                val resp = value as ApiResult
                (--SessionClock.pendingRequests).toString()
                // Clamps at zero: with the counter at 0, a stray emission makes it -1, which is
                // reset to 0, and the overlay is hidden.
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    LoadingOverlay.hide()
                } else {
                    // Requests are still outstanding, so a 15-second DelayedSessionReset is paired
                    // with SessionTimeoutCheck, which zeroes the counter and hides the overlay
                    // only if more than 15000 ms have passed since the last request started.
                    CoroutineLauncher.launchSequence(DelayedSessionReset(), SessionTimeoutCheck())
                }
                val action = when (resp) {
                    is ResultSuccess -> {
                        val response = resp.response
                        val code = response.code
                        // An absent message becomes an empty title and an absent code becomes "0";
                        // OfferBundleDetailAction treats only a non-empty title with code "200" as
                        // success.
                        titleRef.element = response.message ?: ""
                        codeRef.element = code ?: "0"
                        ResponseCodeHandler.handle(code ?: "0", response, true)
                        // Null data stays null, while data of another type throws on this cast.
                        val bundle = resp.response.data as OfferBundle?
                        OfferBundleDetailAction(bundleRef, offerRef, bundle, holder)
                    }
                    is ResultError -> {
                        // The error branch fills the refs and builds the same action as the
                        // success branch, so the detail action alone decides from the code whether
                        // to navigate.
                        val response = resp.response
                        val code = response.code
                        titleRef.element = response.message ?: ""
                        codeRef.element = code ?: "0"
                        ResponseCodeHandler.handle(code ?: "0", response, true)
                        val failed = resp.response
                        val data = failed.data
                        failed.code == "993"
                        val bundle = data as OfferBundle?
                        OfferBundleDetailAction(bundleRef, offerRef, bundle, holder)
                    }
                }
                // Runs the action in a fresh scope on the Main dispatcher, where it may change the
                // selected offer and navigate.
                CoroutineScope(Dispatchers.Main).launch(block = action)
            }
            1 -> {
                val resp = value as ApiResult
                (--SessionClock.pendingRequests).toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    LoadingOverlay.hide()
                } else {
                    // Same counter handling as kind 0, but paired with SessionIdleDelay, a
                    // 15-second wait, and SessionIdleCheck.
                    CoroutineLauncher.launchSequence(SessionIdleDelay(), SessionIdleCheck())
                }
                val handler = when (resp) {
                    is ResultSuccess -> {
                        val response = resp.response
                        val code = response.code
                        titleRef.element = response.message ?: ""
                        codeRef.element = code ?: "0"
                        ResponseCodeHandler.handle(code ?: "0", response, true)
                        val offer = resp.response.data as BoltonSubscribeResponse?
                        val dashboard = if (AppSession.getOperator().lowercase() == "PTCL".lowercase()) {
                            "3scale_dashboard/dashboard/get/ptcl"
                        } else {
                            "3scale_dashboard/dashboard/get/bridavex"
                        }
                        // The cache key depends on the operator compared case-insensitively:
                        // "ptcl" or "PTCL" clears the ptcl path, and any other operator clears the
                        // bridavex path; the second argument is an empty string.
                        holder.apiCache.value.clear(dashboard, "")
                        // Passes bundleRef and offerRef into the handler's codeRef and titleRef
                        // slots, in that order.
                        OfferResultHandler(bundleRef, offerRef, offer, holder)
                    }
                    is ResultError -> {
                        val response = resp.response
                        val code = response.code
                        titleRef.element = response.message ?: ""
                        codeRef.element = code ?: "0"
                        ResponseCodeHandler.handle(code ?: "0", response, true)
                        val failed = resp.response
                        val data = failed.data
                        failed.code == "993"
                        val offer = data as BoltonSubscribeResponse?
                        val dashboard = if (AppSession.getOperator().lowercase() == "PTCL".lowercase()) {
                            "3scale_dashboard/dashboard/get/ptcl"
                        } else {
                            "3scale_dashboard/dashboard/get/bridavex"
                        }
                        holder.apiCache.value.clear(dashboard, "")
                        OfferResultHandler(bundleRef, offerRef, offer, holder)
                    }
                }
                // Handed to CoroutineLauncher.launchTask with a null first argument instead of
                // being launched in a Main scope.
                CoroutineLauncher.launchTask(null, handler)
            }
            else -> {
                val resp = value as ApiResult
                (--SessionClock.pendingRequests).toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    LoadingOverlay.hide()
                } else {
                    // Uses the dashboard-specific delay and check pair while requests are still
                    // pending.
                    CoroutineLauncher.launchSequence(DashboardIdleDelay(), DashboardIdleCheck())
                }
                val handler = when (resp) {
                    is ResultSuccess -> {
                        val response = resp.response
                        val code = response.code
                        titleRef.element = response.message ?: ""
                        codeRef.element = code ?: "0"
                        ResponseCodeHandler.handle(code ?: "0", response, true)
                        val offer = resp.response.data as DashboardOffer?
                        val dashboard = if (AppSession.getOperator().lowercase() == "PTCL".lowercase()) {
                            "3scale_dashboard/dashboard/get/ptcl"
                        } else {
                            "3scale_dashboard/dashboard/get/bridavex"
                        }
                        holder.apiCache.value.clear(dashboard, "")
                        DashboardOfferResultHandler(bundleRef, offerRef, offer, holder)
                    }
                    is ResultError -> {
                        val response = resp.response
                        val code = response.code
                        titleRef.element = response.message ?: ""
                        codeRef.element = code ?: "0"
                        ResponseCodeHandler.handle(code ?: "0", response, true)
                        val failed = resp.response
                        val data = failed.data
                        failed.code == "993"
                        val offer = data as DashboardOffer?
                        val dashboard = if (AppSession.getOperator().lowercase() != "PTCL".lowercase()) {
                            "3scale_dashboard/dashboard/get/bridavex"
                        } else {
                            // The condition is negated relative to the success branch, so PTCL
                            // still maps to the ptcl path through mytries.
                            mytries
                        }
                        holder.apiCache.value.clear(dashboard, "")
                        DashboardOfferResultHandler(bundleRef, offerRef, offer, holder)
                    }
                }
                CoroutineLauncher.launchTask(null, handler)
            }
        }
    }
}
