package oz

import app.request.BaseDetailItem

// Bases of shop answers' payloads that app.sync.StateActionHandler reads (a store's location, the shop's
// settings, a profile), declared nowhere else; as app.model.CartItem, nothing is read from them but their kind.
abstract class StoreLocation : BaseDetailItem()

abstract class SettingsItem : BaseDetailItem()

abstract class ProfileItem : BaseDetailItem()
