/*
 * Collects the given flow into a z2_2 built from scope and 3.
 */
package app.lifecycle

import c1.t1_2
import c1.z2_2
import ho.Flow

class CollectFlowLambda(
    private val flow: Flow,
    private val scope: t1_2
) {
    suspend fun invoke() {
        flow.collect(z2_2(scope, 3))
    }
}
