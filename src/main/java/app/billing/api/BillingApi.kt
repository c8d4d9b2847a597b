package app.billing.api

/** The billing service type `app.billing.actions.BillingViewModel` injects (`billingApiLazy`); declared in no file, written from its built readers, which call no member of it. */
interface BillingApi
