package o

/** Domain side of DetailsResponse: the fields it overrides. */
interface ValidatingOffsetMapping {
    val unit: String?
    val label: String?
    val value: String?
}
