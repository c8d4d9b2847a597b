/*
 * Declares the attribute set of an offer as an abstract class with only abstract members, so it
 * behaves like an interface that subclasses fill in. It is a flat bag of nullable String
 * properties with no behaviour and no superclass, and OfferInnerItemEntity exposes it through its
 * attributes property. Subclasses supply every value by override. Nothing here parses or validates
 * those values, so whatever a name suggests, such as a price, timestamp, flag or colour, reaches
 * callers as raw text. Callers must null-check and convert each value themselves.
 */
package work.space.superapp.domain.models.offerlisting.response

/**
 * Every abstract property below is declared String?, so a concrete subclass has to override all of
 * them, and adding a property here makes each concrete subclass fail to compile until it adds an
 * override. Names keep their mixed camelCase and snake_case spelling as declared. Some pairs look
 * alike yet are separate properties, for example shortDescription and short_description,
 * sort_order and sort_order_category, image and images, and ussdCode and vasUssd, so reading one
 * tells a caller nothing about the other. Unlike the other entities in this package tree, this
 * class does not extend BaseEntity.
 */
abstract class AttributeItemsEntity {
    // Nullable as in AttributeResponseItems, which reads them from JSON; isNationwide is a property
    // (its getter is isNationwide()) so the data class can override it.
    abstract val shortDescription: String?
    abstract val evcCode: String?
    abstract val technology: String?
    abstract val upgradePricePlanTo: String?
    abstract val upower_price_validity: String?
    abstract val recommended_addons: String?
    abstract val discounted_flag: String?
    abstract val feature_property_4: String?
    abstract val feature_property_2: String?
    abstract val feature_property_1: String?
    abstract val feature_property_3: String?
    abstract val downgradedPackages: String?
    abstract val entertainmentAddon: String?
    abstract val discountedDetails: String?
    abstract val sessionId: String?
    abstract val offerTypeIcon: String?
    abstract val app_id: String?
    abstract val cvmOfferType: String?
    abstract val ecare_name_ur: String?
    abstract val price_tax_label: String?
    abstract val packageId: String?
    abstract val sort_order: String?
    abstract val autoRenewal: String?
    abstract val card_disclaimer: String?
    abstract val ussdAppid: String?
    abstract val productId: String?
    abstract val shop_category_label_en: String?
    abstract val vasUssd: String?
    abstract val countryKey: String?
    abstract val voiceAddon: String?
    abstract val blaze_attractive: String?
    abstract val vasUssdText: String?
    abstract val validity: String?
    abstract val box_unselect_color: String?
    abstract val numberOfAntennas: String?
    abstract val play_type: String?
    abstract val connectionName: String?
    abstract val offNetDetails: String?
    abstract val userType: String?
    abstract val flashdealTimestamp: String?
    abstract val offnet_mins_rate: String?
    abstract val ecare_name_en: String?
    abstract val visibleOnEcare: String?
    abstract val discountedUSSDCode: String?
    abstract val shop_category_label_ur: String?
    abstract val terms_conditions: String?
    abstract val subscriber_type: String?
    abstract val ixveZoExpiry: String?
    abstract val boltonCategory: String?
    abstract val antennaGainDbi: String?
    abstract val ethernetPortsAndType: String?
    abstract val upgradedPackages: String?
    abstract val installationCharges: String?
    abstract val sms_local_rate: String?
    abstract val unsubscribable: String?
    abstract val treatmentCode: String?
    abstract val international: String?
    abstract val model: String?
    abstract val vas_id: String?
    abstract val image: String?
    abstract val ixveZoSubscribedChild: String?
    abstract val discountedLoadPrice: String?
    abstract val card_title_en: String?
    abstract val strikethrough_price: String?
    abstract val deliveryChargesForDevice: String?
    abstract val postpaidAdvanceBilling: String?
    abstract val discountedBalancePrice: String?
    abstract val offer_tag: String?
    abstract val province: String?
    abstract val sms_international_rate: String?
    abstract val flashSize: String?
    abstract val partNumber: String?
    abstract val package_type: String?
    abstract val offerTagColor: String?
    abstract val tvAddOn: String?
    abstract val technologyTextColor: String?
    abstract val discount_price_date_time: String?
    abstract val box_select_color: String?
    abstract val simpleAddon: String?
    abstract val migratePackageUp: String?
    abstract val data_rate: String?
    abstract val migratePackageDown: String?
    abstract val offer_overlay_text: String?
    abstract val unlimitedDownloadsLabel: String?
    abstract val company: String?
    abstract val offer_validity: String?
    abstract val recursive: String?
    abstract val wifiStandard: String?
    abstract val bar_select_color: String?
    abstract val ixveZoSubscribable: String?
    abstract val apID: String?
    abstract val city: String?
    abstract val endTime: String?
    abstract val shop_category: String?
    abstract val ramType: String?
    abstract val startTime: String?
    abstract val mimoTechnology: String?
    abstract val ramSize: String?
    abstract val wifiBand: String?
    abstract val bar_unselect_color: String?
    abstract val ussdCode: String?
    abstract val offer_overlay: String?
    abstract val unsubscribe: String?
    abstract val bridavex_ptcl_mins_rate: String?
    abstract val ixveZoSubscribedOwner: String?
    abstract val mobileMinsLabel: String?
    abstract val offerType: String?
    abstract val isNationwide: String?
    abstract val limitedOffer: String?
    abstract val speedBoost: String?
    abstract val usbPortsAndType: String?
    abstract val sort_order_category: String?
    abstract val onnet_calls_label: String?
    abstract val offer_popularity: String?
    abstract val wifiPower: String?
    abstract val card_name: String?
    abstract val wifiThroughput: String?
    abstract val flashType: String?
    abstract val speed_label: String?
    abstract val optionid_order: String?
    abstract val tv_label: String?
    abstract val billing_status: String?
    abstract val balancePrice: String?
    abstract val country: String?
    abstract val subscribable: String?
    abstract val vasBundleLabel: String?
    abstract val additional_rate: String?
    abstract val channel_details: String?
    abstract val images: String?
    abstract val speed: String?
    abstract val load_price: String?
    abstract val antennaType: String?
    abstract val discountedEvcCode: String?
    abstract val internationalMinsLabel: String?
    abstract val offerCode: String?
    abstract val ptclPtclMinsLabel: String?
    abstract val short_description: String?
    abstract val show_in_listing: String?
    abstract val wifiMeshSupport: String?
}
