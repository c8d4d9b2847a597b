/*
 * When both data and the shared flag are true, reloads the view model's data, then pops the
 * navigator's back stack.
 */
package app.home

import kotlin.jvm.internal.Ref
import app.navhost.NavHostState

class CancelJobIfFlagged(
    private val data: Boolean,
    private val flag: Ref.BooleanRef,
    private val vm: IxrorixAccountViewModel,
) {
    suspend operator fun invoke() {
        if (data && flag.element) {
            vm.loadData()
            NavHostState.popBackStack(vm.navigator)
        }
    }
}
