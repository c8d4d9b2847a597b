/*
 * Declares a nullable status that each concrete subclass of this base entity must supply.
 */
package work.space.superapp.domain.models.settings.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class ChangeNotificationStatusEntity: BaseEntity(){
    abstract val status: String?
}
