package app.navigation

import androidx.compose.material3.SheetValue

/**
 * A bottom sheet's confirmValueChange (`d0_2(kind)`, passed to rememberModalBottomSheetState): no file declares it.
 * Kind 22 (AppUtils.FamilyBottomSheet, whose dismiss request does nothing) refuses the hidden value, so a drag or a
 * tap outside does not close the sheet; its own button closes it.
 */
class d0_2(private val kind: Int) : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = when (kind) {
        22 -> value != SheetValue.Hidden
        else -> true
    }
}
