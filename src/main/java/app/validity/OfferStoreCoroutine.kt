/*
 * Calls process on the given ErrorResponse with the context.
 */
package app.validity

import android.content.Context
import app.offers2.ErrorResponse

suspend fun offerStore(m: ErrorResponse, context: Context){
    m.process(context)
}
