package d40

/**
 * A remembered no-argument callback (`d40.b_2(kind)`): no file declares it. Kind 29 is AppUtils.FamilyBottomSheet's
 * onDismissRequest: the sheet (shown while the owner has no family) stays until its own button closes it, so a
 * dismiss request does nothing.
 */
class b_2(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> Unit
        }
    }
}
