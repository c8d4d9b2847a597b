package app.billing.actions

import kotlin.jvm.internal.Ref
import offers.DashboardOffer

/**
 * ResultDispatcher's third kind (declared in no file, written from its call): the answer applied as its second kind
 * applies it (ApplyStatusResultWithDetail), from the refs the dispatcher filled (markerRef the description, dataRef the code).
 */
fun BillingViewModel.FeedState(dataRef: Ref.ObjectRef<String>, viewModel: BillingViewModel, markerRef: Ref.ObjectRef<String>, offer: DashboardOffer?) =
    viewModel.ApplyStatusResultWithDetail(markerRef.element, dataRef.element, offer)
