package j8

import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec

// lottie-compose under its R8 names (j8 = com.airbnb.lottie.compose).

/** LottieCompositionSpec.RawRes(resId). */
typealias p_2 = LottieCompositionSpec.RawRes
/** The result of rememberLottieComposition (value = the composition once loaded). */
typealias o_2 = LottieCompositionResult
