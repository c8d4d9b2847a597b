/*
 * Routes one-argument callbacks through a single Function1 class. callbackId is fixed at
 * construction and selects a branch in invoke, which casts p1 to the type that branch expects and
 * then acts on the wrapped callback. Most branches pass the cast value on unchanged. Others
 * replace it with a constant, filter it, convert it to an Offset, or hand the callback to i0_2.p
 * instead of calling it. A wrong argument type throws ClassCastException before the callback is
 * reached.
 */
package app.offers.ui

import app.crypto.NullableSuspendWrapper
import app.forms.ValidationPatterns
import app.offers.model.Item
import eo.f0_2
import eo.i0_2
import eo.u0_2
import app.screens.i_2
import jo.p_2

/**
 * Single-argument callbacks sharing one class; [callbackId] picks the body,
 * which forwards to [callback].
 */
class CallbackAdapter(
    val callbackId: Int,
    val callback: Function1<Any?, Unit>
) : Function1<Any?, Unit> {

    /**
     * Every branch ends in Unit and the when result is discarded, so invoke returns Unit for any
     * callbackId.
     */
    override fun invoke(p1: Any?) {
        when (callbackId) {
            0 -> {
                // Branches 0 to 8, 18 and 19 behave identically. Each requires a non-null Item,
                // because `as Item` throws on null, and forwards that same object.
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            1 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            2 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            3 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            4 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            5 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            6 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            7 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            8 -> {
                val order      = p1 as Item
                callback.invoke(order)
                Unit
            }
            9 -> {
                // The nullable cast lets null through, unlike branches 0 to 8, so callback may
                // receive null here.
                callback.invoke(p1 as Item?)
                Unit
            }
            10 -> {
                (p1 as Boolean)
                // The Boolean cast only checks the type. callback receives the constant false
                // (true in branch 12), whatever p1 holds.
                callback.invoke(false)
                Unit
            }
            11 -> {
                (p1 as Boolean)
                callback.invoke(false)
                Unit
            }
            12 -> {
                (p1 as Boolean)
                callback.invoke(true)
                Unit
            }
            13 -> {
                val errorMsg   = p1 as Throwable?
                if (errorMsg != null) {
                    errorMsg.toString()
                }
                val io         = u0_2.a
                // callback is not called directly here. It is wrapped in NullableSuspendWrapper
                // with a null second argument and passed to i0_2.p, so p1 itself never reaches it.
                i0_2.p(
                    f0_2.a(p_2.a),
                    null,
                    NullableSuspendWrapper(callback, null),
                    3
                )
                Unit
            }
            14 -> {
                val url        = p1 as String
                callback.invoke(url)
                Unit
            }
            15 -> {
                val errorMsg   = p1 as Throwable?
                callback.invoke(false)
                Unit
            }
            16 -> {
                val url        = p1 as String
                callback.invoke("")
                Unit
            }
            17 -> {
                val input      = p1 as String
                // Both checks must pass. For example, "1234" is forwarded if numericPattern
                // matches it, while "12345" is dropped on length alone and callback is not called.
                if (input.length <= 4 && ValidationPatterns.numericPattern.matches(input)) {
                    callback.invoke(input)
                }
                Unit
            }
            18 -> {
                val selectedOffer = p1 as Item
                callback.invoke(selectedOffer)
                Unit
            }
            19 -> {
                val selectedOffer = p1 as Item
                callback.invoke(selectedOffer)
                Unit
            }
            else -> {
                // p1 must be a v1.a_2. Its packed field is split into x and y, repacked, and
                // the result is wrapped in an Offset before forwarding.
                val packed     = (p1 as v1.a_2).packedValue
                // Both v1.a_2 wrappers are built from packed only to read x and y, which become
                // the coordinates of the Offset passed on.
                val offset     = androidx.compose.ui.geometry.Offset(v1.a_2(packed).x, v1.a_2(packed).y).packedValue
                callback.invoke(androidx.compose.ui.geometry.Offset(offset))
                Unit
            }
        }
    }
}
