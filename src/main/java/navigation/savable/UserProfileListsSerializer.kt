/*
 * Converts UserProfileLists to and from its serialized form one element at a time. The descriptor
 * lists the class's 23 property names in declaration order, which gives each name a fixed index
 * from 0 to 22. Writing walks the indexes in order. Reading loops over whatever index the input
 * reports next, stores the value and sets that index's bit in seen0. It then hands all values and
 * the mask to the class's secondary constructor, which rejects input that is missing any field.
 * Strings use o1_2.a, and the list uses the lazy serializer at
 * UserProfileLists.childSerializers[18].
 */
package navigation.savable

import app.serial.i_2
import kotlinx.serialization.descriptors.SerialDescriptor
import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2
import yo.y_2

public object UserProfileListsSerializer : c0_2<UserProfileLists> {
  /**
   * Built once in init and shared by a, c and e.
   */
  private val descriptor: SerialDescriptor

  init {
    // The count of 23 equals the number of k calls that follow. Each call's position gives that
    // name its index, so reordering them changes which value every index in a and c refers to.
    val pd: d1_2 = d1_2("work.space.superapp.data.navigation.savable.UserProfileLists", UserProfileListsSerializer, 23)
    pd.k("address", false)
    pd.k("associatedMsisdn", false)
    pd.k("isFirstTimeLogin", false)
    pd.k("pinnedAccountsCount", false)
    pd.k("cnic", false)
    pd.k("dob", false)
    pd.k("email", false)
    pd.k("name", false)
    pd.k("network", false)
    pd.k("avatar", false)
    pd.k("primaryMsisdn", false)
    pd.k("subscriberType", false)
    pd.k("verifiedAssociatedMsisdn", false)
    pd.k("verifiedEmail", false)
    pd.k("segmentIds", false)
    pd.k("csvSegmentIds", false)
    pd.k("token", false)
    pd.k("subToken", false)
    pd.k("userProfileList", false)
    pd.k("bannerLink", false)
    pd.k("customerId", false)
    pd.k("billingAccountId", false)
    pd.k("ownerName", false)
    descriptor = pd
  }

  /**
   * Writes every field, null or not, in index order 0 to 22, so the output always carries all 23
   * elements. Index 18 uses p with the list serializer, and the rest use o with the string
   * serializer.
   */
  override fun a(encoder: y_2, `value`: UserProfileLists) {
    val descriptor: SerialDescriptor = descriptor
    // The same descriptor instance opens the output, tags every write and is passed to the closing
    // u call.
    val output : y_2 = encoder.a(descriptor)
    val StringSerializer : kotlinx.serialization.KSerializer<String> = o1_2.a
    output.o(descriptor, 0, StringSerializer, `value`.address)
    output.o(descriptor, 1, StringSerializer, `value`.associatedMsisdn)
    output.o(descriptor, 2, StringSerializer, `value`.isFirstTimeLogin)
    output.o(descriptor, 3, StringSerializer, `value`.pinnedAccountsCount)
    output.o(descriptor, 4, StringSerializer, `value`.cnic)
    output.o(descriptor, 5, StringSerializer, `value`.dob)
    output.o(descriptor, 6, StringSerializer, `value`.email)
    output.o(descriptor, 7, StringSerializer, `value`.name)
    output.o(descriptor, 8, StringSerializer, `value`.network)
    output.o(descriptor, 9, StringSerializer, `value`.avatar)
    output.o(descriptor, 10, StringSerializer, `value`.primaryMsisdn)
    output.o(descriptor, 11, StringSerializer, `value`.subscriberType)
    output.o(descriptor, 12, StringSerializer, `value`.verifiedAssociatedMsisdn)
    output.o(descriptor, 13, StringSerializer, `value`.verifiedEmail)
    output.o(descriptor, 14, StringSerializer, `value`.segmentIds)
    output.o(descriptor, 15, StringSerializer, `value`.csvSegmentIds)
    output.o(descriptor, 16, StringSerializer, `value`.token)
    output.o(descriptor, 17, StringSerializer, `value`.subToken)
    // The !! relies on slot 18 being the one non-null entry in childSerializers. Moving the list
    // to another index means changing that array, this call, the decode branch and d() together.
    output.p(descriptor, 18,
        UserProfileLists.childSerializers[18]!!.value as
            kotlinx.serialization.KSerializer<Any?>, `value`.userProfileList)
    output.o(descriptor, 19, StringSerializer, `value`.bannerLink)
    output.o(descriptor, 20, StringSerializer, `value`.customerId)
    output.o(descriptor, 21, StringSerializer, `value`.billingAccountId)
    output.o(descriptor, 22, StringSerializer, `value`.ownerName)
    output.u(descriptor)
  }

  override fun b(): Array<kotlinx.serialization.KSerializer<*>> = b1_2.b

  /**
   * Every field starts at null and seen0 starts at 0, then they are filled in whatever order the
   * input gives. A field the input never mentions stays null and leaves its bit clear. For
   * example, input holding only address and token gives seen0 = 0x1 or 0x10000 = 0x10001, which
   * the constructor then rejects.
   */
  override fun c(decoder: vo.b_2): UserProfileLists {
    val descriptor: SerialDescriptor = descriptor
    val input : vo.a_2 = decoder.w(descriptor)
    var address: String? = null
    var associatedMsisdn: String? = null
    var isFirstTimeLogin: String? = null
    var pinnedAccountsCount: String? = null
    var cnic: String? = null
    var dob: String? = null
    var email: String? = null
    var name: String? = null
    var network: String? = null
    var avatar: String? = null
    var primaryMsisdn: String? = null
    var subscriberType: String? = null
    var verifiedAssociatedMsisdn: String? = null
    var verifiedEmail: String? = null
    var segmentIds: String? = null
    var csvSegmentIds: String? = null
    var token: String? = null
    var subToken: String? = null
    var userProfileList: List<UserProfileDetails>? = null
    var bannerLink: String? = null
    var customerId: String? = null
    var billingAccountId: String? = null
    var ownerName: String? = null
    // Bit n stands for index n, from 0x1 for address up to 0x400000 for ownerName. All 23 bits
    // together make 0x7fffff.
    var seen0: Int = 0
    var forInline: Boolean = true
    while (forInline) {
      // Each pass asks input.y for the next index. -1 ends the loop, 0 to 22 choose a field, and
      // any other value throws i_2 carrying that index.
      var index: Int = input.y(descriptor)
      when (index) {
        -1 -> forInline = false
        // Each branch passes the field's current value to the read. If an index appears twice, the
        // second read gets the first value, and OR-ing the bit again leaves seen0 unchanged.
        0 -> {
          address =
              input.e(descriptor, 0, o1_2.a, address)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x1
        }
        1 -> {
          associatedMsisdn =
              input.e(descriptor, 1, o1_2.a, associatedMsisdn)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x2
        }
        2 -> {
          isFirstTimeLogin =
              input.e(descriptor, 2, o1_2.a, isFirstTimeLogin)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x4
        }
        3 -> {
          pinnedAccountsCount =
              input.e(descriptor, 3, o1_2.a, pinnedAccountsCount)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x8
        }
        4 -> {
          cnic =
              input.e(descriptor, 4, o1_2.a, cnic)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x10
        }
        5 -> {
          dob =
              input.e(descriptor, 5, o1_2.a, dob)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x20
        }
        6 -> {
          email =
              input.e(descriptor, 6, o1_2.a, email)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x40
        }
        7 -> {
          name =
              input.e(descriptor, 7, o1_2.a, name)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x80
        }
        8 -> {
          network =
              input.e(descriptor, 8, o1_2.a, network)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x100
        }
        9 -> {
          avatar =
              input.e(descriptor, 9, o1_2.a, avatar)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x200
        }
        10 -> {
          primaryMsisdn =
              input.e(descriptor, 10, o1_2.a, primaryMsisdn)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x400
        }
        11 -> {
          subscriberType =
              input.e(descriptor, 11, o1_2.a, subscriberType)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x800
        }
        12 -> {
          verifiedAssociatedMsisdn =
              input.e(descriptor, 12, o1_2.a,
                  verifiedAssociatedMsisdn)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x1000
        }
        13 -> {
          verifiedEmail =
              input.e(descriptor, 13, o1_2.a, verifiedEmail)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x2000
        }
        14 -> {
          segmentIds =
              input.e(descriptor, 14, o1_2.a, segmentIds)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x4000
        }
        15 -> {
          csvSegmentIds =
              input.e(descriptor, 15, o1_2.a, csvSegmentIds)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x8000
        }
        16 -> {
          token =
              input.e(descriptor, 16, o1_2.a, token)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x10000
        }
        17 -> {
          subToken =
              input.e(descriptor, 17, o1_2.a, subToken)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x20000
        }
        // The only branch that reads with k and the list serializer. Its result is cast back to
        // List<UserProfileDetails>?.
        18 -> {
          userProfileList =
              input.k(descriptor, 18,
                  UserProfileLists.childSerializers[18]!!.value as
                      kotlinx.serialization.KSerializer<Any?>, userProfileList)
                  as List<UserProfileDetails>?
          seen0 = seen0 or 0x40000
        }
        19 -> {
          bannerLink =
              input.e(descriptor, 19, o1_2.a, bannerLink)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x80000
        }
        20 -> {
          customerId =
              input.e(descriptor, 20, o1_2.a, customerId)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x100000
        }
        21 -> {
          billingAccountId =
              input.e(descriptor, 21, o1_2.a, billingAccountId)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x200000
        }
        22 -> {
          ownerName =
              input.e(descriptor, 22, o1_2.a, ownerName)
                  as String? // kotlin.String?
          seen0 = seen0 or 0x400000
        }
        else -> throw i_2(index)
      }
    }
    // Reached only after y returns -1. It runs before the object is built, so it runs even when
    // the constructor then throws.
    input.A(descriptor)
    // Arguments follow the secondary constructor's order, with seen0 first and userProfileList
    // last. The primary constructor instead places the list before bannerLink.
    return UserProfileLists(seen0, address, associatedMsisdn, isFirstTimeLogin, pinnedAccountsCount,
        cnic, dob, email, name, network, avatar, primaryMsisdn,
        subscriberType, verifiedAssociatedMsisdn, verifiedEmail, segmentIds, csvSegmentIds, token, subToken,
        bannerLink, customerId, billingAccountId, ownerName, userProfileList)
  }

  /**
   * Returns one serializer per index, in the descriptor's 0 to 22 order. Slot 18 holds the list
   * serializer, and every other slot holds o1_2.a passed through to.a_2.a.
   */
  override fun d(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      UserProfileLists.childSerializers[18]!!.value as
      kotlinx.serialization.KSerializer<Any?>,
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a),
      to.a_2.a(o1_2.a))

  /**
   * Returns the instance built in init. The class's secondary constructor also calls this when it
   * hands a failed seen0 to b1_2.h.
   */
  override fun e(): SerialDescriptor = descriptor
}
