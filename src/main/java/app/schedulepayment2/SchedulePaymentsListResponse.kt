package app.schedulepayment2

import app.request.BaseDetailItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(
    with = SchedulePaymentsListResponseSerializer::class)
data class SchedulePaymentsListResponse(

    val  schedulers: List<Any?>?

) : BaseDetailItem() {


   /**
    * Each "data" element is one scheduled payment (SchedulePaymentsListItemResponse).
    */
   companion object {

       // Serializer of the "data" list, created on first use
       val childSerializers = arrayOf(
           lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SchedulePaymentsListItemResponse.serializer().nullable as KSerializer<Any?>) }
       )
   }
}
