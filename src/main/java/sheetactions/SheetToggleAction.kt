package sheetactions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The complaint sheet's open/close call (be/UiHelpers.kt ComplaintSheet): the same work as the other sheets' bottomsheets.SheetToggle. */
@OptIn(ExperimentalMaterial3Api::class)
typealias SheetToggleAction = bottomsheets.SheetToggle
