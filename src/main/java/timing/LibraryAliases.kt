package timing

/** kotlinx.coroutines' delay under the name these callers import. */
object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
