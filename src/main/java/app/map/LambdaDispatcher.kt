/*
 * Puts many single-argument lambdas into one class: the kind given to the constructor picks a
 * branch of invoke, which casts its argument to the type that branch expects. Most branches either
 * do nothing past the cast, tag a Compose semantics receiver with a fixed string, or set fields on
 * the argument in place. Others register three singletons in a module, build a TLS context from
 * the default trust managers, or set one value on three timeout setters. Kind 15 builds a fresh
 * kind 11 to configure Json, and MarkerState's companion passes a kind 2 to lg.m_2.
 */
package app.map

import app.biometric3.ApiHelper
import com.google.android.gms.maps.model.LatLng
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import app.util4.c5_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.material3.SheetValue

/**
 * kind is fixed at construction. Any value outside 0..28 falls to else, which expects a String,
 * and an argument of the wrong type fails its cast with ClassCastException.
 */
class LambdaDispatcher(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        // Kinds 0, 1, 3, 6, 7, 8, 17, 22 to 25, 28 and else only check the argument's type and
        // return Unit.
        0 -> {
            p1 as de.d_2
            Unit
        }

        1 -> {
            p1 as de.d_2
            Unit
        }

        2 -> {
            // Example: LambdaDispatcher(2) called with LatLng(1.0, 2.0) returns a new MarkerState
            // at that position, with dragging false, dragState END and no marker.
            val position = p1 as LatLng
            MarkerState(position)
        }

        3 -> {
            p1 as de.h_2
            Unit
        }

        4 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // w2.u_2.f gets the receiver and a fixed tag. Kinds 5 and 18 pass the same string, as
            // do kinds 19 and 21.
            w2.u_2.f(receiver, "VERIFY_OTP_SCREEN_btn_info")
            Unit
        }

        5 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            w2.u_2.f(receiver, "VERIFY_OTP_SCREEN_btn_resend_code")
            Unit
        }

        6 -> {
            p1 as String
            Unit
        }

        7 -> {
            p1 as String
            Unit
        }

        8 -> {
            p1 as Int
            Unit
        }

        9 -> {
            // Sets four flags on the builder to true and leaves its other fields as they were.
            val builder = p1 as xo.i_2
            builder.a = true
            builder.d = true
            builder.j = true
            builder.k = true
            Unit
        }

        10 -> {
            val module = p1 as aq.a_2
            // DefinitionFactory kinds 9, 10 and 11 are each passed to wp.a_2 with the root
            // qualifier dq.a_2.c, the target class, Singleton and an empty list, and each result
            // goes through yp.d_2 into module.a.
            val clientDefinition = DefinitionFactory(9)
            val definitionKind = wp.c_2.Singleton
            val clientClass = ul.c_2::class
            val rootQualifier: cq.a_2 = dq.a_2.c
            module.a(yp.d_2(wp.a_2(rootQualifier, clientClass, clientDefinition, definitionKind, emptyList())))
            val helperDefinition = DefinitionFactory(10)
            val helperClass = ApiHelper::class
            module.a(yp.d_2(wp.a_2(rootQualifier, helperClass, helperDefinition, definitionKind, emptyList())))
            val jsonDefinition = DefinitionFactory(11)
            val jsonClass = kotlinx.serialization.json.Json::class
            module.a(yp.d_2(wp.a_2(rootQualifier, jsonClass, jsonDefinition, definitionKind, emptyList())))
            Unit
        }

        11 -> {
            val builder = p1 as xo.i_2
            // Kinds 11 and 12 leave the builder in the same state: b false, c and f true, and l
            // replaced by a new a3.j_2 built from five empty HashMaps and 16.
            builder.b = false
            builder.c = true
            builder.f = true
            builder.b = false
            builder.c = true
            builder.f = true
            builder.l = a3.j_2(HashMap(), HashMap(), HashMap(), HashMap(), HashMap(), 16)
            Unit
        }

        12 -> {
            val builder = p1 as xo.i_2
            builder.b = false
            builder.c = true
            builder.f = true
            builder.b = false
            builder.c = true
            builder.f = true
            builder.l = a3.j_2(HashMap(), HashMap(), HashMap(), HashMap(), HashMap(), 16)
            Unit
        }

        13 -> {
            val engineConfig = p1 as yl.f_2
            // The trust manager factory uses the platform default algorithm and must be
            // initialised, here with a null KeyStore, before trustManagers is read.
            // sslContext.init must run before the context is passed on.
            val sslContext = SSLContext.getInstance("TLS")
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            val secureRandom = SecureRandom()

            sslContext.init(null, trustManagers, secureRandom)

            engineConfig.a = no.b_2(sslContext, 10)
            Unit
        }

        14 -> {
            val config = p1 as em.i_2
            config.c = em.f0_2(4)
            config.e = em.e_2.NONE
            Unit
        }

        15 -> {
            val config = p1 as cm.c_2
            // The Json instance comes from c5_2.f, configured by a new kind 11 lambda, and qm.i_2
            // wraps it into the converter that is registered for lm.b_2.a.
            val json = c5_2.f(LambdaDispatcher(11))
            rm.c_2.a
            val contentType = lm.b_2.a
            val converter = qm.i_2(json)
            // The matcher is chosen from contentType.z called with contentType itself, and it is
            // added to config.b together with the converter and content type.
            val matcher: lm.f_2 = if (contentType.z(contentType)) cm.k_2.z else e7.f_2(contentType, 7)
            config.b.add(cm.b_2(converter, contentType, matcher))
            Unit
        }

        16 -> {
            // One value, 19000, is passed to all three of c, b and d, so changing it changes all
            // three settings at once.
            val millis: Long? = 19000L

            val timeout = p1 as am.x0
            timeout.c(millis)
            timeout.b(millis)
            timeout.d(millis)
            Unit
        }

        17 -> {
            p1 as String
            Unit
        }

        18 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            w2.u_2.f(receiver, "VERIFY_OTP_SCREEN_btn_resend_code")
            Unit
        }

        19 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            w2.u_2.f(receiver, "crossIcon")
            Unit
        }

        20 -> {
            // Returns false for any SheetValue, while every other branch returns Unit or a
            // MarkerState.
            p1 as SheetValue
            false
        }

        21 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            w2.u_2.f(receiver, "crossIcon")
            Unit
        }

        22 -> {
            p1 as KeyboardActionScope
            Unit
        }

        23 -> {
            p1 as KeyboardActionScope
            Unit
        }

        24 -> {
            p1 as KeyboardActionScope
            Unit
        }

        25 -> {
            p1 as KeyboardActionScope
            Unit
        }

        26 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // Tags the receiver with a fixed recharge-screen string through w2.u_2.f, as kind 27
            // does with its own string.
            w2.u_2.f(receiver, "RECHARGE_SCREEN_lbl_number_place_holder")
            Unit
        }

        27 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            w2.u_2.f(receiver, "RECHARGE_SCREEN_lbl_contact")
            Unit
        }

        28 -> {
            p1 as String
            Unit
        }

        else -> {
            p1 as String
            Unit
        }
    }
}
