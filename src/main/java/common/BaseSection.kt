package common

/** Base of the nested offer listings inside a section (RecommendedOfferListingResponse). */
abstract class BaseSection
