/*
 * Describes one SIM package offer as an immutable value, with sample offer content as defaults.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

/**
 * The text fields are nullable but default to filled strings; listOfData defaults to five
 * SocialNetWork entries, each built from three strings.
 */
data class ChooseSimPackagedData(
    val titlePackageName: String? = "Best Weekly Offer",
    val price: String? = "Rs.1099",
    val validity: String? = "Validity: 30 days",
    val listOfData: List<SocialNetWork> = listOf(
        SocialNetWork("Data", "1000", "Mbs"),
        SocialNetWork("Social", "400", "Mbs"),
        SocialNetWork("On Net", "200", "Mins"),
        SocialNetWork("Off Net", "50", "Mins"),
        SocialNetWork("SMS", "1200", "SMS")
    ),
    val bottomText: String? = "2.5 GB in two cycles (1st  and 3rd day)",
)
