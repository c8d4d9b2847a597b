package pricing

/** The pricing service OffersViewModel injects; nothing in the tree calls a member of it yet. */
class PricingService
