package app.rewards

import app.rewards.ui.ContextAccumulator
import app.rewards.ui.ContextReducer
import app.rewards.ui.ContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Branches that R8 merged into ComposeLambda from kotlinx.coroutines' internals (ThreadContextKt's fold steps:
 * countAll, findOne and updateState over ThreadContextElements, with the internal ThreadState as accumulator),
 * moved here verbatim under their kinds (10, 16, 17, 18). The served kotlinx-coroutines has them; nothing in the tree
 * builds a ComposeLambda of these kinds. This file stays out of the build (build/left-out.txt).
 */
object ComposeLambdaLibraryMembers {
    fun invoke(kind: Int, arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // This is the fold step for counting context elements, so the element's value is never
            // read. For example, a fold from 0 over three elements returns 3.
            10 -> { val sum = arg1 as Int; val element = arg2 as CoroutineContext.Element; return sum + 1 }
            // Counts context elements; a zero count keeps the element itself
            16 -> { val x = arg1; val el = arg2 as CoroutineContext.Element; if (el is ContextElement) { val count = (x as? Int) ?: 1; if (count == 0) return el; return count + 1 }; return x }
            // Keeps the first context element found
            17 -> { val e = arg1 as ContextElement?; val el = arg2 as CoroutineContext.Element; return e ?: (el as? ContextElement) }
            // Stores each element's updated state and the element itself in the accumulator
            18 -> { val acc = arg1 as ContextAccumulator; val el = arg2 as CoroutineContext.Element; if (el is ContextElement) { val reducer = el as ContextReducer; val state = reducer.updateThreadContext(acc.context); acc.values[acc.index] = state; acc.elements[acc.index] = reducer; acc.index++ }; return acc }
        }
        return null
    }
}
