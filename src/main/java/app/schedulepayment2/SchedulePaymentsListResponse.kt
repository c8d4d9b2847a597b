package app.schedulepayment2

import app.request.BaseDetailItem
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(
    with = SchedulePaymentsListResponseSerializer::class)
data class SchedulePaymentsListResponse(

    val  schedulers: List<Any?>?

) : BaseDetailItem() {


   /**
    * Each "data" element goes through a contextual serializer for Any, which must be registered in
    * the format's SerializersModule.
    */
   companion object {

       // Serializer of the "data" list, created on first use
       val childSerializers = arrayOf(
           lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContextualSerializer(Any::class).nullable) }
       )
   }
}
