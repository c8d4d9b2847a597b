package xm

/** Ktor's TypeInfo under its R8 name (xm = io.ktor.util.reflect). */
typealias a_2 = io.ktor.util.reflect.TypeInfo
