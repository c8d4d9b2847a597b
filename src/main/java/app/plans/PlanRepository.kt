package app.plans

import app.account.AccountManager
import app.analytics4.SessionClock
import app.dashboard.usage.FetchMenuLambda
import app.dashboard.usage.MenuLoader
import app.dashboard2.ResultHandler
import app.fnf.FnfClient
import app.remote2.WrappedResponse
import flows.ApiResult
import flows.FlowBuilder
import app.remote2.AppSession
import app.superuser.SuperUserItemModel
import app.topbar.Provider2
import app.topbar.TopBarItem
import java.util.Locale
import kotlinx.coroutines.flow.onStart

class PlanRepository(
  val client: FnfClient,
  private val source: AccountManager,
  private val config: MenuLoader
) {
  /**
   * Looks up the account for whatever AppSession.secondaryMsisdn holds when called, returning
   * AccountManager's result unchanged.
   */
  suspend fun fetchPackages() = source.getAccount(AppSession.secondaryMsisdn)

  /**
   * Builds the top-bar list: the primary account first, then each pinned profile, hands the list
   * to deliverPlans, then returns the same list. If getLinkedAccounts returns null, an empty list
   * is both delivered and returned.
   */
  suspend fun buildPlanList(): MutableList<TopBarItem> {
    val linkedAccounts = source.getLinkedAccounts()
    val items = ArrayList<TopBarItem>()
    var itemId: Int = 0

    val superService: String = linkedAccounts.toString()

    if (linkedAccounts != null) {
      val subToken: String? = linkedAccounts.subToken
      val type: String? = linkedAccounts.subscriberType
      val serviceType: String = linkedAccounts.network ?: ""

      val linkedIds: String? = linkedAccounts.pinnedAccountsCount
      var superService: Int = 4
      linkedIds?.let { superService = it.toIntOrNull() ?: superService }
        val linkedIds1: String = serviceType
        val linkedIds2: String = type ?: ""
        val addSubscription: Provider2 = resolveProvider(linkedIds1, linkedIds2)
        // itemId starts at 0 and is incremented before each add, so the primary account gets id 1.
        itemId++
        items.add(TopBarItem(
          itemType = addSubscription,
          network = linkedAccounts.network ?: "",
          msisdn =  linkedAccounts.primaryMsisdn ?: "",
          token =  linkedAccounts.token ?: "",
          subToken =  subToken ?: "",
          segmentIDs =  linkedAccounts.segmentIds ?: "",
          subscriberType =  type ?: "",
          cSVSegmentIds =  linkedAccounts.csvSegmentIds ?: "",
          id = itemId,
          avatar =  linkedAccounts.avatar ?: "",
          superView = SuperUserItemModel(
            linkedAccounts.name ?: "",
            linkedAccounts.primaryMsisdn ?: "",
            false,
            true
          ),
          isLocked = "0",
          wallpaper = linkedAccounts.bannerLink,
          billingAccountId = linkedAccounts.billingAccountId,
          customerID = linkedAccounts.customerId
        ))

        // Only pinned profiles are added after the primary account
        for (userProfileDetails in linkedAccounts.userProfileList) {
            // A null isPinned becomes "" and is skipped; any value starting with "1" counts as
            // pinned. Skipped profiles use no id, so pinned profiles get consecutive ids 2, 3, …
            // in list order.
            if ((userProfileDetails.isPinned ?: "").startsWith("1")) {
              itemId++
              val provider: Provider2 = resolveProvider(
                userProfileDetails.network ?: "",
                userProfileDetails.subscriberType ?: ""
              )
              val socialMedia: String = userProfileDetails.name ?: ""
              val msisdn: String = userProfileDetails.msisdn ?: ""
              // A profile with no isLocked value is treated as locked ("1"), while the primary
              // entry is always "0".
              val rewards: String = userProfileDetails.isLocked ?: "1"
              val superUserItemModel: SuperUserItemModel =
                SuperUserItemModel(socialMedia, msisdn, false, true)
              // subToken comes from the primary account, not the profile, so every entry carries
              // the same subToken.
              items.add(
                TopBarItem(
                  itemType = provider,
                  network = userProfileDetails.network ?: "",
                  msisdn = userProfileDetails.msisdn ?: "",
                  token = userProfileDetails.token ?: "",
                  subToken = subToken ?: "",
                  segmentIDs = userProfileDetails.segmentIds ?: "",
                  subscriberType = userProfileDetails.subscriberType ?: "",
                  cSVSegmentIds = userProfileDetails.csvSegmentIds ?: "",
                  id = itemId,
                  avatar = userProfileDetails.avatar ?: "",
                  superView = superUserItemModel,
                  isLocked = rewards,
                  wallpaper = userProfileDetails.bannerLink,
                  billingAccountId = userProfileDetails.billingAccountId,
                  customerID = userProfileDetails.customerId
                )
              )
            }
        }
      }
      // deliverPlans suspends until its flow completes, so the list is returned only after
      // delivery finishes.
      @Suppress("UNCHECKED_CAST") deliverPlans(ResultHandler(2, items as ArrayList<Any?>))
      return items

  }

  /**
   * Collects the menu flow and passes each emission's wrapped data to result. An emission that is
   * not an ApiResult, or whose response is not a WrappedResponse, throws ClassCastException and
   * ends the collection.
   */
  suspend fun deliverPlans(result: ResultHandler) {
    // onStart stamps SessionClock.lastTime just before the flow starts emitting.
    FlowBuilder.create(FetchMenuLambda(config.repository))
      .onStart { SessionClock.lastTime = System.currentTimeMillis() }
      .collect { menu -> result(((menu as ApiResult<*>).response as WrappedResponse<*>).data) }
  }

  companion object {
    @JvmStatic
    fun resolveProvider(network: String, subscriberType: String): Provider2 {
      // Locale.ROOT keeps lowercasing independent of the device locale, so letters such as "I"
      // fold the same way everywhere.
      val name = network.lowercase(Locale.ROOT)
      if (name == "Bridavex".lowercase(Locale.ROOT)) {
        return Provider2.Bridavex
      }
      if (name == "PTCL".lowercase(Locale.ROOT)) {
        // The subscriber type matters only for PTCL, and only FlashFiber changes the result.
        if (subscriberType.lowercase(Locale.ROOT) == "FlashFiber".lowercase(Locale.ROOT)) {
          return Provider2.Flash
        }
        return Provider2.PTCL
      }
      if (name == "Charji".lowercase(Locale.ROOT)) {
        // Charji returns the same value as the fallback below.
        return Provider2.PTCL
      }
      return Provider2.PTCL
    }
  }
}
