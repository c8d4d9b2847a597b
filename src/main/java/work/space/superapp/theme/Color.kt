/*
 * Defines the app's colour palette as top-level Compose Color constants built from packed ARGB
 * numbers, and a few two-colour gradient lists built from those constants. Several names hold
 * identical values, so an edit to one does not carry over to its twins. Three composable getters
 * read the current AppTheme from appThemeState() and return, for the PTCL, Flash or Bridavex
 * theme, either a selected-circle colour or a two-colour list. getOperatorGradientColors picks its
 * pair from an operator name and a range string instead of from the theme. The name is matched
 * without regard to case, and any unknown name falls back to the same pair as Bridavex. For PTCL,
 * a range containing "Flash" in any case switches to the flashFiber pair; for example ("ptcl",
 * "Flash 50") gives [flashFiber, flashFiber2].
 */
package work.space.superapp.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import shared.AppTheme
import shared.appThemeState

/**
 * The Color(Long) overload keeps only the low 32 bits and reads them as alpha, red, green and
 * blue, so values with the top alpha bit set need the L suffix to go past Int range.
 */
public val color000000: Color = Color(4278190080L)

/**
 * Literals that fit in an Int go to the Color(Int) overload; for these non-negative values it
 * packs the same 32 ARGB bits as the Long overload, so the suffix does not change the colour.
 */
public val black20: Color = Color(855638016)

public val color66000000: Color = Color(1711276032)

public val color777575: Color = Color(4286018933L)

public val white: Color = Color(4294967295L)

public val color40FFFFFF: Color = Color(1090519039)

public val color4DFFFFFF: Color = Color(1308622847)

public val color66FFFFFF: Color = Color(1728053247)

public val color8596A0: Color = Color(4286944928L)

public val colorE60D0C: Color = Color(4293266700L)

public val colorD7D7D7: Color = Color(4292335575L)

/**
 * Has the same number as colorF58220. It feeds accentColor, bridavexThemeGradient,
 * orangeGradientHelp and the Bridavex branches of the theme getters below.
 */
public val bridavexTheme: Color = Color(4294279712L)

/**
 * The secondary (accent) role of the light colour scheme: the brand orange.
 */
public val accentColor: Color = bridavexTheme

public val colorF9A45B: Color = Color(4294550619L)

public val colorE1771D: Color = Color(4292966173L)

public val colorE84800: Color = Color(4293412864L)

public val colorAFCA0B: Color = Color(4289710603L)

public val color005F27: Color = Color(4278214439L)

public val colorF58323: Color = Color(4294279971L)

/**
 * Has the same number as color005F27. The green pairs in this file all reference this name, so
 * changing color005F27 alone leaves them untouched.
 */
public val color005F27Second: Color = Color(4278214439L)

public val color932865: Color = Color(4287834213L)

public val color912866: Color = Color(4287703142L)

public val color323E8E: Color = Color(4281482894L)

public val colorE16709: Color = Color(4292962057L)

public val colorEBEBEB: Color = Color(4293651435L)

public val color80FEF2E8: Color = Color(2164191976L)

public val color99F3F7DA: Color = Color(2582902746L)

public val color80FBE8FC: Color = Color(2163992828L)

public val color4DF58220: Color = Color(1307935264)

public val color4D912866: Color = Color(1301358694)

public val color4DAFCA0B: Color = Color(1303366155)

public val mainGrayColor: Color = Color(4281812815L)

public val uPowerGrayColor: Color = Color(4287709019L)

public val uPowerSelected: Color = Color(4287699791L)

public val uPowerUnSelected: Color = Color(4292114058L)

public val iconsColor: Color = Color(4283723386L)

public val colorFEF2E7: Color = Color(4294898407L)

/**
 * colorFEF2E8, colorFEF2E8Second and uAdvanceBgColor all hold this same value as separate
 * constants.
 */
public val colorFEF2E8: Color = Color(4294898408L)

public val color7E32BA: Color = Color(4286460602L)

public val dividerConnectionColor: Color = Color(2147483689L)

public val color9E9E9E: Color = Color(4288585374L)

public val color9937474F: Color = Color(2570536783L)

public val colorCBCBCB: Color = Color(4291546059L)

public val colorC6C6C8: Color = Color(4291217096L)

public val color9BBA3C: Color = Color(4288395836L)

public val colorFEF2E8Second: Color = Color(4294898408L)

public val colorF7F7F7: Color = Color(4294440951L)

public val color66000000Second: Color = Color(1711276032)

public val colorCCCCCC: Color = Color(4291611852L)

public val color260087C6: Color = Color(637568966)

public val color9F9F9F: Color = Color(4288651167L)

public val color9226F6: Color = Color(4287768310L)

public val color121010: Color = Color(4279373840L)

public val uAdvanceBgColor: Color = Color(4294898408L)

public val uAdvanceBorderColor: Color = Color(4292202183L)

public val colorFD6520: Color = Color(4294796576L)

public val colorE6E6E6: Color = Color(4293322470L)

public val color4D4D4D: Color = Color(4283256141L)

public val color707070: Color = Color(4285558896L)

public val color7E32BASecond: Color = Color(4286460602L)

public val colorCA0B4D: Color = Color(4291431245L)

public val backgroundGrey: Color = Color(4294111986L)

public val color66F2F2F2: Color = Color(1727197938)

public val color888888: Color = Color(4287137928L)

public val colorCECECE: Color = Color(4291743438L)

public val colorF4F4F4: Color = Color(4294243572L)

public val colorE9EDEF: Color = Color(4293520879L)

public val color707070Second: Color = Color(4285558896L)

public val color666666: Color = Color(4284900966L)

public val colorFFA85D: Color = Color(4294944861L)

public val colorD90000: Color = Color(4292411392L)

public val colorB1820E: Color = Color(4289823246L)

public val color9EB707: Color = Color(4288591623L)

public val descriptionColor: Color = Color(4278519045L)

public val colorCECECESecond: Color = Color(4291743438L)

public val color94A4AD: Color = Color(4287931565L)

public val colorF58223: Color = Color(4294279715L)

public val color9BA3A7: Color = Color(4288390055L)

public val orangeDarkColor: Color = Color(4294463803L)

public val greenGradientLightColor: Color = Color(4289446930L)

public val colorCECECEThird: Color = Color(4291743438L)

public val colorFAFAFA: Color = Color(4294638330L)

/**
 * Focus_Text and unFocus_Text are built from the same number, so these two names give identical
 * text colours.
 */
public val Focus_Text: Color = Color(4284903557L)

public val Focus_Border: Color = Color(4287217133L)

public val colorE4E7EC: Color = Color(4293191660L)

public val unFocus_Text: Color = Color(4284903557L)

public val colorB4FF4336: Color = Color(3036627766L)

public val cardBorderColor: Color = Color(4287669422L)

public val roamingTextColor: Color = Color(4281938225L)

public val color7E32BAThird: Color = Color(4286460602L)

public val loginStatusColor: Color = Color(4294760892L)

public val colorFDF2E8: Color = Color(4294832872L)

public val color37474F33: Color = Color(927420211)

public val colorF58220: Color = Color(4294279712L)

public val colorF4B888: Color = Color(4294228104L)

public val colorE5E5E7: Color = Color(4293256679L)

public val color37474F4D: Color = Color(927420237)

public val color869AA4: Color = Color(4287011492L)

public val colorFDF2E8Second: Color = Color(4294832872L)

public val colorFF1919: Color = Color(4294908185L)

public val DividerColorYellow: Color = Color(4294967117L)

public val DividerColorGrey: Color = Color(4278190131L)

public val color7A7878: Color = Color(4286216312L)

public val borderColorProfileSwitch: Color = Color(4287863721L)

public val colorE5E5E5: Color = Color(4293256677L)

public val colorFDF1E7: Color = Color(4294832615L)

public val color9660FF: Color = Color(4288045311L)

public val inProgressColor: Color = Color(4294960264L)

public val color957408: Color = Color(4287984648L)

public val mapBluecircle: Color = Color(4283400640L)

public val colorDAA520: Color = Color(4292519200L)

public val color333333: Color = Color(4281545523L)

public val color1AF58323: Color = Color(452297507)

public val colorE2E2E2: Color = Color(4293059298L)

public val colorFFDBDB: Color = Color(4294958043L)

public val color950808: Color = Color(4287957000L)

public val colorFFF7DB: Color = Color(4294965211L)

public val colorB40F73: Color = Color(4289990515L)

public val color7E32BAFourth: Color = Color(4286460602L)

public val colorAFCA28: Color = Color(4289710632L)

public val colorF58223Second: Color = Color(4294279715L)

// Only the low 32 bits are used, giving 0xFF100F0F.
public val color100F0F: Color = Color(68703751951L)

public val colorF58722: Color = Color(4294280994L)

public val colorPurpleBg: Color = Color(4291124121L)

public val color249206: Color = Color(4280586758L)

public val color0B0452: Color = Color(4278912082L)

public val colorFDF9F5: Color = Color(4294834677L)

public val colorFBFBFB: Color = Color(4294704123L)

public val flashFiber: Color = Color(4287899749L)

public val flashFiber2: Color = Color(4280828050L)

public val colorFF1A18: Color = Color(4294908440L)

public val color52BECA: Color = Color(4283612874L)

public val color84C480: Color = Color(4286891136L)

public val colorE4B428: Color = Color(4293178408L)

public val colorEF6E58: Color = Color(4293881432L)

public val colorF3F5F6: Color = Color(4294178294L)

public val color80F58220: Color = Color(2163573280L)

public val color263238: Color = Color(4280693304L)

/**
 * Both stops are the same colour, so any gradient drawn from this two-entry list paints as a flat
 * fill.
 */
public val bridavexThemeGradient: List<Color> = listOf(
    bridavexTheme,
    bridavexTheme
)

public val greenLightGradient: List<Color> = listOf(
    greenGradientLightColor,
    greenGradientLightColor
)

/**
 * Runs from the brand colour to colorE84800. This is the same pair as the Bridavex branch of
 * getBalanceBannerColors and getSuperBackgroundColors, but it is declared separately from them.
 */
public val orangeGradientHelp: List<Color> = listOf(
    bridavexTheme,
    colorE84800
)

/**
 * Runs from colorAFCA0B to color005F27Second, matching the PTCL branches of the theme getters and
 * the non-Flash PTCL case of getOperatorGradientColors.
 */
public val greenGradientHelp: List<Color> = listOf(
    colorAFCA0B,
    color005F27Second
)

public val getCircleSelectedColor: Color
    @ReadOnlyComposable
    @Composable
    get() = when (appThemeState().value) {
        AppTheme.PTCLTheme -> colorAFCA0B
        AppTheme.FlashTheme -> color932865
        AppTheme.BridavexTheme -> bridavexTheme
    }

/**
 * Builds a new two-colour list on every read, for example [color932865, color323E8E] under
 * FlashTheme. The same three pairs are written out again in getSuperBackgroundColors, so the two
 * getters must be edited separately to stay in step.
 */
public val getBalanceBannerColors: List<Color>
    @ReadOnlyComposable
    @Composable
    get() = when (appThemeState().value) {
        AppTheme.PTCLTheme -> listOf(
            colorAFCA0B,
            color005F27Second
        )
        AppTheme.FlashTheme -> listOf(
            color932865,
            color323E8E
        )
        AppTheme.BridavexTheme -> listOf(
            bridavexTheme,
            colorE84800
        )
    }

// Picks the gradient for an operator name; Flash products get the fiber gradient.
public fun getOperatorGradientColors(lineDescription: String, range: String): List<Color> = when (lineDescription.lowercase()) {
    "Bridavex".lowercase() -> listOf(
        colorF58722,
        colorE84800
    )
    "Charji".lowercase() -> listOf(
        colorAFCA0B,
        color005F27Second,
    )
    "PTCL".lowercase() -> if (range.contains("Flash", ignoreCase = true)) listOf(flashFiber, flashFiber2) else listOf(
        colorAFCA0B,
        color005F27Second
    )
    else -> listOf(
        colorF58722,
        colorE84800
    )
}

/**
 * Returns the same per-theme pairs as getBalanceBannerColors, but from its own listOf calls, so
 * changing either getter leaves the other as it is.
 */
public val getSuperBackgroundColors: List<Color>
    @ReadOnlyComposable
    @Composable
    get() = when (appThemeState().value) {
        AppTheme.PTCLTheme -> listOf(
            colorAFCA0B,
            color005F27Second
        )
        AppTheme.FlashTheme -> listOf(
            color932865,
            color323E8E
        )
        AppTheme.BridavexTheme -> listOf(
            bridavexTheme,
            colorE84800
        )
    }
