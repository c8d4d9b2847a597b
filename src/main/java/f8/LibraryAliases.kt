package f8

/** LottieComposition under its R8 name (f8 = com.airbnb.lottie). */
typealias a_2 = com.airbnb.lottie.LottieComposition
