package model

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse

/** The favourites list response as the manage-favourites collectors read it. */
typealias FavoriteAccountsDto = ManageFavouriteListResponse

typealias FavoriteAccountsState = ManageFavouriteListResponse
