package app.state

/**
 * A suspend lambda that runs [block] on a copy of its argument and returns that copy.
 */
class PreservedStateLambda(
  private val block: suspend (HtmlCallback) -> Unit,
) {

  /**
   * Copies the entries of [arg] into a new callback and runs the wrapped block on it.
   *
   * @param arg The callback whose entries are copied.
   * @return The copy, after the wrapped block has run on it.
   */
  suspend operator fun invoke(arg: HtmlCallback): HtmlCallback {
    // Copy the entries into a fresh callback for the wrapped block
    val copiedArg = HtmlCallback(arg.asMap().toMutableMap(), false)

    // The block works on the copy only, so entries it adds or changes never reach the caller's
    // arg.
    block(copiedArg)

    // The copy is returned with whatever the block changed.
    return copiedArg
  }
}
