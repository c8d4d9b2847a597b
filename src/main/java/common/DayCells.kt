package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import runtime.compose

/**
 * A day cell of the daily-reward week, declared in no file, written from its calls (DashboardComposable variant 0,
 * app.dailyreward2.CollectorCallback), in their compiled form: on the day's colour, "Day N" and its reward (title), the
 * footer under them when given; an active day (today's, claims left) claims on a click. defaults bit 32: no footer.
 */
object DayCells {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dayCell(
        claimed: Boolean, active: Boolean, title: String, label: String, showFlag: Boolean, footer: String?,
        onClick: Function1<*, *>, color: String, composer: Composer, changed: Int, defaults: Int,
    ) {
        val cellFooter = if (defaults and 32 != 0) null else footer
        val background = runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrDefault(Color(0xFFC55B99))
        val cell = Modifier.fillMaxWidth().padding(2.dp).background(background)
        compose(composer) {
            Column((if (active) cell.clickable { (onClick as (Any?) -> Any?)(Unit) } else cell).padding(4.dp)) {
                Text(label, color = Color.White)
                Text(title, color = Color.White)
                if (cellFooter != null) Text(cellFooter, color = Color.White)
            }
        }
    }
}
