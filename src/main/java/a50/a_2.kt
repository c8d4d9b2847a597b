package a50

/**
 * A bottom sheet's show/hide callback (`a50.a_2(scope, sheetState, visible, kind)`): no file declares it. Kind 15
 * (AppUtils.FamilyBottomSheet, handed to the view model as onCloseCallback) is the same open/close call as
 * [bottomsheets.SheetToggle]: true marks the sheet visible and expands it; false hides it and then marks it gone.
 */
typealias a_2 = bottomsheets.SheetToggle
