/*
 * Wraps a call to LoginMainViewModel.handleLoginMap as a one-argument function object. The flag,
 * view model, eleven strings and marker are captured once, and each invocation supplies only the
 * map.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlin.Lazy

class LoginMapLambda(
    private val flag: Boolean,
    private val m: LoginMainViewModel,
    private val f1: String, private val f2: String, private val f3: String,
    private val f4: String, private val f5: String, private val f6: String,
    private val f7: String, private val f8: String, private val f9: String,
    private val f10: String, private val f11: String,
    private val marker: Lazy<*>
) : (Any?) -> Any? {
    /**
     * A null or non-map argument fails the cast before handleLoginMap runs.
     */
    override fun invoke(v: Any?): Any? {
        return LoginMainViewModel.handleLoginMap(
            flag,
            m,
            f1,
            f2,
            f3,
            f4,
            f5,
            f6,
            f7,
            f8,
            f9,
            f10,
            f11,
            marker,
            v as Map<*, *>
        )
    }
}
