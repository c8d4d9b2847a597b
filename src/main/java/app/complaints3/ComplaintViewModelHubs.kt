package app.complaints3

import app.bills.BillDetailsRepository
import app.home.HomeViewModel
import org.koin.java.KoinJavaComponent.inject

// ComplaintViewModel's members on the home and payment hubs (HomeViewModel, BillDetailsRepository), kept apart
// from the class so that the complaint screens build without those hubs; this file joins the build with them.

val ComplaintViewModel.dataProvider: Lazy<HomeViewModel> get() = inject(HomeViewModel::class.java)
val ComplaintViewModel.eventTracker: Lazy<BillDetailsRepository> get() = inject(BillDetailsRepository::class.java)
