package work.space.superapp.data.common.utils

/**
 * Splitting on commas never yields an empty list. An empty identifier gives one empty entry, and
 * spaces are kept.
 */
var ratingIdentifier: List<String> = emptyList()
    private set
/**
 * Rating stays enabled until setValmeVo says otherwise.
 */
private var doRatingV: Boolean = true
val doRating: Boolean
    get() = doRatingV

fun setValmeVo(identifier: String, doRating: Boolean){
    ratingIdentifier = identifier.split(",")
    doRatingV = doRating
}
