/*
 * Declares the fields each offer detail item provides; every one is a non-null String, including
 * flag-like values and sort order.
 */
package work.space.superapp.domain.models.packages.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class OfferDetailItemEntity  :BaseEntity(){
    abstract val deeplinkIdentifier:String
    abstract val deeplinkParams:String
    abstract val disclaimerDescription:String
    abstract val disclaimerPositiveText:String
    abstract val disclaimerTitle:String
    abstract val featureName:String
    abstract val id:String
    abstract val identifier:String
    abstract val menuIconAndroid:String
    abstract val redirectionType:String
    /**
     * showDisclaimer is text, not a Boolean, so check its string value rather than treating it as
     * a flag.
     */
    abstract val showDisclaimer:String
    /**
     * sortOrder is a String, so sorting on it directly is lexical, e.g. "10" comes before "2".
     */
    abstract val sortOrder:String
    abstract val webUrl:String
    abstract val zeroRatedPageDescription:String
    /**
     * isActive and isPaid are strings as well.
     */
    abstract val isActive:String
    abstract val isPaid:String
}
