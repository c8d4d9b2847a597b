/*
 * Builds a NativeAdView from a loaded NativeAd through a Context-to-view factory. Kind 0 inflates
 * the medium layout, which has a media area, and any other kind inflates the small layout, which
 * has none. Both branches look up each child view by id, register the asset views with the
 * NativeAdView, and copy the ad's text, icon and rating into them with a visibility rule for each
 * field. They bind the ad last. The helper at the bottom makes every lookup fail fast with the
 * missing view's resource name.
 */
package app.ads3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telmetec.R

class NativeAdViewFactory(private val nativeAd: NativeAd, private val kind: Int) :
    Function1<Context, NativeAdView> {
    override fun invoke(context: Context): NativeAdView {
        val inflater : LayoutInflater = LayoutInflater.from(context)

        when (kind) {
            0 -> {
                // With a null parent, the layout params declared on the root element are not
                // applied here; whoever attaches the returned view supplies them.
                val view = inflater.inflate(R.layout.medium_native_ad, null, false)

                val advertiser = requireChildView(view, R.id.ad_advertiser) as TextView
                val icon = requireChildView(view, R.id.ad_app_icon) as ImageView
                val body = requireChildView(view, R.id.ad_body) as TextView
                val callToAction = requireChildView(view, R.id.ad_call_to_action) as AppCompatButton
                val headline = requireChildView(view, R.id.ad_headline) as TextView
                val media = requireChildView(view, R.id.ad_media) as MediaView
                val stars = requireChildView(view, R.id.ad_stars) as RatingBar
                // These container lookups keep no reference. They only confirm that the layout
                // holds these views with these types, throwing on a missing id or a wrong class.
                requireChildView(view, R.id.background) as ConstraintLayout
                requireChildView(view, R.id.content) as ConstraintLayout
                requireChildView(view, R.id.headline) as LinearLayout
                requireChildView(view, R.id.middle) as ConstraintLayout
                // This cast requires the layout's root element to be a NativeAdView.
                val adView = view as NativeAdView
                requireChildView(view, R.id.row_two) as LinearLayout

                // Registering each asset view lets the SDK attribute clicks and impressions to
                // that asset, and it needs to happen before setNativeAd at the end.
                adView.mediaView = media
                adView.headlineView = headline
                adView.bodyView = body
                adView.callToActionView = callToAction
                adView.iconView = icon
                adView.starRatingView = stars
                adView.advertiserView = advertiser

                headline.text = nativeAd.headline
                advertiser.text = nativeAd.advertiser

                // With null media content the media view is left without content.
                val mediaContent = nativeAd.mediaContent
                if (mediaContent != null) {
                    media.setMediaContent(mediaContent)
                }

                // Null and empty body text both hide the body. INVISIBLE keeps its space, so the
                // surrounding layout does not shift.
                if (!nativeAd.body.isNullOrEmpty()) {
                    body.visibility = View.VISIBLE
                    body.text = nativeAd.body
                } else {
                    body.visibility = View.INVISIBLE
                }

                if (!nativeAd.callToAction.isNullOrEmpty()) {
                    callToAction.visibility = View.VISIBLE
                    callToAction.text = nativeAd.callToAction
                } else {
                    callToAction.visibility = View.INVISIBLE
                }

                // A missing icon uses GONE, unlike the other optional fields, so its space
                // collapses.
                if (nativeAd.icon == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    icon.visibility = View.VISIBLE
                }

                // The rating is a Double on the ad, so 4.5 becomes 4.5f on the bar. The !! below
                // relies on this null check.
                if (nativeAd.starRating == null) {
                    stars.visibility = View.INVISIBLE
                } else {
                    stars.setRating(nativeAd.starRating!!.toFloat())
                    stars.visibility = View.VISIBLE
                }

                // Binding last means the SDK sees every registered asset view with its final
                // content.
                adView.setNativeAd(nativeAd)

                return adView
            }
            else -> {
                // The small layout has no media view, so mediaView stays unassigned in this
                // branch.
                val view = inflater.inflate(R.layout.small_native_ad, null, false)

                val advertiser = requireChildView(view, R.id.ad_advertiser) as TextView
                val icon = requireChildView(view, R.id.ad_app_icon) as ImageView
                val body = requireChildView(view, R.id.ad_body) as TextView
                val callToAction = requireChildView(view, R.id.ad_call_to_action) as AppCompatButton
                val headline = requireChildView(view, R.id.ad_headline) as TextView
                val stars = requireChildView(view, R.id.ad_stars) as RatingBar
                requireChildView(view, R.id.background) as ConstraintLayout
                requireChildView(view, R.id.content) as ConstraintLayout
                requireChildView(view, R.id.headline) as LinearLayout
                val adView = view as NativeAdView
                requireChildView(view, R.id.row_two) as LinearLayout

                adView.headlineView = headline
                adView.bodyView = body
                adView.callToActionView = callToAction
                adView.starRatingView = stars
                adView.advertiserView = advertiser
                adView.iconView = icon

                headline.text = nativeAd.headline
                advertiser.text = nativeAd.advertiser

                // The body, call-to-action, icon and rating rules below match the medium branch
                // one for one.
                if (!nativeAd.body.isNullOrEmpty()) {
                    body.visibility = View.VISIBLE
                    body.text = nativeAd.body
                } else {
                    body.visibility = View.INVISIBLE
                }

                if (!nativeAd.callToAction.isNullOrEmpty()) {
                    callToAction.visibility = View.VISIBLE
                    callToAction.text = nativeAd.callToAction
                } else {
                    callToAction.visibility = View.INVISIBLE
                }

                if (nativeAd.icon == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    icon.visibility = View.VISIBLE
                }

                if (nativeAd.starRating == null) {
                    stars.visibility = View.INVISIBLE
                } else {
                    stars.setRating(nativeAd.starRating!!.toFloat())
                    stars.visibility = View.VISIBLE
                }

                // As in the medium branch, binding comes after all asset views are registered and
                // filled.
                adView.setNativeAd(nativeAd)

                return adView
            }
        }
    }
}

// Same lookup as a generated view binding: fails on the first missing child view.
private fun requireChildView(root: View, id: Int): View =
    ViewBindings.findChildViewById<View>(root, id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
