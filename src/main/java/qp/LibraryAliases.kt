package qp

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import runtime.compose

/**
 * lottie-compose's LottieAnimation under its R8 name, in the compiled form R8 left: composition, modifier, speed and
 * iterations, then a parameter always passed at its default (null), the Composer, two changed words and the
 * defaults mask.
 */
object a_2 {
    @JvmStatic fun i(composition: LottieComposition?, modifier: Modifier?, speed: Float, iterations: Int, unused: Any?,
                     composer: Composer, changed: Int, changed1: Int, defaults: Int) = compose(composer) {
        LottieAnimation(composition, modifier ?: Modifier, speed = speed, iterations = iterations)
    }
}
