package y7

// coil's request types under their R8 names (y7 = coil3.request).

typealias e_2 = coil3.request.ImageRequest.Builder
