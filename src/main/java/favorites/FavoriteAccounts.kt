package favorites

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse

typealias FavoriteAccountsState = ManageFavouriteListResponse
