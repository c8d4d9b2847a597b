package app.addnumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.language.LocalizedLabels
import app.profile.flow.AddNewNumberViewModel

/** The add-number screen's bar: the first commit's ComposeContent kind 0 (title, back arrow through ComposeAction). */
@Composable
fun AddNewNumberTopBar(viewModel: AddNewNumberViewModel, labels: LocalizedLabels) {
    ComposeContent(viewModel, lazyOf(labels), 0).invoke(currentComposer, 0)
}
