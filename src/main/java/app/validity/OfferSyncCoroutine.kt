/*
 * Launches m.process(context) in a new IO-dispatched scope only when frag is exactly "1". That
 * scope is not tied to the receiver, so the function returns without waiting.
 */
package app.validity

import android.content.Context
import app.offers2.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.offerSync(frag:String?, m: ErrorResponse, context: Context){
    if(frag?.isNotEmpty() == true && frag == "1") {
        CoroutineScope(Dispatchers.IO).launch {
            m.process(context)
        }
    }
}
