/*
 * Holds the name and price shown for a selected device.
 */
package app.devicedetail

data class SelectedDeviceDetail(
    val name: String,
    val price: String
)
