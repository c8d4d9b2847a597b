/*
 * Startup effect for the favourite-numbers screen: it clears the loader's loading flag, then
 * launches LoadFirstTask and LoadSecondTask through i0_2.p on p_2.a. ScreenCallbacks kind 4, which
 * reloads using the profile's msisdn, is passed to K on the first launch's result.
 */
package app.fnf.ui

import app.fnf.viewmodel.LoadFirstTask
import app.fnf.viewmodel.LoadSecondTask
import app.refresh.PageLoader
import kotlinx.coroutines.CoroutineScope
import eo.f0_2
import eo.i0_2
import eo.u0_2
import jo.p_2

class LoadOnStartAction(val viewModel: PageLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val loading = vm.loading
        // Clears the flag through a compare-and-set loop
        do {
            val current = loading.value
        } while (!loading.j(current, false))
        u0_2.a
        val main = p_2.a
        i0_2.p(f0_2.a(main), null, LoadFirstTask(vm, null), 3).K(ScreenCallbacks(vm, 4))
        i0_2.p(f0_2.a(main), null, LoadSecondTask(vm, null), 3)
    }
}
