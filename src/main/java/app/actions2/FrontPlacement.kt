package app.actions2

/** The face a flip card shows; next() is the face a flip turns it to. */
enum class FrontPlacement {
    Front,
    Back;

    fun next(): FrontPlacement = if (this == Front) Back else Front
}
