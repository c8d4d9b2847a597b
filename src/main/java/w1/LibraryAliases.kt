package w1

import androidx.compose.ui.graphics.Color

// Compose graphics' Color under its R8 name (w1 = androidx.compose.ui.graphics). As in compiled code, a colour is
// the Long that Color holds. Named from how the callers use them: d White, f Unspecified (the "not given"
// default), g Red (error borders), j Transparent.

typealias q_2 = Color

val Color.Companion.d: Long get() = White.value.toLong()
val Color.Companion.f: Long get() = Unspecified.value.toLong()
val Color.Companion.g: Long get() = Red.value.toLong()
val Color.Companion.j: Long get() = Transparent.value.toLong()
