/*
 * Single shared three-argument function whose invoke ignores its arguments and does nothing.
 */
package navigation

import kotlin.jvm.functions.Function3

class NoOpFunction3 private constructor() :
    Function3<Any?, Any?, Int, Unit> {

    override fun invoke(
        entry: Any?,
        composer: Any?,
        changed: Int
    ) {
    }

    companion object {
        val instance = NoOpFunction3()
    }
}
