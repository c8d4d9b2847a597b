package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.composeValue
import work.space.superapp.presentation.widgets.customClickable

// customClickable in compiled form: the modifier made clickable with no ripple or pressed-state indication
// (work/space/superapp/presentation/widgets/CustomClick.kt), as the screens call it with an explicit Composer.

fun customClickable(modifier: Modifier, onClick: Function0<*>, composer: Composer): Modifier =
    composeValue(composer) { modifier.customClickable { onClick.invoke() } }
