package app.util3

import app.focus.FeedState
import app.focus.FlagSource
import app.math.MathUtils
import app.remote.MiscUtilsLibraryMembers
import app.ui.compose.HeaderProvider
import app.util4.FunctionCall
import app.util4.ObjectWrapper
import app.util4.ScriptFunction
import app.util4.ScriptScope
import app.util4.ScriptValue
import app.work.WorkHandle
import network.RouteSpec
import java.util.ArrayList

/**
 * Members that R8 merged into CoreUtils from library internals (a script evaluator's function call, a header/work
 * collector, a constraint flag check, two hash mixers). The classes they name exist nowhere in the tree or in a served
 * library's public API, so this file stays out of the build (build/left-out.txt); nothing calls these members.
 */
object CoreUtilsLibraryMembers {
    fun computeSum3(i: Int, i1: Int, i2: Int): Int {
        return MathUtils.mixA(i) + i1 + i2
    }

    fun computeSum4(i: Int, i1: Int, i2: Int, i3: Int): Int {
        return i3 + i2 + i1 + MathUtils.mixB(i)
    }

    fun applyHeaderValue(header: HeaderProvider, target: WorkHandle, collected: WorkHandle) {
        // The header is set on target before collected is passed to the collector.
        target.setHeader(header.headerValue())
        CollectorCallback.collect(collected)
    }

    fun isFlag7Set(source: FlagSource): Boolean {
        return (source as FeedState).hasFlag(7)
    }

    /**
     * A scope member takes precedence over the built-in, so a member named hasOwnProperty shadows
     * it. A member that is not a ScriptFunction throws IllegalArgumentException.
     */
    fun evaluateFunctionCall(scope: ScriptScope, call: FunctionCall, route: RouteSpec, list: ArrayList<ScriptValue>): ScriptValue {
        val name = call.name
        if (scope.has(name)) {
            val value = scope.get(name)
            if (value !is ScriptFunction) {
                throw IllegalArgumentException(CoreUtils.concat2(name, " is not a function"))
            }
            return value.call(route, list)
        }
        if ("hasOwnProperty" != name) {
            throw IllegalArgumentException(CoreUtils.concat2("Object has no function ", name))
        }
        // hasOwnProperty needs exactly one argument. That argument is evaluated and converted to a
        // string before the scope lookup.
        MiscUtilsLibraryMembers.requireExactParams(1, "hasOwnProperty", list)
        val argument = list[0]
        return if (scope.has((route.evaluator as ObjectWrapper).evaluate(route, argument).asString())) {
            ScriptValue.TRUE
        } else {
            ScriptValue.FALSE
        }
    }
}
