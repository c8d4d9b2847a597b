package app.chart

import app.chartkey.ChartKey

class ChartStore(
    builder: ChartEntryBuilder,
) : ChartProvider {

    /**
     * Keys are fixed here, and getValue throws if no entry is stored under null.
     */
    private val entries = builder.entries
        .mapValues { (_, value) ->
            ChartEntryView(value)
        }

    override fun findEntry(
        key: ChartKey?,
    ): ChartEntry {
        // Unknown keys fall back to the entry stored under the null key.
        return entries[key] ?: entries.getValue(null)
    }
}
