package common

/** Base of the offer-listing sections (IxsaVexItemResponse is the one the backend sends). */
abstract class Section
