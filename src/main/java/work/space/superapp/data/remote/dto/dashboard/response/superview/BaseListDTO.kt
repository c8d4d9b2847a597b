package work.space.superapp.data.remote.dto.dashboard.response.superview

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of list replies such as SuperViewResponse: the list they override. */
abstract class BaseListDTO<T> : BaseEntity() {
    abstract val list: List<T>?
}
