/*
 * Mutable start, top, end and bottom values in dp; copyFrom overwrites all four in place from
 * another instance.
 */
package dimensions

data class MutableDimensions (
    var startDp: Float,
    var topDp: Float,
    var endDp: Float,
    var bottomDp:Float
) {
    fun copyFrom(other:MutableDimensions){
        startDp=other.startDp
        topDp=other.topDp
        endDp=other.endDp
        bottomDp=other.bottomDp
    }

}
