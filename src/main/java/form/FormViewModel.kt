package form

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The form whose field RootCheckHolder kind 5 fills with a code read from SMS (`form.FormViewModel`, declared in no file;
 * written from that call, its one member). No first-commit file makes a kind-5 holder.
 */
class FormViewModel {
    val selectedText = MutableStateFlow("")
}
