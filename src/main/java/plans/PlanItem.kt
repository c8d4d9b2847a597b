package plans

/** Base of the subscribed-package items the subscription screens list (SubscribedPackagesItemResponse is the one the backend sends). */
abstract class PlanItem
