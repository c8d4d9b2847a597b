package work.space.superapp.presentation.common

// Accessor-form names of the loader counter and start time in NetworkCalls.kt.

fun getLoaderCount(): Int = loaderCount

fun setLoaderCount(count: Int) {
    loaderCount = count
}

fun getTimeInLong(): Long = timeInLong

fun setTimeInLong(time: Long) {
    timeInLong = time
}
