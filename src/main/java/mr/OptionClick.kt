package mr

/**
 * R8's class `j_2` (written from its built caller, the suitable-device result's option buttons, kind 14; the unbuilt
 * bv/UiHelpersKt also names kind 25): a lambda that
 * captures nothing, so a selected option's tap changes nothing.
 */
class j_2(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
