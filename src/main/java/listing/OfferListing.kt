package listing

/** A listing of recommended offers grouped by amount band (RechargeOffersResponse). */
interface OfferListing
