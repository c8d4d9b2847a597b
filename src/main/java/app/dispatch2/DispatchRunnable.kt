/*
 * Runs one of several background tasks behind a single Runnable. The constructor stores three
 * untyped operands and a kind code, and run() casts the operands to the types that kind expects,
 * then does the matching work. The work includes loading emoji metadata, handling an intent and
 * completing a task, ending a view transition, and querying billing through reflection proxies. It
 * also forwards to session and event-logger helpers, wraps trace, network or gauge records into a
 * PerfMetric for a transport, and logs personalization assignments. Callers must pass operands in
 * the exact order and types each kind casts to, or run() throws ClassCastException.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.f0_2

import analytics.AnalyticsConnector
import analytics.AnalyticsConnectorImpl
import billing.BillingClientWrapper
import billing.BillingQuery
import billing.HistoryListenerHandler
import billing.ListenerInvocationHandler
import billing.ParamsBillingWrapper
import billing.ReflectionCalls
import callbacks.LoadCallback
import com.google.firebase.perf.session.SessionManager
import com.tiktok.appevents.TTAppEventLogger
import configs.ConfigContainer
import crashshield.CrashShield
import emojiconfig.DefaultConfigs
import messaging.IntentHandler
import metrics.AppState
import metrics.GaugeRecord
import metrics.NetworkRequestRecord
import metrics.PerfMetric
import metrics.TraceRecord
import personalization.Personalization
import providers.Provider
import sessions.PerfSession
import tasks.CompletionSource
import transitions.FragmentTransitions
import transitions.TransitionImpl
import transport.MetricTransport

import java.lang.reflect.Proxy
import java.util.concurrent.ThreadPoolExecutor

import org.json.JSONObject

/**
 * The operands are typed Any? because their meaning depends wholly on kind. Any kind outside 0 to
 * 10 falls to the last branch, so an unknown code is not rejected; its operands are cast as
 * Personalization, String and ConfigContainer.
 */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    // Loads the emoji metadata on the given executor and reports failures to the callback.
    private fun loadEmojiMetadata() {
        // These casts sit outside the try, so a wrong operand type escapes run() instead of
        // reaching callback.onFailed.
        val loader = first as BackgroundLoader
        val callback = second as LoadCallback
        val executor = third as ThreadPoolExecutor
        try {
            val config = DefaultConfigs.create(loader.context)
            // A null config is turned into an exception so it takes the same catch path as any
            // other failure: the callback hears of it once and the executor is shut down.
            if (config == null) {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }
            val fontLoader = config.metadataLoader as FontRequestLoader
            // The executor is written while holding the loader's own lock, which orders this write
            // with any other code that takes the same lock.
            synchronized(fontLoader.lock) { fontLoader.executor = executor }
            (config.metadataLoader as MetadataLoader).load(LoaderCallback(callback, executor))
        } catch (ex: Throwable) {
            // On failure the executor is shut down so its threads do not stay alive. On success it
            // is left running and handed to LoaderCallback with the callback.
            callback.onFailed(ex)
            executor.shutdown()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                loadEmojiMetadata()
            }

            1 -> {
                val handler = first as IntentHandler
                val intent = second as Intent
                val completion = third as CompletionSource

                try {
                    // The finally block completes the CompletionSource with a null result even
                    // when handle throws, so anything waiting on its task is released; the
                    // exception still propagates out of run().
                    handler.handle(intent)
                } finally {
                    completion.setResult(null)
                }
            }

            2 -> {
                val container = first as ViewGroup
                val view = second as View
                val fragmentStateManager = third as androidx.fragment.app.c_2

                // The view's pending removal transition in the container is ended first, and only
                // then is the state manager passed on.
                container.endViewTransition(view)
                fragmentStateManager.c.a.c(fragmentStateManager)
            }

            3 -> {
                val inState = first as f0_2
                val outState = second as f0_2
                val container = third as androidx.fragment.app.g_2

                val inFragment = inState.c
                val outFragment = outState.c
                val isPop = container.o
                val transitionImpl: TransitionImpl? = FragmentTransitions.impl
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }

            4 -> {
                val wrapper = first as BillingClientWrapper
                val query = second as BillingQuery
                val callback = third as Runnable
                // Billing is guarded at two levels, the wrapper class and the wrapper instance.
                // Once the class is marked as crashing, kind 4 does nothing, and the callback is
                // not run from here.
                if (!CrashShield.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.listenerClass
                        // The proxy implements a listener interface known only at runtime. Each
                        // call the billing client makes on it reaches HistoryListenerHandler,
                        // which holds the wrapper, query and callback.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            HistoryListenerHandler(wrapper, query, callback)
                        )

                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        // instance stays null when the wrapper is marked as crashing or its getter
                        // throws. The query is still invoked with a null receiver, leaving the
                        // outcome to ReflectionCalls.invoke.
                        var instance: Any? = null
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                instance = wrapper.instance
                            } catch (th: Throwable) {
                                CrashShield.handleThrowable(wrapper, th)
                            }
                        }

                        ReflectionCalls.invoke(
                            clientClass,
                            queryMethod,
                            instance,
                            query.type,
                            listener
                        )
                    } catch (throwable: Throwable) {
                        // Failures in building the proxy or invoking the query are recorded
                        // against the class, which is what the outer isObjectCrashing check tests
                        // on later runs.
                        CrashShield.handleThrowable(BillingClientWrapper::class.java, throwable)
                    }
                }
            }

            5 -> {
                // Kind 5 follows kind 4, with two differences. It passes a params object built
                // from query.type rather than the raw type, and its handler gets query and
                // callback packed in one array.
                val wrapper = first as ParamsBillingWrapper
                val query = second as BillingQuery
                val callback = third as Runnable
                if (!CrashShield.isObjectCrashing(ParamsBillingWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.listenerClass
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            ListenerInvocationHandler(wrapper, arrayOf<Any?>(query, callback), 1)
                        )
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        val instance: Any?
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            instance = try {
                                wrapper.instance
                            } catch (th: Throwable) {
                                CrashShield.handleThrowable(wrapper, th)
                                null
                            }
                        } else {
                            instance = null
                        }
                        val builderClass = wrapper.builderClass
                        // params stays null if the wrapper is marked as crashing or any builder
                        // step throws. The query is then invoked with null params.
                        var params: Any? = null
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                // Builds the query parameters through reflection
                                val builder = ReflectionCalls.invoke(wrapper.paramsClass, wrapper.newBuilderMethod, null)
                                // The steps chain: newBuilder is called on the params class with
                                // no receiver, setType is called on that builder with query.type,
                                // and build is called on the typed builder. Each step feeds the
                                // next, so the order is fixed.
                                val typedBuilder = ReflectionCalls.invoke(builderClass, wrapper.setTypeMethod, builder, query.type)
                                params = ReflectionCalls.invoke(builderClass, wrapper.buildMethod, typedBuilder)
                            } catch (th: Throwable) {
                                CrashShield.handleThrowable(wrapper, th)
                            }
                        }
                        ReflectionCalls.invoke(clientClass, queryMethod, instance, params, listener)
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ParamsBillingWrapper::class.java, th)
                    }
                }
            }

            6 -> {
                // Kinds 6 and 7 only forward their operands, cast in order, to static helpers.
                SessionManager.b(first as SessionManager, second as Context, third as PerfSession)
            }

            7 -> {
                TTAppEventLogger.i(
                    first as String,
                    second as JSONObject,
                    third as JSONObject
                )
            }

            8 -> {
                val transport = first as MetricTransport
                val trace = second as TraceRecord
                val appState = third as AppState

                // Kinds 8 to 10 differ only in which record they set. Each builds a fresh
                // PerfMetric builder and calls copyOnWrite before changing builder.instance, so
                // the change lands in the builder's own message. It then sets one record and gives
                // the builder and app state to the transport.
                val builder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                PerfMetric.setTrace(builder.instance as PerfMetric, trace)
                transport.log(builder, appState)
            }

            9 -> {
                val transport = first as MetricTransport
                val networkRequest = second as NetworkRequestRecord
                val appState = third as AppState

                val builder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                PerfMetric.setNetworkRequest(builder.instance as PerfMetric, networkRequest)
                transport.log(builder, appState)
            }

            10 -> {
                val transport = first as MetricTransport
                val gauge = second as GaugeRecord
                val appState = third as AppState

                val builder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                PerfMetric.setGauge(builder.instance as PerfMetric, gauge)
                transport.log(builder, appState)
            }

            else -> {
                val personalization = first as Personalization
                val key = second as String
                val container = third as ConfigContainer

                val state = personalization.state
                // The connector is fetched from the provider on every run. If it is null, nothing
                // is logged and loggedChoices stays unchanged.
                val connector = (state.connectorProvider as Provider).get() as AnalyticsConnector?
                if (connector != null) {
                    val metadata = container.personalizationMetadata
                    // Logging needs non-empty metadata and configs, a metadata entry for key, and
                    // a non-empty choiceId; any miss ends the branch silently. For example,
                    // metadata {"k":{"choiceId":"c1"}} with key "k" passes, while key "m" stops at
                    // choice == null.
                    if (metadata.length() >= 1) {
                        val configs = container.configs
                        if (configs.length() >= 1) {
                            val choice = metadata.optJSONObject(key)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    // Each choice is logged only once per key
                                    val loggedChoices = state.loggedChoices as Map<*, *>
                                    // The check and the write happen under one lock on the map, so
                                    // concurrent runs log the same key and choice only once. A new
                                    // choiceId for a known key replaces the stored one and is
                                    // logged again. The return inside the lock exits run()
                                    // entirely.
                                    synchronized(loggedChoices) {
                                        if (choiceId == (state.loggedChoices as Map<*, *>)[key]) {
                                            return
                                        }
                                        (state.loggedChoices as MutableMap<Any?, Any?>)[key] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    // A missing armIndex is logged as -1, and missing string
                                    // fields become empty strings through optString.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    val analytics = connector as AnalyticsConnectorImpl
                                    // Each new choice sends two events: the assignment with its
                                    // arm details, then a second event carrying only the choiceId.
                                    analytics.logEvent("fp", bundle, "personalization_assignment")
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    analytics.logEvent("fp", choiceBundle, "_fpc")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
