package codec

import content.ResponseBody

// True for a non-null value or once the body reports it is exhausted
class ValueCheckLambda(
    val context: ResponseBody
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean {
        // A null value yields false only while the body still has data.
        if (value != null || context.isExhausted()) return true
        return false
    }
}
