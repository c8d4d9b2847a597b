/*
 * Suspends the caller for 15000 ms and ignores its argument.
 */
package app.model

import kotlinx.coroutines.delay

class HtmlCallback {
    suspend fun execute(html: Any?) {
        delay(15000L)
    }
}
