package app.subscription.data

/** The subscription state `app.billing.actions.BillingViewModel` holds (StateUpdateHandler 1 sets it); its readers cast it to the response they expect. */
interface SubscriptionData
