package app.material

/** R8's enum-unboxing ordinal helper: an unboxed enum value is its ordinal + 1, and 0 stands for null. */
object ArrayUtils {
    @JvmStatic
    fun ordinal(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
