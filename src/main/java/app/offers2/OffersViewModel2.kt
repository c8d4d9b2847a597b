/*
 * Keeps the state of an offers and bundles listing screen: the chosen category, the search label,
 * the sort option, the selected plan, bundle and offer ids, and lists built from the sections in
 * offerGroupsState. Each builder finds one section by categoryId ("ir", "dmo" or "upower") and
 * reads its offers or bundles. It then orders or filters them according to the sort option's
 * selected label and ascending flag, and moves the entry matching selectedOffer to the front.
 * selectCategory clears the selection ids when the category key changes, then writes the search
 * label and the category before it recomputes offerList, because buildFilteredOffers reads the
 * category. setTabState and setSelectedOfferType pass coroutine classes bound to this view model
 * to eo.i0_2.p, and setTabState also records an analytics screen view.
 */
package app.offers2

import account.AccountRepository
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.BundleListingItemResponse
import ixsavex.response.CountryListingItemResponse
import ixsavex.response.OfferInnerResponseItem
import api.Api
import app.dashboard2.DashboardRepository
import app.language.LanguageManager
import app.navhost.NavHostState
import app.screens3.PaymentController
import app.sort.ValueComparator
import app.analytics4.AnalyticsTracker
import listing.Group
import listing.Item
import listing.Section
import java.util.Locale

/**
 * Every property below is set up before the init block runs, because Kotlin runs initializers and
 * init blocks in source order.
 */
class OffersViewModel2 : androidx.lifecycle.ViewModel() {

    var selectedIndex = 0
    var selectedItem: Item? = null
    var query = ""

    val offersState = ho.w0.b<List<Any?>>(emptyList())
    val configRepository = ha.b_2.x(Api::class.java)
    val accountRepository = ha.b_2.x(AccountRepository::class.java)
    val offersRepository = ha.b_2.x(PaymentController::class.java)
    val trackingService = ha.b_2.x(DashboardRepository::class.java)
    val preferences = ha.b_2.x(NavHostState::class.java)
    /**
     * Set only by setTabState; true means the listing tab is active.
     */
    val loading = c1.c_2.m(false)
    /**
     * Starts true and is set to false by setTabState when it is called with refresh set.
     */
    val initialLoad = c1.c_2.m(true)
    val showFilter = c1.c_2.m(false)
    /**
     * Written only by selectCategory's compare-and-set loop, and read by buildFilteredOffers
     * through category.
     */
    val categoryState = ho.w0.b<CountryListingItemResponse?>(null)
    val category = ho.r0_2(categoryState)
    /**
     * Holds either text from setSearchQuery or the localized label that selectCategory writes,
     * which is null when the category is null.
     */
    val searchQueryState = ho.w0.b<String?>("")
    val searchQuery = ho.r0_2(searchQueryState)
    /**
     * Stays null until sections are assigned; while it is null, every builder in this class yields
     * null.
     */
    val offerGroupsState = ho.w0.b<List<Section?>?>(null)
    val offerGroups = offerGroupsState
    val expandedState = ho.w0.b(false)
    val expanded = expandedState
    val pendingOffer = ho.w0.b<Any?>(null)
    /**
     * Holds the selected sort label and the ascending flag; sortOption is the same object, and all
     * three builders read it.
     */
    val sortState = ho.w0.b(SortingEvents())
    val sortOption = sortState
    val visibleOffers = ho.w0.b<List<Any?>?>(emptyList())
    val visibleOffersFlow = visibleOffers
    val cachedOffers = ho.w0.b<List<Any?>?>(emptyList())
    val cachedOffersFlow = cachedOffers
    /**
     * Recomputed only in selectCategory, so a sort change reaches this list on the next category
     * selection.
     */
    val offerList = ho.w0.b<List<Item?>?>(emptyList())
    val offerListFlow = offerList
    val bundleList = ho.w0.b<List<Any?>?>(emptyList())
    val bundleListFlow = bundleList
    val offerNameState = ho.w0.b("")
    val selectedOfferTypeState = ho.w0.b("")
    val selectedOfferType = selectedOfferTypeState
    /**
     * These ids are cleared together when selectCategory sees a different category key and
     * refreshDetails is true; selectedOffer decides which offer or bundle is pinned to the top.
     */
    var selectedPlan = ""
    var selectedBundle = ""
    var selectedOffer = ""
    val selectedTabIndex = ho.w0.b(0)
    var selectedItems: List<Any?> = ArrayList()

    /**
     * This block sits after every property, so selectedOfferTypeState and the other states already
     * exist when setSelectedOfferType runs; placed above them, it would read fields that are not
     * yet initialized.
     */
    init {
        val selected = selectedOfferType.value
        setSelectedOfferType(selected)
    }

    companion object {

        /**
         * Builds the "dmo" bundle list. It finds the first section whose categoryId passes
         * ao.i_2.F0 against "dmo" and passes its bundles to gn.f_2.v0 with ValueComparator(19). It
         * then picks a ValueComparator code or a resource-key filter from the sort label and flag,
         * and finally pins the bundle that holds selectedOffer.
         */
        @JvmStatic
        fun sortDmoOffers(viewModel: OffersViewModel2): List<Group?>? {
            val sort = viewModel.sortOption
            val groups = viewModel.offerGroupsState.value
            var bundles: List<Group?>? = null
            // When no sections are loaded, bundles stays null, every branch below yields null, and
            // pinSelectedBundle returns that null.
            if (groups != null) {
                val group = groups.firstOrNull { section ->
                    ao.i_2.F0((section as IxsaVexItemResponse?)?.categoryId, "dmo", true)
                }
                val list = (group as IxsaVexItemResponse?)?.bundles
                if (list != null) {
                    bundles = gn.f_2.v0(list, ValueComparator(19))
                }
            }
            val ascending = sort.value.ascending
            val selected = sort.value.selected
            val sorted: List<Group?>? = when (selected) {
                "Validity" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(22)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(27)) }
                }
                "Default" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(20)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(25)) }
                }
                "Popularity" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(24)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(29)) }
                }
                "MBs" -> filterFirstDetailByKey("free_3g_data", bundles, ascending)
                "SMS" -> filterFirstDetailByKey("free_sms", bundles, ascending)
                "Price" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(21)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(26)) }
                }
                "Social MBs" -> filterFirstDetailByKey("social_details", bundles, ascending)
                "Off - Net Mins" -> filterFirstDetailByKey("offnet_details", bundles, ascending)
                "Alphabetical" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(23)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, ValueComparator(28)) }
                }
                "On - Net Mins" -> filterFirstDetailByKey("onnet_details", bundles, ascending)
                else -> bundles
            }
            return pinSelectedBundle(viewModel.selectedOffer, sorted)
        }

        /**
         * Follows the same steps as sortDmoOffers, but for the section matched with "upower" and
         * using MultiKeyComparator codes; the resource-key branches and the final pinning are
         * identical.
         */
        @JvmStatic
        fun sortUpowerOffers(viewModel: OffersViewModel2): List<Group?>? {
            val sort = viewModel.sortOption
            val groups = viewModel.offerGroupsState.value
            var bundles: List<Group?>? = null
            if (groups != null) {
                val group = groups.firstOrNull { section ->
                    ao.i_2.F0((section as IxsaVexItemResponse?)?.categoryId, "upower", true)
                }
                val list = (group as IxsaVexItemResponse?)?.bundles
                if (list != null) {
                    bundles = gn.f_2.v0(list, MultiKeyComparator(11))
                }
            }
            val ascending = sort.value.ascending
            val selected = sort.value.selected
            // Example: "Alphabetical" with ascending false uses MultiKeyComparator(20); "Off - Net
            // Mins" filters on the offnet_details key.
            val sorted: List<Group?>? = when (selected) {
                "Validity" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(14)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(19)) }
                }
                "Default" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(12)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(17)) }
                }
                "Popularity" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(16)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(21)) }
                }
                "MBs" -> filterFirstDetailByKey("free_3g_data", bundles, ascending)
                "SMS" -> filterFirstDetailByKey("free_sms", bundles, ascending)
                "Price" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(13)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(18)) }
                }
                "Social MBs" -> filterFirstDetailByKey("social_details", bundles, ascending)
                "Off - Net Mins" -> filterFirstDetailByKey("offnet_details", bundles, ascending)
                "Alphabetical" -> if (ascending) {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(15)) }
                } else {
                    bundles?.let { gn.f_2.v0(it, MultiKeyComparator(20)) }
                }
                "On - Net Mins" -> filterFirstDetailByKey("onnet_details", bundles, ascending)
                else -> bundles
            }
            return pinSelectedBundle(viewModel.selectedOffer, sorted)
        }

        /**
         * Filters first and orders second, the reverse of the two helpers below. The result is
         * null only when items is null; otherwise it is the filtered list passed to gn.f_2.v0 with
         * ResourceValueComparator mode 0 when ascending, or mode 1 when descending.
         */
        @JvmStatic
        fun filterByKey(key: String, items: List<Item?>?, ascending: Boolean): List<Item?>? {
            var filtered: ArrayList<Item?>? = null
            if (items != null) {
                filtered = ArrayList()
                // Keep only offers whose resource with this key (compared lowercased)
                // has a non-empty value.
                for (element in items) {
                    // Items that are null or have no resources are skipped.
                    val resources = (element as OfferInnerResponseItem?)?.resources ?: continue
                    // Only the resource key is lowercased, so the key argument must already be
                    // lowercase. For example, "free_sms" matches a resource keyed "FREE_SMS", but
                    // "Free_SMS" matches nothing.
                    val resource = resources.firstOrNull { item ->
                        item?.key?.lowercase(Locale.ROOT) == key
                    }
                    if (resource != null) {
                        val value = resource.value
                        if (value != null && value.length > 0) {
                            filtered.add(element)
                        }
                    }
                }
            }
            if (ascending) {
                if (filtered != null) {
                    return gn.f_2.v0(filtered, ResourceValueComparator(key, 0))
                }
            } else if (filtered != null) {
                return gn.f_2.v0(filtered, ResourceValueComparator(key, 1))
            }
            return null
        }

        /**
         * Orders first, with ResourceValueComparator mode 2 when ascending or mode 3 when
         * descending. It then keeps each item that has a resource whose key exactly equals key,
         * whatever that resource's value is. Returns null when items is null.
         */
        @JvmStatic
        fun filterDetailsByKey(key: String, items: List<Item?>?, ascending: Boolean): ArrayList<Item?>? =
            if (ascending) {
                val candidates = items?.let { gn.f_2.v0(it, ResourceValueComparator(key, 2)) }
                candidates?.let { sorted ->
                    val filtered = ArrayList<Item?>()
                    for (element in sorted) {
                        val resources = (element as OfferInnerResponseItem?)?.resources ?: continue
                        // Unlike filterByKey and filterFirstDetailByKey, this check is
                        // case-sensitive and does not require a non-empty value, so an offer whose
                        // free_sms value is blank is still listed.
                        if (resources.firstOrNull { it?.key == key } != null) {
                            filtered.add(element)
                        }
                    }
                    filtered
                }
            } else {
                val candidates = items?.let { gn.f_2.v0(it, ResourceValueComparator(key, 3)) }
                candidates?.let { sorted ->
                    val filtered = ArrayList<Item?>()
                    for (element in sorted) {
                        val resources = (element as OfferInnerResponseItem?)?.resources ?: continue
                        if (resources.firstOrNull { it?.key == key } != null) {
                            filtered.add(element)
                        }
                    }
                    filtered
                }
            }

        /**
         * Orders bundles with ResourceValueComparator mode 4 when ascending or mode 5 when
         * descending. It then keeps a bundle only when its first offer has a resource with exactly
         * this key and a non-empty value. Returns null when bundles is null.
         */
        @JvmStatic
        fun filterFirstDetailByKey(key: String, bundles: List<Group?>?, ascending: Boolean): ArrayList<Group?>? =
            if (ascending) {
                val candidates = bundles?.let { gn.f_2.v0(it, ResourceValueComparator(key, 4)) }
                candidates?.let { sorted ->
                    val filtered = ArrayList<Group?>()
                    for (element in sorted) {
                        // Only the first offer of a bundle is checked.
                        val offers = (element as BundleListingItemResponse?)?.offers ?: continue
                        // The elvis skip drops bundles whose offers list is empty, so the non-null
                        // cast on the next line only ever receives an element that firstOrNull
                        // returned as non-null.
                        val first = offers.firstOrNull() ?: continue
                        val resources = (first as OfferInnerResponseItem).resources ?: continue
                        val resource = resources.firstOrNull { it?.key == key }
                        if (resource != null) {
                            val value = resource.value
                            if (value != null && value.length > 0) {
                                filtered.add(element)
                            }
                        }
                    }
                    filtered
                }
            } else {
                val candidates = bundles?.let { gn.f_2.v0(it, ResourceValueComparator(key, 5)) }
                candidates?.let { sorted ->
                    val filtered = ArrayList<Group?>()
                    for (element in sorted) {
                        // Only the first offer of a bundle is checked.
                        val offers = (element as BundleListingItemResponse?)?.offers ?: continue
                        val first = offers.firstOrNull() ?: continue
                        val resources = (first as OfferInnerResponseItem).resources ?: continue
                        val resource = resources.firstOrNull { it?.key == key }
                        if (resource != null) {
                            val value = resource.value
                            if (value != null && value.length > 0) {
                                filtered.add(element)
                            }
                        }
                    }
                    filtered
                }
            }

        // Moves the offer with the given id to the top and marks it selected;
        // without a match, clears all selection marks.
        @JvmStatic
        fun pinSelectedOffer(offerId: String, items: List<Item?>?): List<Item?>? {
            // A null or empty list comes back unchanged, and no selection mark is touched.
            if (items == null || items.isEmpty()) {
                return items
            }
            // Only the first match counts, and ids are compared case-insensitively. Example: for
            // items [A, B, C], where B has id "x1", and offerId "X1", the result is [B, A, C] with
            // B marked selected.
            val index = items.indexOfFirst { item ->
                val id = (item as OfferInnerResponseItem?)?.id
                id != null && id.equals(offerId, ignoreCase = true)
            }
            if (index < 0) {
                // This path returns the same list instance. When a match exists instead, the other
                // items keep whatever isSelected value they already had.
                val selected = items.filter { it?.isSelected ?: false }
                for (item in selected) {
                    item?.isSelected = false
                }
                return items
            }
            // The result is a new list, so the caller's list keeps its order, but the pinned item
            // itself is marked selected in place.
            return buildList {
                val pinned = items[index]
                pinned?.isSelected = true
                add(pinned)
                for (i in items.indices) {
                    if (i != index) {
                        add(items[i])
                    }
                }
            }
        }

        // Moves the bundle containing the offer with the given id to the top and
        // marks it selected; without a match, clears all selection marks.
        @JvmStatic
        fun pinSelectedBundle(offerId: String, bundles: List<Group?>?): List<Group?>? {
            if (bundles == null || bundles.isEmpty()) {
                return bundles
            }
            // A bundle matches when any of its offers has the id, compared case-insensitively. If
            // two bundles contain it, the earlier one is pinned.
            val index = bundles.indexOfFirst { bundle ->
                val offers = (bundle as BundleListingItemResponse?)?.offers
                offers != null && offers.any { offer ->
                    val id = (offer as OfferInnerResponseItem?)?.id
                    id != null && id.equals(offerId, ignoreCase = true)
                }
            }
            if (index < 0) {
                val selected = bundles.filter { it?.isSelected ?: false }
                for (bundle in selected) {
                    bundle?.isSelected = false
                }
                return bundles
            }
            // The result is a new list, with the matched bundle marked selected in place and the
            // remaining bundles in their previous order.
            return buildList {
                val pinned = bundles[index]
                pinned?.isSelected = true
                add(pinned)
                for (i in bundles.indices) {
                    if (i != index) {
                        add(bundles[i])
                    }
                }
            }
        }
    }

    /**
     * Builds the offer list for the section matched with "ir". It keeps offers that fit the
     * selected category and passes them to gn.f_2.v0 with MultiKeyComparator(0). It then applies
     * the label-specific step and pins the offer with id selectedOffer.
     */
    fun buildFilteredOffers(): List<Item?>? {
        val groups = offerGroupsState.value
        var offers: List<Item?>? = null
        if (groups != null) {
            val group = groups.firstOrNull { section ->
                ao.i_2.F0((section as IxsaVexItemResponse?)?.categoryId, "ir", true)
            }
            val list = (group as IxsaVexItemResponse?)?.offers
            if (list != null) {
                // An offer passes when the selected category is "all", when its own
                // category key contains the selected one, or when its key is "all".
                val matching = list.filter { item ->
                    val selectedKey = category.value?.key
                    // When no category is selected, selectedKey is null, so the test falls through
                    // to the offer's own key, compared against the category key, or against ""
                    // when the category is null.
                    if (selectedKey != null && ao.k_2.L0(selectedKey, "all", true)) {
                        true
                    } else {
                        val itemKey = (item as OfferInnerResponseItem?)?.details?.categoryKey
                        (itemKey != null && ao.k_2.L0(itemKey, category.value?.key ?: "", true)) ||
                            (itemKey != null && ao.k_2.L0(itemKey, "all", true))
                    }
                }
                offers = gn.f_2.v0(matching, MultiKeyComparator(0))
            }
        }
        val sort = sortOption
        val ascending = sort.value.ascending
        val selectedTab = sort.value.selected
        // Example: "Validity" with ascending false uses MultiKeyComparator(8). The resource
        // branches here call filterDetailsByKey, which needs only the key to be present, while the
        // bundle builders require a non-empty value.
        val result: List<Item?>? = when (selectedTab) {
            "Validity" -> if (ascending) {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(3)) }
            } else {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(8)) }
            }
            "Default" -> if (ascending) {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(1)) }
            } else {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(6)) }
            }
            "Popularity" -> if (ascending) {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(5)) }
            } else {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(10)) }
            }
            "MBs" -> filterDetailsByKey("free_3g_data", offers, ascending)
            "SMS" -> filterDetailsByKey("free_sms", offers, ascending)
            "Price" -> if (ascending) {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(2)) }
            } else {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(7)) }
            }
            "Social MBs" -> filterDetailsByKey("social_details", offers, ascending)
            "Off - Net Mins" -> filterDetailsByKey("offnet_details", offers, ascending)
            "Alphabetical" -> if (ascending) {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(4)) }
            } else {
                offers?.let { gn.f_2.v0(it, MultiKeyComparator(9)) }
            }
            "On - Net Mins" -> filterDetailsByKey("onnet_details", offers, ascending)
            else -> offers
        }
        return pinSelectedOffer(selectedOffer, result)
    }

    /**
     * Unlike the builders, this uses plain == on categoryId, so it is case-sensitive. Returns null
     * when no sections are loaded, when no section has categoryId "ir", or when that section has
     * no countryListing.
     */
    fun getIrGroupItems(): List<CountryListingItemResponse?>? {
        val groups = offerGroupsState.value ?: return null
        val group = groups.firstOrNull { section ->
            (section as IxsaVexItemResponse?)?.categoryId == "ir"
        }
        val countries = (group as IxsaVexItemResponse?)?.countryListing ?: return null
        return gn.f_2.v0(countries, MultiKeyComparator(22))
    }

    /**
     * The type is stored before the call, so OffersFlowCollector receives a view model that
     * already holds the new value. Each call passes a new collector instance.
     */
    fun setSelectedOfferType(selectedOfferType: String) {
        selectedOfferTypeState.value = selectedOfferType
        val defaultDispatcher = eo.u0_2.a
        eo.i0_2.p(eo.f0_2.a(lo.d_2.B), null, OffersFlowCollector(this, null), 3)
    }

    /**
     * Reads the current value and retries compareAndSet until nothing changes it in between; the
     * final value is always the argument.
     */
    fun setExpanded(expanded: Boolean) {
        do {
            val current = expandedState.value
        } while (!expandedState.compareAndSet(current, expanded))
    }

    /**
     * Replaces the SortingEvents with a copy that changes only selected and keeps ascending. No
     * list is rebuilt here; each builder reads the new option the next time it runs.
     */
    fun setSortOption(selected: String) {
        val state = sortState
        val sorting = state.value.copy(selected = selected)
        state.value = sorting
    }

    fun setOfferName(offerName: String) {
        offerNameState.value = offerName
    }

    /**
     * On refresh, initialLoad is cleared before DelayedFlagSetter2 is passed on. A screen view is
     * recorded only when state is true. Example: setTabState(true, false) sets loading to true,
     * tracks the view and leaves initialLoad alone.
     */
    fun setTabState(state: Boolean, refresh: Boolean) {
        if (refresh) {
            initialLoad.value = false
            val defaultDispatcher = eo.u0_2.a
            eo.i0_2.p(eo.f0_2.a(lo.d_2.B), null, DelayedFlagSetter2(this, null), 3)
        }
        loading.value = state
        if (state) {
            AnalyticsTracker.instance.trackScreenView("Offer/Bundle Listing Screen")
        }
    }

    /**
     * Uses the same retry loop as setExpanded, so the stored query always ends up equal to value.
     */
    fun setSearchQuery(value: String) {
        do {
            val current = searchQueryState.value
        } while (!searchQueryState.compareAndSet(current, value))
    }

    /**
     * The keys are compared null-safely: two null categories, or two categories with equal keys,
     * keep the selection ids even when refreshDetails is true.
     */
    fun selectCategory(category: CountryListingItemResponse?, refreshDetails: Boolean) {
        val current = this.category.value
        if (current?.key != category?.key && refreshDetails) {
            selectedPlan = ""
            selectedBundle = ""
            selectedOffer = ""
        }
        // LanguageManager.isEnglish() is checked on every attempt, choosing labelEn or labelUr. A
        // null category writes null into the search query.
        do {
            val currentQuery = searchQueryState.value
            val label = if (LanguageManager.isEnglish()) category?.labelEn else category?.labelUr
        } while (!searchQueryState.compareAndSet(currentQuery, label))
        do {
            val currentCategory = categoryState.value
        } while (!categoryState.compareAndSet(currentCategory, category))
        // buildFilteredOffers is evaluated again on each retry, and always after categoryState
        // already holds the new category, so the list reflects that category.
        do {
            val currentOffers = offerList.value
        } while (!offerList.compareAndSet(currentOffers, buildFilteredOffers()))
    }
}
