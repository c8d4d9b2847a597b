package app.actions2

import androidx.compose.runtime.Composer
import app.offers.usage.DataSlider

/** DataSlider.renderSlider's restart: the same slider again with the caller's changed flags (bit 0 forced). */
class SliderRestartLambda(
    private val dataList: List<Int>,
    private val value: Int,
    private val units: String?,
    private val onChangeFinished: (() -> Unit)?,
    private val onValueChange: ((Int) -> Unit)?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DataSlider.renderSlider(dataList, value, units, onChangeFinished, onValueChange, composer, changed or 1)
}
