/*
 * Invoking it does nothing but call hideLoading from the ui2 package.
 */
package app.analytics4

import ui2.hideLoading

object FlushPendingEventsAction {

    suspend operator fun invoke(){
        hideLoading()
    }
}
