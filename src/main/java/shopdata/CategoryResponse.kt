package shopdata

/** The number screen's cart count reads `items` of the cart answer under this name (this version's CartListResponse). */
typealias CategoryResponse = shop.dto.CartListResponse
