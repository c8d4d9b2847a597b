/*
 * The same 15-second suspension, used in PaymentResultHandler's other mode.
 */
package app.billing

import app.coroutines.Delays

suspend fun fifteenSecondDelayCoroutineAlt(){
    Delays.delay(15000L)
}
