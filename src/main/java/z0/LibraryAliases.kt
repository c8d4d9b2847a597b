package z0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// material3 under its R8 names (z0 = androidx.compose.material3). Typography's styles are named in the order the
// class declares them; a caller that reads them imports z0.*.

typealias pc = Typography

val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall
fun Typography.a(): TextStyle = displayLarge

/** The modal bottom sheet's state (b = hide, e = show). */
@OptIn(ExperimentalMaterial3Api::class)
typealias y8_2 = SheetState
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.e() = show()
