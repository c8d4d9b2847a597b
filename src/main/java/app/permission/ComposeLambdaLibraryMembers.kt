package app.permission

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The lambda R8 had merged into ComposeLambda from library internals: branch 27 is the Kotlin stdlib's
 * CombinedContext.writeReplace fold, which copies each element of a combined coroutine context into an array.
 * Nothing in the app constructs ComposeLambda with switchId 27, so this file stays out of the build
 * (build/left-out.txt).
 */
class ComposeLambdaLibraryMembers(
    val switchId: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (switchId) {
            27 -> {
                // Stores each context element into the next array slot
                val contexts = first as Array<CoroutineContext>
                // The branch writes the element at the counter's current slot and then increments
                // it, so successive calls fill the array in order. The caller must size the array
                // to the number of elements, because one call too many throws
                // ArrayIndexOutOfBoundsException. arg1 is ignored here, and the counter is shared
                // by every call that holds the same ref.
                val ref = second as Ref.IntRef
                val element = arg2 as CoroutineContext.Element
                contexts[ref.element++] = element
            }
        }
        return Unit
    }
}
