package troubleshootdata

/** A troubleshooting step's answer as StateCollector (kind 1) reads it: the tree's TroubleShootMainResponse. */
typealias TroubleShootData = app.troubleshoot2.TroubleShootMainResponse
