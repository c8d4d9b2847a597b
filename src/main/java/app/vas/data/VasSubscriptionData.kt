package app.vas.data

/** The package (VAS) subscription state `app.billing.actions.BillingViewModel` holds (StateUpdateHandler 0 sets it). */
interface VasSubscriptionData
