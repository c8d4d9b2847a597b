/*
 * Renders one OfferSubscribed as Compose content, picking one of several behaviours through
 * caseIndex, which is fixed when the instance is built. Case 0 hands the whole item to
 * OfferComposables.offerItem. Cases 1 to 4 draw item.second as bodyMedium text in the default text
 * colour. Case 5 and every other index build a Row node holding an optional icon, a spacer and the
 * same text. Every branch except case 0 first asks the composer whether to run and otherwise skips
 * to the group end, so unchanged content is not emitted again.
 */
package app.offer.ui

import app.images.ImageComposables
import layout.Arrangements
import layout.RowPolicies
import androidx.compose.material3.Typography
import material.TypographyLocals
import node.NodeSetters
import app.forms.TextComposables
import runtime.ComposerUtils
import androidx.compose.runtime.Composer
import unnamed.ComposeOutlines
import app.spacing.Spacers
import app.theme.ColorTokens
import ui.Alignments
import app.ui.BaseModifier
import ui.ModifierMaterializer
import com.telmetec.R
import c1.*

class OfferContentLambda : Function2<Any?,Any?,Any?>
{
    // Selects the branch in invoke. Values 0 to 5 have their own branches, and any other value,
    // negative ones included, takes the else branch, which renders the same row as case 5.
    val caseIndex: Int

    // Only item.second is ever displayed as text; item.first is not read anywhere in this class,
    // and the row branches also read item.icon.
    val item: OfferSubscribed

    // Always builds a case-0 instance, which renders through OfferComposables.offerItem; the
    // changed argument is not stored.
    constructor(item: OfferSubscribed, changed: Int){
        this.caseIndex = 0
        this.item = item
    }

    // The Byte marker keeps this signature apart from the two-argument constructor, which has the
    // same first two parameter types; its value is not read.
    constructor(item: OfferSubscribed, caseIndex: Int, marker: Byte) : super()
    {
        this.caseIndex = caseIndex
        this.item = item
    }

    // composerArg must be a Composer and changedArg an Int, or the casts throw ClassCastException;
    // the visible result is the composer's side effects, and Unit is returned in every branch.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any
    {
        when(this.caseIndex)
        {
            0 ->
            {
                val composer = composerArg as Composer

                changedArg as Int

                // Case 0 does no skip check of its own and passes a value from
                // updateChangedFlags(1) instead of changedArg, so offerItem's flags do not depend
                // on the caller's mask.
                val changedFlags = ComposerUtils.updateChangedFlags(1)

                OfferComposables.offerItem(this.item, composer, changedFlags)
            }
            1 ->
            {
                val composer = composerArg as Composer

                val changed = changedArg as Int

                // Bit 0 of changed is passed on, and the second argument is false only when the
                // low two bits equal 2: changed = 2 gives false with bit 0 clear, while changed =
                // 3 gives true.
                if(composer.shouldExecute((changed and 1), (changed and 3) != 2))
                {
                    // The style is bodyMedium from the Typography in LocalTypography, so the text
                    // follows the current theme.
                    val itemStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium

                    TextComposables.styledText(this.item.second, itemStyle, null, ColorTokens.DEFAULT_TEXT, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)

                }
                else{
                    // Skipping leaves the text emitted earlier in place instead of rebuilding it.
                    composer.skipToGroupEnd()
                }
            }

            2 ->
            {
                // Cases 2 and 4 repeat case 1 exactly, so a change to the plain-text rendering
                // must be made in all three.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if(composer.shouldExecute(changed and 1,(changed and 3) != 2))
                {

                    val itemStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium

                    TextComposables.styledText(this.item.second, itemStyle, null, ColorTokens.DEFAULT_TEXT, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)

                   }
                else{
                    composer.skipToGroupEnd()
                }
            }
            3 ->
            {
                val composer = composerArg as Composer

                val changed = changedArg as Int

                if(composer.shouldExecute((changed and 1), (changed and 3) != 2))
                {
                    val itemStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium

                    // Case 3 differs from cases 1, 2 and 4 only in the two Int arguments after 0L
                    // and in the two trailing Int arguments.
                    TextComposables.styledText(this.item.second, itemStyle, null, ColorTokens.DEFAULT_TEXT, null, 0, 0L, 1, 2, 0, composer, 113249280, 628)
                }
                else{
                    composer.skipToGroupEnd()
                }
            }

            4 ->
            {
                val composer = composerArg as Composer

                val changed = changedArg as Int

                if(composer.shouldExecute(changed and 1,(changed and 3) != 2))
                {
                    val itemStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium

                    TextComposables.styledText(this.item.second, itemStyle, null, ColorTokens.DEFAULT_TEXT, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)

                }
                else{
                    composer.skipToGroupEnd()
                }
            }

            5 ->
            {
                val composer = composerArg as Composer
                val changed = changedArg as Int

                if(composer.shouldExecute((changed and 1),(changed and 3) != 2))
                {
                    // Row with the optional icon followed by the offer text
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0x30)


                    // The compound key hash is compared with the remembered value below, so the
                    // node receives it only when inserting or when it has changed.
                    val keyHash = composer.compoundKeyHash

                    val localMap = composer.currentLocalMap()

                    val baseModifier = BaseModifier.EMPTY

                    // The row modifier is derived from BaseModifier.EMPTY alone, so the row itself
                    // adds no size, padding or border.
                    val rowModifier = ModifierMaterializer.materialize(composer, baseModifier)

                    val nodeFactory = NodeSetters.CONSTRUCTOR

                    // This opens the node that composer.end(true) at the end of the branch closes;
                    // the icon group, spacer and text must be emitted in between to become the
                    // row's children.
                    composer.startReusableNode()

                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and the setters below update it.
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }

                    // Measure policy, locals and modifier are written through setNodeValue on
                    // every run, while the key hash has its own conditional step.
                    ComposerUtils.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)

                    ComposerUtils.setNodeValue(composer, localMap, NodeSetters.SET_LOCALS)

                    val setKeyHash = NodeSetters.SET_KEY_HASH

                    if (composer.inserting || composer.rememberedValue() != keyHash)
                    {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }

                    ComposerUtils.setNodeValue(composer, rowModifier, NodeSetters.SET_MODIFIER)

                    val offer: OfferSubscribed = this.item

                    val icon = offer.icon

                    // A null icon and an icon of 0 both skip the image, so 0 also means no icon.
                    if (icon != null && icon != 0)
                    {
                        // Both arms open a replace group under different keys, and the single
                        // composer.end(false) below closes whichever was opened; dropping either
                        // start call would leave the groups unbalanced.
                        composer.startReplaceGroup(1539357778)

                        val painter = ImageComposables.painter(icon, composer, 0)

                        // Each size choice carries its own key into dpInGroup together with its
                        // unit count.
                        val widthKey: Int

                        val widthUnits: Int

                        // Wallet logos are drawn larger than other icons
                        if (icon != R.drawable.ixrorix_for_wallet && icon != R.drawable.easypaisa_logo && icon != R.drawable.jazz_cash_for_digital_wallet){
                            // Icons other than the three wallet drawables get 15 width and 13
                            // height units; the wallet drawables get 28 and 26.
                            widthKey = 1712238040
                            widthUnits = 15
                        }
                        else{
                            widthKey = 1712237656
                            widthUnits = 28
                        }

                        // sized holds the width step, and the image call below takes sized
                        // together with the height value, so the width step has to come first.
                        val sized = androidx.compose.foundation.layout.c_2.r(baseModifier, ComposeOutlines.dpInGroup(composer, widthKey, widthUnits, composer, false))

                        val heightKey: Int

                        val heightUnits: Int

                        // The same three-drawable test appears twice here and twice in the else
                        // branch, so adding a wallet icon means updating all four.
                        if (icon != R.drawable.ixrorix_for_wallet && icon != R.drawable.easypaisa_logo && icon != R.drawable.jazz_cash_for_digital_wallet)
                        {
                            heightKey = 1712245656
                            heightUnits = 13
                        }
                        else
                        {
                            heightKey = 1712245272
                            heightUnits = 26
                        }

                        // The image has no content description and draws the painter loaded from
                        // the icon resource.
                        ImageComposables.image(painter,null,androidx.compose.foundation.layout.c_2.f(sized, ComposeOutlines.dpInGroup(composer, heightKey, heightUnits, composer, false)),null,null,0f,null,composer,0x30,0x78)
                    }
                    else{
                        // Without an icon the group stays empty, but it is still opened so the
                        // following end(false) has a group to close.
                        composer.startReplaceGroup(1515217613)
                    }

                    composer.end(false)

                    // The spacer is emitted even when there is no icon, so the text keeps the same
                    // offset either way.
                    Spacers.spacer(3,composer,6)


                    val itemStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium


                    TextComposables.styledText(offer.second,itemStyle,null,ColorTokens.DEFAULT_TEXT,null,0,0L,0,0,0,composer,3072,1012)
                    // Closes the row node opened by startReusableNode.
                    composer.end(true)

                }
                else{
                    composer.skipToGroupEnd()
                }
            }
            else ->{
                // Reached for any caseIndex outside 0 to 5 and builds the same row as case 5,
                // differing only in the group and dpInGroup keys.
                val composer = composerArg as Composer

                val changed = changedArg as Int

                if(composer.shouldExecute(changed and 1,(changed and 3) != 2))
                {
                    // Row with the optional icon followed by the offer text
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0x30)

                    val keyHash = composer.compoundKeyHash

                    val localMap = composer.currentLocalMap()

                    val baseModifier = BaseModifier.EMPTY

                    val rowModifier = ModifierMaterializer.materialize(composer, baseModifier)

                    val nodeFactory = NodeSetters.CONSTRUCTOR

                    composer.startReusableNode()

                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }

                    ComposerUtils.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposerUtils.setNodeValue(composer, localMap, NodeSetters.SET_LOCALS)

                    val setKeyHash = NodeSetters.SET_KEY_HASH

                    // On recomposition with an unchanged remembered hash, applyKeyHash is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash)
                    {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }

                    ComposerUtils.setNodeValue(composer, rowModifier, NodeSetters.SET_MODIFIER)

                    val offer: OfferSubscribed = this.item

                    val icon = offer.icon

                    if (icon != null && icon != 0){
                        composer.startReplaceGroup(-1999577043)

                        val painter = ImageComposables.painter(icon, composer, 0)

                        val widthKey: Int

                        val widthUnits: Int

                        // Wallet logos are drawn larger than other icons
                        if (icon != R.drawable.ixrorix_for_wallet && icon != R.drawable.easypaisa_logo && icon != R.drawable.jazz_cash_for_digital_wallet)
                        {
                            widthKey = -1865604451
                            widthUnits = 15
                        }
                        else{
                            widthKey = -1865604835
                            widthUnits = 28
                        }

                        val sized = androidx.compose.foundation.layout.c_2.r(baseModifier, ComposeOutlines.dpInGroup(composer, widthKey, widthUnits, composer, false))

                        val heightKey: Int

                        val heightUnits: Int

                        // Must stay in step with the width test above and with the same tests in
                        // case 5.
                        if (icon != R.drawable.ixrorix_for_wallet && icon != R.drawable.easypaisa_logo && icon != R.drawable.jazz_cash_for_digital_wallet){
                            heightKey = -1865596835
                            heightUnits = 13
                        }
                        else{
                            heightKey = -1865597219
                            heightUnits = 26
                        }

                        ImageComposables.image(painter,null,androidx.compose.foundation.layout.c_2.f(sized, ComposeOutlines.dpInGroup(composer, heightKey, heightUnits, composer, false)),null,null,0f,null,composer,0x30,0x78)
                    }
                    else{
                        composer.startReplaceGroup(-2022394872)
                    }

                    composer.end(false)

                    Spacers.spacer(3,composer,6)

                    val itemStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium

                    TextComposables.styledText(offer.second,itemStyle,null,ColorTokens.DEFAULT_TEXT,null,0,0L,0,0,0,composer,3072,1012)

                    composer.end(true)
                }
                else{
                    composer.skipToGroupEnd()
                }
            }

        }
        // Skipped branches reach this return as well.
        return Unit
    }



}
