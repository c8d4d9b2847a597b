package app.calvivo.screen

/**
 * Row model for the offer list; valueList and selectedValue may be null.
 */
data class MyobListItem(
    val image: Int,
    val unit: String,
    val title: String,
    val valueList: List<String>?,
    val selectedValue: Int?,
    val identifier: String
)
