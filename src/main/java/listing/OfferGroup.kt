package listing

/** One amount band of recommended offers (RechargeOffersListResponse). */
interface OfferGroup
