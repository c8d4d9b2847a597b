package shared

/** Working state of the pair cipher in TecAnalytics.decode: the position and the two characters of the current pair with their grid cells. */
class CipherPairState {
    var position: Int = 0
    var first: Char = '\u0000'
    var second: Char = '\u0000'
    var firstRow: Int = 0
    var firstColumn: Int = 0
    var secondRow: Int = 0
    var secondColumn: Int = 0
}
