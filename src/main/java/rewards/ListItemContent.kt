/*
 * Renders one lazy list row per call, choosing the row type from a fixed integer given at
 * construction and the element at the given index of a shared untyped data list. Most branches
 * follow the same shape: work out change flags for the item scope and the index, ask the composer
 * whether to run, then either emit the row inside a replace group or skip to the group end. Each
 * branch casts the element to its own type, so the list passed in must hold the type that the
 * chosen branch expects. Branches 6 and 9 hand the whole call to ScoreBoardListItem and
 * ListItemHeaderContent.
 */
package rewards

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import carouselactions.CarouselClickAction
import carouselcards.CarouselCardContent
import composable.ComposableLambdas
import design.Dimens
import graphics.Colors
import app.util4.AppHelpers
import incentives.IncentiveComposables
import androidx.compose.foundation.lazy.LazyItemScope
import loyaltypoints.HistoryAndSavingDetailResponse
import loyaltypoints.LoyaltyPointsDataItemHistory
import material.Cards
import material.Dividers
import material.Typography
import material.TypographyLocals
import app.rewards.model.ModifierCompanion
import androidx.compose.runtime.Composer
import c1.end
import c1.shouldExecute
import runtime.ComposerEmpty
import app.login.scoreboard.ScoreBoardItemResponse
import layout.SpacerKt
import spacing.SpacingHelpers
import subscription.dto.IncentiveDetailsResponse
import androidx.compose.ui.text.TextStyle
import z2.a
import app.forms.TextComposables
import app.theme.ColorTokens
import track_order.TrackOrderItemResponse
import trackorderui.TrackOrderComposables
import usage.UsageComposables
import app.dto.usage_history.RecordsResponse
import kotlin.jvm.internal.Lambda

/**
 * rewardsTransitionDurationOverrides only selects the when branch below. Values 0 to 9 pick a
 * specific row, and any other value, negatives included, renders an incentive row. The Lambda
 * arity of 4 matches the four invoke parameters.
 */
class RewardsDashboardTransitionDurationParams(
    val rewardsTransitionDurationOverrides: Int,
    val data: List<*>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    // each branch renders one list row; the dirty flags track whether scope and index changed
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        when (rewardsTransitionDurationOverrides) {
            0 -> {
                var dirty: Int
                // When bits 0x6 of p4 are clear, the caller has not said whether the scope
                // changed, so the composer is asked and 4 (changed) or 2 (same) is merged into p4.
                // Otherwise p4 is kept as given. Bits 0x30 are handled the same way for the index,
                // using 32 or 16.
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                // The second argument is false only when the masked bits equal 146, that is, 0x80,
                // 0x10 and 0x02 set and 0x01 clear. For example, p4 = 0x80 with scope and index
                // unchanged gives dirty = 0x80 or 2 or 16 = 146, so false is passed. With p4 = 0
                // the result is 18 and true is passed, since bit 0x80 can only come from p4. When
                // shouldExecute returns false, nothing is emitted and skipToGroupEnd is called.
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // This cast accepts a null element, which is passed on as null to the card.
                    val loyaltyData = data[p2] as LoyaltyPointsDataItemHistory?
                    p3.startReplaceGroup(480604100)
                    LoyaltyPointsHistoryCardCompact(loyaltyData, null, p3, 0)
                    // Under each card, the divider uses the base divider color at half alpha and a
                    // 10dp value as its horizontal argument.
                    val dividerColor = Colors.withAlpha(0.5f, Colors.dividerBase)
                    val horizontal = Dimens.dp(10, p3)
                    Dividers.horizontalDivider(b_2.m(ModifierCompanion.instance, horizontal, 0.0f, 2), 1, dividerColor, p3, 432, 0)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val rewardsItem = data[p2] as HistoryAndSavingDetailResponse?
                    p3.startReplaceGroup(-1128982744)
                    // Unlike branch 0, a null element fails the !! check here and throws
                    // NullPointerException.
                    ContentItem(rewardsItem!!, null, p3, 0)
                    val dividerColor = Colors.withAlpha(0.5f, Colors.dividerBase)
                    val horizontal = Dimens.dp(10, p3)
                    Dividers.horizontalDivider(b_2.m(ModifierCompanion.instance, horizontal, 0.0f, 2), 1, dividerColor, p3, 432, 0)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            2 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The cast is non-null, so a null element throws here. Null text fields on the
                    // record fall back to empty strings below.
                    val recordItem = data[p2] as RecordsResponse
                    p3.startReplaceGroup(-1140789206)
                    // The text style starts from bodySmall of the current typography local and is
                    // given a 10sp value. Branches 2, 3 and 4 build it the same way.
                    val textStyle = TextStyle.a((p3.consume(TypographyLocals.LocalTypography) as Typography).bodySmall, 0L,
                        Dimens.sp(10, p3), null, null, 0L, 0, 0L, null, 16777213)
                    val name = recordItem.name ?: ""
                    val cost = recordItem.cost
                    val recordTime = recordItem.dataRecordTime ?: ""
                    val type = recordItem.type ?: ""
                    val duration = recordItem.duration ?: ""
                    // The price text uses cost as given, with no number formatting: a cost of
                    // "12.5" gives "Rs. 12.5", while a null, empty or spaces-only cost gives "Rs.
                    // 0.0".
                    val price = if (!cost.isNullOrBlank()) "Rs. $cost" else "Rs. 0.0"
                    // This data-record row passes dataRecordTime and duration. The SMS branch
                    // below passes smsRecordTime and smsCount, and the call branch passes
                    // callRecordTime and duration, each with different trailing int arguments.
                    UsageComposables.ItemAccountingType(textStyle, ColorTokens.UsageItemColor, name, recordTime, type, duration, price, false, false, p3, 48, 384)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            3 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val recordItem = data[p2] as RecordsResponse
                    p3.startReplaceGroup(1109054383)
                    val textStyle = TextStyle.a((p3.consume(TypographyLocals.LocalTypography) as Typography).bodySmall, 0L,
                        Dimens.sp(10, p3), null, null, 0L, 0, 0L, null, 16777213)
                    val name = recordItem.name ?: ""
                    val cost = recordItem.cost
                    val recordTime = recordItem.smsRecordTime ?: ""
                    val type = recordItem.type ?: ""
                    val smsCount = recordItem.smsCount ?: ""
                    val price = if (!cost.isNullOrBlank()) "Rs. $cost" else "Rs. 0.0"
                    UsageComposables.ItemAccountingType(textStyle, ColorTokens.UsageItemColor, name, recordTime, type, smsCount, price, false, false, p3, 12582960, 256)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            4 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val recordItem = data[p2] as RecordsResponse
                    p3.startReplaceGroup(1759688450)
                    val textStyle = TextStyle.a((p3.consume(TypographyLocals.LocalTypography) as Typography).bodySmall, 0L,
                        Dimens.sp(10, p3), null, null, 0L, 0, 0L, null, 16777213)
                    val name = recordItem.name ?: ""
                    val cost = recordItem.cost
                    val recordTime = recordItem.callRecordTime ?: ""
                    val type = recordItem.type ?: ""
                    val duration = recordItem.duration ?: ""
                    val price = if (!cost.isNullOrBlank()) "Rs. $cost" else "Rs. 0.0"
                    UsageComposables.ItemAccountingType(textStyle, ColorTokens.UsageItemColor, name, recordTime, type, duration, price, false, false, p3, 100663344, 128)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            5 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // A null element is allowed here and is passed as is to both the click action
                    // and the card content.
                    val carousalItem = data[p2] as CarousalItem?
                    p3.startReplaceGroup(320211397)
                    val modifier = ModifierCompanion.instance
                    SpacingHelpers.verticalSpacer(4, p3, modifier, p3)
                    // The card is given dp values 90 and 110 through c_2.o, and a 4dp spacer sits
                    // above and below it.
                    val cardModifier = c_2.o(modifier, Dimens.dp(90, p3), Dimens.dp(110, p3))
                    val cardColors = Cards.cardColors(Colors.cardBackground, p3, 6)
                    val cardElevation = Cards.cardElevation(62, Dimens.dp(2, p3))
                    val itemChanged = p3.changed(carousalItem)
                    // the click action is remembered until the item changes
                    var onClick = p3.rememberedValue()
                    // When the remembered slot holds ComposerEmpty.instance, as on first
                    // composition, a new CarouselClickAction is built and stored. Later passes
                    // reuse the stored action unless the carousel item changed.
                    if (itemChanged || onClick === ComposerEmpty.instance) {
                        onClick = CarouselClickAction(carousalItem, 10)
                        p3.updateRememberedValue(onClick)
                    }
                    // The card body is a remembered lambda that wraps CarouselCardContent with the
                    // item scope p1 and the same carousel item.
                    Cards.ClickableCard(onClick as Function0<*>, cardModifier, false, null, cardColors, cardElevation, null,
                        ComposableLambdas.rememberLambda(-243334066, CarouselCardContent(0, p1, carousalItem), p3), p3, 100663296, 204)
                    SpacerKt.spacer(p3, c_2.n(modifier, Dimens.dp(4, p3)))
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            // Moved whole into ScoreBoardListItem.
            6 -> ScoreBoardListItem(data).invoke(p1, p2, p3, p4)
            7 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Branches 7 and 8 render the same TrackOrderItem for a nullable element and
                    // differ only in their replace group key.
                    val trackOrderItem = data[p2] as TrackOrderItemResponse?
                    p3.startReplaceGroup(-862270483)
                    TrackOrderComposables.TrackOrderItem(trackOrderItem, p3, 0)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            8 -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val trackOrderItem = data[p2] as TrackOrderItemResponse?
                    p3.startReplaceGroup(-539134971)
                    TrackOrderComposables.TrackOrderItem(trackOrderItem, p3, 0)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
            // Moved whole into ListItemHeaderContent.
            9 -> ListItemHeaderContent(data).invoke(p1, p2, p3, p4)
            else -> {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // This fallback casts to a nullable incentive response and adds a 10dp spacer
                    // under each item.
                    val incentiveItem = data[p2] as IncentiveDetailsResponse?
                    p3.startReplaceGroup(1590803160)
                    IncentiveComposables.IncentiveItem(incentiveItem, p3, 0)
                    val height = Dimens.dp(10, p3)
                    SpacerKt.spacer(p3, c_2.n(ModifierCompanion.instance, height))
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
