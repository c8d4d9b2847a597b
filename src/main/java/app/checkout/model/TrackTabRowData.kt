/*
 * Pairs a tab title with an identifier for a tracking tab row.
 */
package app.checkout.model

data class TrackTabRowData(val title: String, val identifier: String)
