package offerui

/** One row of an offer card: a resource's title, value, icon and unit, ordered by position. */
class OfferAttribute(val title: String?, val value: String?, val iconUrl: String?, val unit: String?, val position: String?)
