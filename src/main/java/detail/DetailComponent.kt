package detail

import services.ServiceLocator

/** What the usage history loads reach the backend through: [component]'s ApiHelper. */
class DetailComponent(val component: ServiceLocator)
