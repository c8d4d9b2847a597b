package f

/** androidx.activity's ActivityResultLauncher under its R8 name (f = androidx.activity.result). */
typealias j_2<I> = androidx.activity.result.ActivityResultLauncher<I>
