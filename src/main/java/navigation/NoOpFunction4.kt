/*
 * Four-argument counterpart whose invoke ignores every argument and returns Unit; the private
 * constructor leaves instance as the only object.
 */
package navigation

import kotlin.jvm.functions.Function4

class NoOpFunction4 private constructor() :
    Function4<Any?, Any?, Any?, Int, Unit> {

    override fun invoke(
        dialog: Any?,
        backStackEntry: Any?,
        navigator: Any?,
        transitionState: Int
    ) {
    }

    companion object {
        val instance = NoOpFunction4()
    }
}
