package o

/** One line of an offer card: a drawable resource id and its title. */
data class textFieldScrollabledefault(
    val icon: Int? = null,
    val title: String? = null,
)
