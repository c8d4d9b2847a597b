package unnamed

import eo.n1_2
import eo.o1_2
import eo.v1_2
import io.t_2
import jo.s_2
import kotlin.coroutines.CoroutineContext
import lm.y_2

/**
 * The lambdas R8 had merged into ComposeLambdaDispatcher from library internals: kind 3 is the Kotlin standard
 * library's delimiter search for splitToSequence on Char delimiters (ao.k_2.U0 = indexOfAny), kind 20 is
 * kotlinx.coroutines' SafeCollector context check (the "Flow invariant is violated" fold), kind 24 is Ktor's
 * parameter copy into a URLBuilder (lm.y_2; i = its parameters, e = appendAll). Nothing in the app constructs the
 * dispatcher with these kinds, so this file stays out of the build (build/left-out.txt); ComposeLambdaDispatcher
 * keeps the app's kinds.
 */
class ComposeLambdaDispatcherLibraryMembers(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            3 -> {
                val chars = captured as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // A negative index means no match and gives null. Otherwise the match is recorded
                // with length one, so index 4 gives Pair(4, 1).
                val index = ao.k_2.U0(sequence, chars, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            20 -> {
                val collector = captured as t_2
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.A.k(key)
                // For the job key the emission job must resolve to the collector's own job. Any
                // other key counts only when it is the very element held by the collector (an
                // identity check).
                if (key === n1_2.z) {
                    // the emitting job must be the collecting job, skipping scoped coroutines in between
                    val collectJob = collectElement as o1_2?
                    var emissionJob = element as o1_2?
                    var resolvedJob: o1_2? = null
                    // This walks up the parents while the job is an s_2 and is not the collector's
                    // job. It stops at the first job that is not an s_2, or at the collector's
                    // job. If a job has no handle, the result stays null.
                    while (emissionJob != null) {
                        if (emissionJob === collectJob || emissionJob !is s_2) {
                            resolvedJob = emissionJob
                            break
                        }
                        val handle = v1_2.A.get(emissionJob) as eo.n_2?
                        if (handle != null) {
                            emissionJob = handle.parent
                            continue
                        }
                        emissionJob = null
                    }
                    // With no job on either side, both are null and no exception is thrown. A job
                    // that resolves to anything other than the collector's job throws, even when
                    // the collector has no job.
                    if (resolvedJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + resolvedJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The job element adds to the count only when the collector has a job, so a
                    // job-less pair leaves the count unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // After this the count stays negative for any realistic element count, because
                    // later elements only add one each. For example, Int.MIN_VALUE plus three is
                    // -2147483645.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            24 -> {
                val values = captured as y_2
                val key = first as String
                val list = second as List<*>
                // The list is passed before the key, the reverse of the lambda's own argument
                // order.
                values.i.e(list, key)
                return Unit
            }
        }
        return Unit
    }
}
