package work.space.superapp.config.common

/** A "1"/"0" flag from the profile data as a Boolean: only "1" is true (a pinned account's isLocked). */
fun String?.toBooleanFlag(): Boolean = this == "1"
