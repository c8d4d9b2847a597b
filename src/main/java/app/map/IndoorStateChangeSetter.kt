/*
 * Acts as a two-argument Kotlin function reference named setOnIndoorStateChangeListener: invoke
 * takes a be.a_2 and an optional IndoorStateChangeHandler, and hands the handler (wrapped in
 * be.d_2) or null to the object in map.a by calling u1 with the constant 45.
 */
package app.map

import android.os.RemoteException
import kotlin.jvm.internal.FunctionReferenceImpl

object IndoorStateChangeSetter :
	FunctionReferenceImpl(
		2,
		be.a_2::class.java,
		"setOnIndoorStateChangeListener",
		"setOnIndoorStateChangeListener(Lcom/google/android/gms/maps/GoogleMap\$OnIndoorStateChangeListener;)V",
		0
	),
	Function2<Any?, Any?, Any> {
	override fun invoke(p0: Any?, p1: Any?): Any {

		val map = p0 as be.a_2
		val listener = p1 as IndoorStateChangeHandler?
		val delegate = map.a
		try {

			// A null listener still makes the same u1 call with 45, only with null written in
			// place of a wrapper. The result is always Unit.
			if (listener == null) {
				val parcel = delegate.W0()
				wd.h_2.d(parcel, null)
				delegate.u1(
					(45),
					parcel,
				)
			} else {
				val wrapper = be.d_2(listener)

				val parcel = delegate.W0()
				wd.h_2.d(parcel, wrapper)
				delegate.u1(
					(45),
					parcel,
				)
			}
		} catch (e: RemoteException) {

			// A RemoteException from W0, wd.h_2.d or u1 is passed to bh.o_2, and that result is
			// thrown.
			throw bh.o_2(e)
		}
		return Unit
	}
}
