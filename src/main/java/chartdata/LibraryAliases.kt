package chartdata

// Vico 1.x core's chart entries under the names these callers import (the restored copies in this folder stay out of the build).

typealias FloatEntry = com.patrykandpatrick.vico.core.entry.FloatEntry
typealias ChartEntry = com.patrykandpatrick.vico.core.entry.ChartEntry
