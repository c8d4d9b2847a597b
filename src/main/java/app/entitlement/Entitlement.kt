package app.entitlement

import app.request.BaseDetailItem

/** The entitlement answer's base type, which ResultCollector's variants 5 and 6 cast the payload to (as PlanState, Feature). */
abstract class Entitlement : BaseDetailItem()
