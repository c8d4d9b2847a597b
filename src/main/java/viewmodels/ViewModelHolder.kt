package viewmodels

import androidx.lifecycle.ViewModel

/** The activity-wide view model that UserActivity's root content obtains first, so it lives as long as the activity's store. */
class ViewModelHolder : ViewModel()
