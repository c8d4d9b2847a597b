/*
 * Abstract contract pairing a cache type with its timestamp string, both nullable.
 */
package work.space.superapp.domain.models.checkupdate.response

abstract class TimeStampsItemEntity {
  abstract val cacheType: String?
  abstract val timeStamp: String?
}
