package offerlist

/** A page of offers as the offer listing answers it (SuspendDispatcher kind 11); its one form is offerdata.OfferPageData. Declared in no file. */
interface OfferPage
