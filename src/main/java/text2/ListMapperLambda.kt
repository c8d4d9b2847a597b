/*
 * NoOpMapper ignores its input. ListMapper builds ButtonColors from a list by casting element 0 to
 * Int and element 1 to Float and by wrapping the whole list in an HttpRequestBody.
 */
package text2

import app.http.HttpRequestBody
import kotlin.jvm.internal.Lambda
import m2.ScrollState

object NoOpMapper : Lambda<Unit>(1), (ScrollState) -> Unit
        {
        override fun invoke(scrollState: ScrollState) {
        // Nothing to do.
    }
}

object ListMapper :
    Lambda<ButtonColors>(1), (List<Any>) -> ButtonColors {


    override fun invoke(values: List<Any>): ButtonColors {
        return ButtonColors(
            values[0] as Int,
            values[1] as Float,
            HttpRequestBody(1, values)
        )
    }


}
