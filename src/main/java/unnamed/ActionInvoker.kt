/*
 * Bundles many small zero-argument callbacks into one class. Each instance holds an untyped
 * payload and an integer tag, and invoke() picks the branch for that tag, casts the payload to the
 * type that branch expects and runs it. A payload of the wrong type for its tag throws
 * ClassCastException only when invoked. Effect-only branches return Unit, and the others return
 * what they read or build. Every tag without its own branch treats the payload as a PendingAction.
 */
package unnamed

import android.MyApplication
import cb0.RunTaskBlock
import app.offers2.LocationEntryActions
import dm.InitializeBlock
import dm.Initializer
import dm.InitializerLauncher
import app.timing2.DetailActions
import hk.ValueHolder
import app.session4.ClientHolder
import app.session4.SwipeLoader
import java.util.UUID
import app.screens3.Analytics
import app.screens3.LocationBaseCityScreen
import app.screens3.SearchQuery
import app.screens3.SelfHelpStepOneScreen
import app.billing.SettingsViewModel
import app.dispatch3.PlaybackController
import app.reveal.TaskRunner
import app.billing.actions.BillingViewModel
import app.flow5.PendingAction
import app.remote2.PreferenceStore
import app.login.coroutines.LoginViewModel
import work.space.superapp.presentation.notification.MyFirebaseMessagingService
import app.session7.FeedbackViewModel

class ActionInvoker(val payload: Any?, val tag: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        when(tag){
            // Reads the State's current value, which must be a Number, and converts it to Float; a
            // non-numeric value throws ClassCastException.
            1 -> return ((payload as androidx.compose.runtime.State<*>).value as Number).toFloat()
            4 -> return (payload as Initializer).initialize()
            // Builds a Coil memory cache capped at 0.1, a tenth, of the memory Coil computes as
            // available, using the application as the Context.
            5 -> return coil3.memory.MemoryCache.Builder().maxSizePercent(payload as MyApplication, 0.1).build()
            6 -> {
                yp.c_2.E(null, RunTaskBlock(payload as TaskRunner, null))
                return Unit
            }
            7 -> return UUID.randomUUID().toString()
            8 -> {
                (payload as androidx.compose.runtime.MutableIntState).intValue = -1
                return Unit
            }
            9 -> {
                val launcher = payload as InitializerLauncher
                // Wraps the launcher's own initializer and the launcher in an InitializeBlock and
                // passes it, with GlobalScope and Dispatchers.Default, to eo.i0_2.p, returning
                // that call's result.
                return eo.i0_2.p(kotlinx.coroutines.GlobalScope, kotlinx.coroutines.Dispatchers.Default, InitializeBlock(launcher.initializer, launcher, null), 2)
            }
            10 -> {
                (payload as LocationEntryActions).navHostState.value.navigate(LocationBaseCityScreen.Companion.destination.route())
                return Unit
            }
            12 -> {
                (payload as DetailActions).navHostState.value.navigateBack()
                return Unit
            }
            15 -> return (payload as ValueHolder).value
            16 -> return fa.i_2.G(payload as Pair<*, *>)
            // Tries the PreferenceStore obtained through ha.b_2.x first; if that throws any
            // Exception, the trace is printed and a new store is built from the messaging
            // service's application context.
            18 -> return try{
                ha.b_2.x(PreferenceStore::class.java).value
            }catch (e: Exception){
                e.printStackTrace()
                PreferenceStore((payload as MyFirebaseMessagingService).applicationContext)
            }
            19 -> {
                yp.c_2.C(null, SwipeLoader(payload as ClientHolder, null))
                return Unit
            }
            20 -> {
                (payload as FeedbackViewModel).navHostState.value.navigate(SelfHelpStepOneScreen.Companion.destination.route())
                return Unit
            }
            21 -> {
                val s = payload as SearchQuery
                Analytics.logEvent(8, s.data, s.identifier, s.searchName, null)
                return Unit
            }
            22 -> {
                (payload as LoginViewModel).submit()
                return Unit
            }
            24 -> {
                (payload as PlaybackController).executor().execute(DeferredAction(payload, 27))
                return Unit
            }
            25 -> {
                (payload as BillingViewModel).navHostState.value.navigateBack()
                return Unit
            }
            27 -> {
                with(payload as SettingsViewModel){ setLoading(false)}
                return Unit
            }
            else -> {
                (payload as PendingAction).invoke()
                return Unit
            }
        }
    }
}
