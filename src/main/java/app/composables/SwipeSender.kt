/*
 * Builds content from text and a query taken from store.j, makes a flow of it with the service
 * source and a session, and collects it with a collector holding the store and both refs.
 */
package app.composables

import ho.w0
import kotlin.jvm.internal.Ref

class SwipeSender(val store: CardListStore, val text: String, val firstRef: Ref.ObjectRef<*>, val secondRef: Ref.ObjectRef<*>) {
    suspend operator fun invoke() {
        val service = store.b()
        val query = ao.k_2.p1(store.j.value as String).toString()
        val contentText = fy.a_2(text, null, query)
        val source = service.a.a
        val session = rq.b_2.a()
        val swipe = app.biometric3.ScreenMode.SWIPE
        val flow = w0.f(jv.d_2(source, contentText, session, null))
        val wrapped = ho.r_2(t_2(2, null), flow)
        wrapped.collect(ad0.h_2(firstRef, secondRef, store, firstRef, secondRef, 11))
    }
}
