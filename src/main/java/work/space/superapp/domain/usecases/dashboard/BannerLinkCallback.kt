/*
 * Hands the callback whatever banner link the shared reference holds at the moment invokeCallback
 * runs.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Random
import kotlin.jvm.internal.Ref

class BannerLinkCallback(
    private val callback: (String?) -> Unit,
    private val bannerLinkRef: Ref.ObjectRef<String?>,
) {
    fun invokeCallback() {
        callback(bannerLinkRef.element)
    }

    companion object {
        var callCounter: Int = 0
        var cachedSeed: Int = 0

        fun randomSeed(): Int {
            // The post-increment means a fresh seed is drawn on the first call and on every
            // 7671089th call after it; all other calls return cachedSeed unchanged.
            if (callCounter++ % 7671089 == 0)
                cachedSeed = Random().nextInt()
            return cachedSeed
        }
    }

}
