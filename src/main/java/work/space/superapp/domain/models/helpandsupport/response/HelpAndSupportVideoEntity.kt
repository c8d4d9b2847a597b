/*
 * Abstract help-and-support video entity: subclasses supply a title and an Int image.
 */
package work.space.superapp.domain.models.helpandsupport.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class HelpAndSupportVideoEntity : BaseEntity() {
    abstract val title: String
    abstract val image: Int
}
