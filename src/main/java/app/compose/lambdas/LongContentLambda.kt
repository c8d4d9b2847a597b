/*
 * Replays ComposeDelegates.c with the stored packedValue and content when invoked with a composer;
 * the stored flags get bit 0 set and go through c1.c_2.u first.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda

class LongContentLambda(
    @JvmField val packedValue: Long,
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val flags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as androidx.compose.runtime.Composer
        (arg2 as Number).toInt()
        val changedFlags = c1.c_2.u(flags or 1)
        ComposeDelegates.c(
            packedValue,
            content,
            composer,
            changedFlags
        )
        return Unit
    }
}
