package unnamed

import androidx.compose.ui.Modifier
import com.tbuonomo.viewpagerdotsindicator.compose.Dot
import com.tbuonomo.viewpagerdotsindicator.compose.model.DotGraphic
import androidx.compose.runtime.Composer
import runtime.compose

/**
 * The lambda R8 had merged into ComposableContentLambda from dotsindicator (served): case 0 is the restart lambda of
 * its internal Dot composable. Nothing in the app constructs ComposableContentLambda with case 0, so this file stays
 * out of the build (build/left-out.txt); ComposableContentLambda keeps the app's cases.
 */
class ComposableContentLambdaLibraryMembers(
    @JvmField val caseNumber: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseNumber) {
            0 -> {
                val data = firstCapture as DotGraphic
                val modifier = secondCapture as Modifier
                val composer = p1 as Composer
                // Re-invokes the composable with bit 0 of the changed flags set, so the call does not skip. p2 is
                // not read.
                compose(composer) { Dot(data, modifier) }
            }
        }
        return Unit
    }
}
