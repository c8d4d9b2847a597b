package app.account.ui

import app.ui.compose.MapView
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import maps.MapContentJob
import maps.MapHolder
import maps.MapStateHolder
import state.MutableState
import state.ParentContext

/**
 * The branch R8 had merged into ContentLazyColumn from maps-compose internals: case 7 is GoogleMap's MapView
 * AndroidView update, which launches the map content job once per view. Nothing in the app constructs
 * ContentLazyColumn with case 7, so this file stays out of the build (build/left-out.txt).
 */
class ContentLazyColumnLibraryMembers(
    val padding: Any?,
    val lastItem: Any?,
    val firstItem: Any?,
    val defaultValue: Any?,
    val payViewModel: Any?,
    val text: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Map case. The arguments are moved into the primary slots with caseIndex fixed at 7: scope
     * goes to defaultValue, mapState to padding, parentContext to lastItem, mapHolder to
     * firstItem, jobState to payViewModel and contentState to text. These are the slots that case
     * 7 reads.
     */
    constructor(
        scope: CoroutineScope,
        mapState: MapStateHolder,
        parentContext: ParentContext,
        mapHolder: MapHolder,
        jobState: MutableState<*>,
        contentState: MutableState<*>
    ) : this(mapState, parentContext, mapHolder, scope, jobState, contentState, 7)

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            7 -> {
                val context = this.defaultValue as CoroutineScope
                val mapState = this.padding as MapStateHolder
                val parentContext = this.lastItem as ParentContext
                val mapHolder = this.firstItem as MapHolder
                val jobState = this.payViewModel as MutableState<Job?>
                val contentState = this.text as MutableState<*>
                val mapView = p1 as MapView

                // launch the map job only when none is stored yet
                if (jobState.value == null) {
                    // contentState must hold a Function2 at launch time. It is read only once, so
                    // later changes to contentState do not reach the running job.
                    val callback = contentState.value as Function2<*, *, *>
                    // After a job is stored, later invocations launch nothing while jobState stays
                    // non-null, even after the job has finished.
                    jobState.value = CoroutineLauncher.launch(
                        context,
                        null,
                        MapContentJob(mapView, mapHolder, parentContext, mapState, callback, null),
                        1
                    )
                }

                return Unit
            }

            else -> return Unit
        }
    }
}
