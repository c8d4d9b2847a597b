/*
 * Callback whose tag picks the action: 0 launches TimeoutCheckLambda2 on the IO dispatcher, and
 * any other tag casts the argument to String and shows it through viewModel.messageHelper.
 */
package app.offers4

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallbackLambda(private val viewModel: OfferTypeViewModel, private val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit = when (tag) {
        0 -> {
            val e = it as Throwable?
            CoroutineScope(Dispatchers.IO).launch { TimeoutCheckLambda2()() }
            Unit
        }
        else -> {
            val message = it as String
            viewModel.messageHelper.showMessage(message)
            Unit
        }
    }
}
