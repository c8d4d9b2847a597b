package app.ixvivan

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import layout.BoxHost
import reveal.RevealItem
import reveal.RevealOffset
import app.reveal.RevealShape
import reveal.RevealState

/**
 * The branch R8 had merged into LazyContentBuilder from the reveal library's internals: kind 10 is the
 * onGloballyPositioned lambda of its `revealable` modifier (it records a RevealItem per key and makes the target
 * current). Nothing in the app constructs LazyContentBuilder with this kind, so this file stays out of the build
 * (build/left-out.txt); LazyContentBuilder keeps the app's kinds.
 */
class LazyContentBuilderLibraryMembers(
    val data: Any?,
    val data2: Any?,
    val data3: Any?,
    val data4: Any?,
    val data5: Any?,
    val i: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (i) {
            10 -> {
                val list = data as List<*>
                val state = data2 as RevealState
                val boxHost = data3 as BoxHost
                val function2 = data4 as Function1<Any?, Any?>
                val revealShape = data5 as RevealShape
                val layoutCoordinates = p1 as LayoutCoordinates
                for (d in list) {
                    // Every item gets the same offset and size, both measured from this one
                    // coordinates object.
                    val revealItem = RevealItem(d, revealShape, boxHost, RevealOffset(layoutCoordinates.localToRoot(Offset.Zero), layoutCoordinates.size.toSize()), function2)
                    state.entries.put(d, revealItem)
                    // Only the first entry equal to the target becomes current. Because found
                    // stays set on the state, later calls keep that choice while still refreshing
                    // every entry.
                    if (!state.found && state.target == d) {
                        state.current.value = revealItem
                        state.found = true
                    }
                }
            }
        }
        return Unit
    }
}
