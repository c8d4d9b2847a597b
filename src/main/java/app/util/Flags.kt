package app.util

/** A backend "1"/"0" text flag (lock status, pinned): set when it is "1". */
fun isFlagSet(value: String?): Boolean = value == "1"
