/*
 * A suspending callable that forwards the stored context to FuelViewModel.requestLocation each
 * time it runs.
 */
package app.coverage2

import android.content.Context
import app.coverage3.FuelViewModel

internal class LocationCheckLambda(
    private val locator: FuelViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        locator.requestLocation(context)
    }
}
