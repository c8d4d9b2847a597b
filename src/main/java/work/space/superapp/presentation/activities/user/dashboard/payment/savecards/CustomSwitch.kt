/*
 * Draws a round Compose toggle: a gradient-backed box holds a canvas that paints a colored disc
 * with a smaller white knob on top. A locally remembered checked flag picks the disc color, the
 * gradient stop and the knob position. Each click flips that flag and reports the new value
 * through the callback. The demo screen keeps its own flag and stores whatever the switch reports.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.savecards

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Seeded from checked only on first composition; without a key, later changes to checked do
    // not reset it.
    val isChecked = remember { mutableStateOf(checked) }
    val color = if (isChecked.value) Color.Green else Color.Gray

    Box(
        modifier = modifier
            .padding(8.dp)
            .background(
                brush = Brush.horizontalGradient(
                    0f to Color.Gray,
                    (if (isChecked.value) 0.6f else 0.2f) to Color.Green,
                    startX = 0f
                ),
                shape = CircleShape
            )
            .padding(4.dp)
            .size(48.dp)
            .clickable {
                // Flip first so the callback receives the new value, not the old one.
                isChecked.value = !isChecked.value
                onCheckedChange(isChecked.value)
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp)
        ) {
            // A 48dp box minus the canvas's 4dp padding on each side gives a 40dp width, so the
            // radius is 20dp and the disc fills the square.
            val knobRadius = size.width / 2
            drawCircle(
                color = color,
                radius = knobRadius,
                center = Offset(knobRadius, knobRadius)
            )

            // On this square canvas both branches give the same x; for example, 40 - 20 = 20.
            val knobOffsetX = if (isChecked.value) size.width - knobRadius else knobRadius
            drawCircle(
                color = Color.White,
                radius = knobRadius - 4.dp.toPx(),
                center = Offset(knobOffsetX, knobRadius)
            )
        }
    }
}

@Composable
fun SwitchScreen() {
    val checkedState = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CustomSwitch(
            checked = checkedState.value,
            onCheckedChange = { checkedState.value = it }
        )

    }
}
