/*
 * Acts as a two-argument Kotlin function reference named setOnMyLocationClickListener: invoke
 * takes a be.a_2 and an optional MyLocationClickHandler, and passes the handler (wrapped in
 * be.d_2) or null to map.a through u1 with the constant 107.
 */
package app.map

import android.os.RemoteException
import kotlin.jvm.internal.FunctionReferenceImpl

object MyLocationClickSetter :
	FunctionReferenceImpl(
		2,
		be.a_2::class.java,
		"setOnMyLocationClickListener",
		"setOnMyLocationClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMyLocationClickListener;)V",
		0
	),
	Function2<Any?, Any?, Any> {
	override fun invoke(p0: Any?, p1: Any?): Any {
		val map = p0 as be.a_2
		val listener = p1 as MyLocationClickHandler?
		val delegate = map.a
		try {
			// Null still makes the same u1 call with 107, with null written in place of a wrapper.
			if (listener == null) {
				val parcel = delegate.W0()
				wd.h_2.d(parcel, null)
				delegate.u1(
					(107),
					parcel,
				)
			} else {
				val wrapper = be.d_2(listener)
				val parcel = delegate.W0()
				wd.h_2.d(parcel, wrapper)
				delegate.u1(
					(107),
					parcel,
				)
			}
		} catch (e: RemoteException) {
			// Any RemoteException is passed to bh.o_2 and the result is thrown. Otherwise the
			// result is Unit.
			throw bh.o_2(e)
		}
		return Unit
	}
}
