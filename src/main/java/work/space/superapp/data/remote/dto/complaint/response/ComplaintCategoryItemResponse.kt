/*
 * Holds one complaint category decoded through kotlinx.serialization; subcategory nests this same
 * type, and its list entries may be null, so categories form a tree.
 */
package work.space.superapp.data.remote.dto.complaint.response

import kotlinx.serialization.Serializable
import o.SecureTextFieldController

/**
 * Every field is nullable and overrides a member of SecureTextFieldController.
 */
@Serializable
data class ComplaintCategoryItemResponse(
    override val code: String?,
    override val sortOrder: String?,
    override val id: String?,
    override val title: String?,
    override val subcategory: List<ComplaintCategoryItemResponse?>?,
    override val srType: String?,
    override val srSubarea: String?,
) : SecureTextFieldController()
