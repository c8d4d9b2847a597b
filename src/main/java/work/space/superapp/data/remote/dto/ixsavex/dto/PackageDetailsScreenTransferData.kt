/*
 * Holds a package's details as a serializable transfer object; every field is nullable and has a
 * default, so keys missing from the input decode without error.
 */
package work.space.superapp.data.remote.dto.ixsavex.dto

import kotlinx.serialization.Serializable
import o.LongPressTextDragObserverKtdetectPreDragGesturesWithObserver2

/**
 * isShowWrapper alone defaults to false rather than null, so a missing key reads as false, while
 * the other missing fields read as null.
 */
@Serializable
data class PackageDetailsScreenTransferData(
    val categoryIds: String? = null,
    val iconImages: List<IconImagesResponseTransfer?>? = null,
    val price: String? = null,
    val service: String? = null,
    val sortOrder: String? = null,
    val name: String? = null,
    val resources: List<LongPressTextDragObserverKtdetectPreDragGesturesWithObserver2?>? = null,
    val details: String? = null,
    val attributes: AttributeResponseTransferItem? = null,
    val id: String? = null,
    val sku: String? = null,
    val isShowWrapper: Boolean? = false,
)
