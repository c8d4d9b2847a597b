/*
 * Exposes shop data by handing the call straight to the shop repository's list fetch, and offers a
 * menu accessor that returns null.
 */
package work.space.superapp.domain.usecases.shop

import models.MenuItem
import work.space.superapp.domain.models.shop.response.ShopItemEntity
import work.space.superapp.domain.repositories.shoprepo.ShopRepo
import work.space.superapp.domain.repositories.userdata.UserDataRepo

class ShopUseCase(
    private val shopRepo: ShopRepo,
    private val dashboardRepo: UserDataRepo,
) {
    suspend fun getShopData(): ShopItemEntity = shopRepo.getShopList()
    fun getAllMenu(): List<MenuItem>? = null
}
