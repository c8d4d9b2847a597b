package app.dashboard2

import kotlin.jvm.internal.Ref

class InvokeCallbackLambda(
    private val callback: (Any?) -> Unit,          // end-user of string
    private val holder: Ref.ObjectRef<String?>     // value holder
) {
    /** step: push cached string to callback */
    suspend operator fun invoke() {
        // Passes whatever holder contains, possibly null if nothing was loaded.
        callback(holder.element)
    }
}
