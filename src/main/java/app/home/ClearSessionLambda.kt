/*
 * Runs StartupHelper initialization each time it is invoked.
 */
package app.home

import app.analytics4.StartupHelper

class ClearSessionLambda {
    suspend operator fun invoke() {
        StartupHelper.initialize()
    }
}
