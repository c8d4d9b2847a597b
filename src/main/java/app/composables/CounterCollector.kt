package app.composables

class CounterCollector {
    // The value handed on is the lambda's resume value, which is always Unit here.
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        zb0.t_2.b = qi.a_2.j(Unit)
        // a counts every call and is never reset here.
        zb0.t_2.a++
        ud0.l0_2.k()
    }
}
