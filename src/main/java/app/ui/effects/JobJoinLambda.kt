/*
 * Coroutine body that cancels each job present in the three holders and waits for it, in the order
 * one, two, three; empty holders are skipped.
 */
package app.ui.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import eo.cancelAndJoin
import kotlin.jvm.internal.Ref

class JobJoinLambda(
    val jobOne: Ref.ObjectRef<Job?>,
    val jobTwo: Ref.ObjectRef<Job?>,
    val jobThree: Ref.ObjectRef<Job?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        jobOne.element?.cancelAndJoin()
        jobTwo.element?.cancelAndJoin()
        jobThree.element?.cancelAndJoin()
    }

}
