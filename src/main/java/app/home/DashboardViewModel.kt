package app.home

import androidx.lifecycle.ViewModel

/** The dashboard screen's view model. HomeViewModel injects it lazily and calls nothing on it. */
class DashboardViewModel : ViewModel()
