package app.reveal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

/**
 * A swiped row's reveal state, declared in no file; written from its one caller (MultiTask kind 17, which puts the
 * row back): the row's horizontal offset.
 */
class RevealState {
    val offsetX = mutableStateOf(IntOffset.Zero)
}
