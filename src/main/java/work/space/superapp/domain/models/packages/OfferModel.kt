/*
 * Carries the display data for one package offer; as a data class it gets value-based equals,
 * hashCode and copy.
 */
package work.space.superapp.domain.models.packages

import o.textFieldScrollabledefault

/**
 * The text fields are read-only and nullable, and billingPeriod defaults to "Monthly Billing". The
 * other fields are mutable and default to zero, empty lists, false, "Allinone" or an empty city
 * name.
 */
data class OfferModel (
    val title:  String?=null,
    val validity : String?= null,
    val discountedPrice : String?=null,
    val actualPrrice : String?= null,
    val billingPeriod : String? = "Monthly Billing",

    var typeIcon : Int = 0,
    var cardIcon : List<Int> = arrayListOf(),
    var cardNameList : List<textFieldScrollabledefault> = arrayListOf(),
    var cardNameInnerList : List<textFieldScrollabledefault> = arrayListOf(),
    var isPtclOffer: Boolean = false,
    var isShowOfferTag : Boolean =false,
    var offerType : String = "Allinone",
    var offerTypeTitle : String = "Allinone",
    var isShowDiscountBanner : Boolean =false,
    var cityName : String = ""
)
