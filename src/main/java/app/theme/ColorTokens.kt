package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import shared.AppTheme
import work.space.superapp.theme.*
import work.space.superapp.theme.cardBorderColor as palette_cardBorderColor

/**
 * The colour roles the screens use, by the names they use them under. Each role is a colour of the
 * palette in work/space/superapp/theme/Color.kt; colorScheme is the Material scheme built from it.
 */
object ColorTokens {
    val colorScheme = themeLight
    // brand accent: highlights, links, selection, prices, active steps and charts
    @get:JvmName("getAccentCap") val Accent = bridavexTheme; val accent = bridavexTheme
    val accentColor = bridavexTheme
    val accentText = bridavexTheme; val accentTextColor = bridavexTheme; @get:JvmName("getAccentTone") val accentTone = bridavexTheme
    @get:JvmName("getActiveColor") val activeColor = bridavexTheme; val amountColor = bridavexTheme; val amountText = bridavexTheme
    val brandColor = bridavexTheme; val brandPrimary = bridavexTheme; val buttonAlternate = bridavexTheme
    val buttonColor = bridavexTheme; val ButtonEnabled = bridavexTheme
    @get:JvmName("getChartPrimaryCap") val ChartPrimary = bridavexTheme
    val chartPrimary = bridavexTheme; val completedStep = bridavexTheme; val dotColor = bridavexTheme
    val exclusiveTagDefault = bridavexTheme; val frequencyChipColor = bridavexTheme
    val gradientStart = bridavexTheme; val HIGHLIGHT = bridavexTheme; val highlight = bridavexTheme
    val HighlightText = bridavexTheme; val indicatorColor = bridavexTheme; val link = bridavexTheme
    val linkColor = bridavexTheme; val linkText = bridavexTheme; val messageAccent = bridavexTheme
    val noticeColor = bridavexTheme; val PayableAmountColor = bridavexTheme; val priceColor = bridavexTheme
    @get:JvmName("getPriceTextCap") val PriceText = bridavexTheme; val priceText = bridavexTheme
    val primaryAccent = bridavexTheme
    val progressIndicator = bridavexTheme; val secondary = bridavexTheme; val secondaryAccent = bridavexTheme
    val secondaryButton = bridavexTheme; val secondaryButtonColor = bridavexTheme
    val selected = bridavexTheme
    val selectedAccent = bridavexTheme; val selectedColor = bridavexTheme
    val selectedIconColor = bridavexTheme
    @get:JvmName("getSelectedTextCap") val SelectedText = bridavexTheme; val selectedText = bridavexTheme
    val signalFairColor = bridavexTheme; val stepLineActive = bridavexTheme; val stepText = bridavexTheme
    val switchAccent = bridavexTheme; val switchTrackOn = bridavexTheme; val tabIndicator = bridavexTheme
    val tagDefault = bridavexTheme; val tagFallbackColor = bridavexTheme; val textAccent = bridavexTheme
    val textHighlight = bridavexTheme
    // main text and icons (the scheme's primary)
    val actionText = mainGrayColor; val backIcon = mainGrayColor; val bodyColor = mainGrayColor
    val bodyText = mainGrayColor; val cardText = mainGrayColor; val cardTextEnabled = mainGrayColor
    val ChipText = mainGrayColor; val colorPrimary = mainGrayColor; val contentColor = mainGrayColor
    val DEFAULT_TEXT = mainGrayColor; @get:JvmName("getDefaultTextCap") val DefaultText = mainGrayColor
    val defaultText = mainGrayColor
    val fieldColor = mainGrayColor; val fieldContent = mainGrayColor; val fieldTextColor = mainGrayColor
    val headerText = mainGrayColor; val heading = mainGrayColor; val headingText = mainGrayColor
    val iconColor = mainGrayColor; @get:JvmName("getIconTintCap") val IconTint = mainGrayColor
    val iconTint = mainGrayColor
    val infoIconTint = mainGrayColor; val inputText = mainGrayColor; val itemIconColor = mainGrayColor
    val MessageColor = mainGrayColor; val notificationContent = mainGrayColor; val offerTitle = mainGrayColor
    val openText = mainGrayColor; @get:JvmName("getPrimaryCap") val Primary = mainGrayColor
    val primary = mainGrayColor
    val PrimaryColor = mainGrayColor; val primaryText = mainGrayColor; @get:JvmName("getPrimaryTone") val primaryTone = mainGrayColor
    val sectionTitle = mainGrayColor; val StatusText = mainGrayColor; val TEXT_PRIMARY = mainGrayColor
    val textFont = mainGrayColor; val textPrimary = mainGrayColor; val textTitle = mainGrayColor
    @get:JvmName("getTextTone") val textTone = mainGrayColor; @get:JvmName("getTitleCap") val Title = mainGrayColor
    val title = mainGrayColor
    @get:JvmName("getTitleColorCap") val TitleColor = mainGrayColor; val titleColor = mainGrayColor
    @get:JvmName("getTitleTextCap") val TitleText = mainGrayColor
    val titleText = mainGrayColor; val titleTextColor = mainGrayColor
    val topSectionSubContent = mainGrayColor
    val TotalTextColor = mainGrayColor; val UsageItemColor = mainGrayColor; val welcomeText = mainGrayColor
    // secondary, muted and hint text
    val descriptionColor = color707070; val DescriptionText = color707070; val hint = color707070
    val hintColor = color707070; val hintText = color707070; val hintTextColor = color707070
    val labelColor = color707070; val labelGray = color707070; val labelText = color707070
    val muted = color707070; val mutedContent = color707070
    @get:JvmName("getMutedTextCap") val MutedText = color707070
    val mutedText = color707070; val neutral = color707070; val neutralAccent = color707070
    val neutralEnd = color707070; val neutralStart = color707070; @get:JvmName("getNeutralTone") val neutralTone = color707070
    val secondaryButtonText = color707070
    @get:JvmName("getSecondaryTextCap") val SecondaryText = color707070; val secondaryText = color707070
    val secondaryTextColor = color707070; val stepLabel = color707070; val SubtitleText = color707070
    val summaryText = color707070; val SummaryTextColor = color707070; val TEXT_SECONDARY = color707070
    val textSecondary = color707070
    // cards, sheets, dialogs and text on the brand colour
    val actionBackground = white; val ActiveSurface = white
    @get:JvmName("getBackgroundCap") val Background = white; val background = white
    val badgeFill = white; val boxFillColor = white; val buttonBackground = white; val buttonContainer = white
    val buttonLabelColor = white; @get:JvmName("getButtonTextColorCap") val ButtonTextColor = white
    val buttonTextColor = white; val card = white
    val CARD_BACKGROUND = white; @get:JvmName("getCardBackgroundCap") val CardBackground = white
    @get:JvmName("getCardBackground") val cardBackground = white
    val cardContainer = white; val cardSurface = white; val containerColor = white
    val currentPackageCard = white; val defaultContainer = white; val detailCardColor = white
    val dialogBackground = white; val dialogButton = white; val fabBackground = white
    val headerBackground = white; val newPackageCard = white; val notificationSurface = white
    val onBrandPrimary = white; val packageCardColor = white; val primaryButtonText = white
    val progressCardBackground = white; val selectorBackground = white; val SHEET_BACKGROUND = white
    val sheetBackground = white; val sheetContainer = white; val statusCardBackground = white
    val stepBackground = white; val SURFACE = white; @get:JvmName("getSurfaceCap") val Surface = white
    val surface = white
    val topBarColor = white; val WHITE = white; val whiteColor = white
    // screen, list and field backgrounds
    @get:JvmName("getChipBackgroundCap") val ChipBackground = backgroundGrey
    val chipBackground = backgroundGrey
    val defaultBackground = backgroundGrey
    @get:JvmName("getFieldBackgroundCap") val FieldBackground = backgroundGrey
    val fieldBackground = backgroundGrey; val iconBackground = backgroundGrey
    val inputBackground = backgroundGrey; val ItemBackground = backgroundGrey
    val listBackground = backgroundGrey; val mutedBackground = backgroundGrey
    val noteCardBackground = backgroundGrey; @get:JvmName("getScreenBackground") val screenBackground = backgroundGrey
    val searchBackground = backgroundGrey; val sectionBackground = backgroundGrey
    val surfaceCardVariant = backgroundGrey; val surfaceVariant = backgroundGrey
    // borders and outlines
    @get:JvmName("getBorderCap") val Border = palette_cardBorderColor; val border = palette_cardBorderColor
    val borderColor = palette_cardBorderColor
    val borderGray = palette_cardBorderColor; val brandBorder = palette_cardBorderColor
    val buttonBorder = palette_cardBorderColor
    @get:JvmName("getCardBorderCap") val CardBorder = palette_cardBorderColor
    @get:JvmName("getCardBorder") val cardBorder = palette_cardBorderColor; val cardBorderColor = palette_cardBorderColor
    val cellBorder = palette_cardBorderColor; val dashedBorderColor = palette_cardBorderColor
    val defaultBorder = palette_cardBorderColor; val disabledBorder = palette_cardBorderColor
    val enabledBorder = palette_cardBorderColor; val FIELD_BORDER = palette_cardBorderColor
    val fieldBorder = palette_cardBorderColor
    val fieldBorderColor = palette_cardBorderColor; val inputBorder = palette_cardBorderColor
    val outline = palette_cardBorderColor
    val outlineText = palette_cardBorderColor; val searchBorder = palette_cardBorderColor
    val searchBorderColor = palette_cardBorderColor; val selectedBorder = palette_cardBorderColor
    val selectorBorder = palette_cardBorderColor; val stepSelectedBorder = palette_cardBorderColor
    val switchOutline = palette_cardBorderColor; val unselectedBorder = palette_cardBorderColor
    // dividers, tracks and empty chart areas
    val chartLineColor = colorE6E6E6; val divider = colorE6E6E6
    @get:JvmName("getDividerColorCap") val DividerColor = colorE6E6E6
    val dividerColor = colorE6E6E6; val dividerGray = colorE6E6E6; val DividerLine = colorE6E6E6
    val emptyChartColor = colorE6E6E6; val lineColor = colorE6E6E6; val LocalDividerColor = colorE6E6E6
    val progressTrack = colorE6E6E6; val separator = colorE6E6E6; val separatorColor = colorE6E6E6
    val switchTrack = colorE6E6E6; val switchTrackOff = colorE6E6E6; val thumbColor = colorE6E6E6
    val trackColor = colorE6E6E6
    // disabled and unselected
    val accentDisabled = color9E9E9E; val ButtonDisabled = color9E9E9E; val cancelButton = color9E9E9E
    val cardTextDisabled = color9E9E9E; val disabled = color9E9E9E; val disabledBackground = color9E9E9E
    @get:JvmName("getInactiveColorCap") val InactiveColor = color9E9E9E; @get:JvmName("getInactiveColor") val inactiveColor = color9E9E9E
    val inactiveIcon = color9E9E9E
    val UNSELECTED_BACKGROUND = color9E9E9E; val unselectedBackground = color9E9E9E
    val unselectedText = color9E9E9E
    // tinted (selected) backgrounds
    val ACTIVE_BG = colorFEF2E8; val badgeBackground = colorFEF2E8; val brandContainer = colorFEF2E8
    val highlightBackground = colorFEF2E8; val incentiveTint = colorFEF2E8; val openBackground = colorFEF2E8
    val SELECTED_BACKGROUND = colorFEF2E8; val selectedBackground = colorFEF2E8
    val selectedContainer = colorFEF2E8; val stepSelectedBackground = colorFEF2E8
    // errors and alerts
    val alertText = colorE60D0C; val error = colorE60D0C; val errorBorder = colorE60D0C
    val errorText = colorE60D0C; val RemoveIconColor = colorE60D0C; val unreadDotColor = colorE60D0C
    // pending and in-progress states
    val inProgressBackground = inProgressColor; val inProgressText = inProgressColor
    val PendingStatus = inProgressColor; val pendingStep = inProgressColor
    // scrims, overlays and shadows
    val LocalInverseSurface = color66000000; val overlay = color66000000; val scrimColor = color66000000
    val secondaryScrimColor = color66000000; val shadow = color66000000
    // snackbars and toasts
    val Snackbar = color333333; val toastColor = color333333
    // dark text
    val darkText = color000000; val textBlack = color000000; val textDark = color000000
    // second chart series
    val ChartQuaternary = colorAFCA0B; @get:JvmName("getChartSecondaryCap") val ChartSecondary = colorAFCA0B
    val chartSecondary = colorAFCA0B
    // further chart series
    val ChartQuinary = color932865; val ChartSenary = color932865; val ChartTertiary = color932865
    // the reward history's second and third cards (RewardsScreenKt), after the brand accent: the other two brand colours
    val AccentSecondary = colorAFCA0B; val AccentTertiary = color932865
    // gradient end
    val gradientEnd = colorE84800
    // fiber product accents
    val fiberBorder = flashFiber; val fiberBorderAlt = flashFiber; val fiberContainer = flashFiber
    // dividers on dark surfaces
    val dividerOnDark = color4DFFFFFF
    // neutral 80
    val neutral80 = colorCCCCCC

    // the same roles under the names the AppColors callers use
    @get:JvmName("getPrimaryTextCap") val PrimaryText = mainGrayColor
    @get:JvmName("getTextPrimaryCap") val TextPrimary = mainGrayColor
    @get:JvmName("getHeadingCap") val Heading = mainGrayColor; val ArrowTint = mainGrayColor
    val SyleRoValueColor = mainGrayColor
    @get:JvmName("getLabelTextCap") val LabelText = color707070; val labelTextColor = color707070
    val amountLabel = color707070; val EmptyStateText = color707070
    @get:JvmName("getLinkTextCap") val LinkText = bridavexTheme; val inactive = color9E9E9E
    @get:JvmName("getItemBackgroundLower") val itemBackground = backgroundGrey; val dropdownBackground = backgroundGrey
    val NoticeBackground = colorFEF2E8
    @get:JvmName("getBadgeBackgroundCap") val BadgeBackground = colorFEF2E8
    @get:JvmName("getDividerCap") val Divider = colorE6E6E6; val sheetHandle = colorE6E6E6
    val otherNumbersDot = colorAFCA0B
    val textColor = mainGrayColor
    fun surface(): Color = white
    fun iconBackground(): Color = backgroundGrey

    fun textColor(): Color = mainGrayColor

    // the same roles under the capitalised names some screens use
    @get:JvmName("getHighlightCap") val Highlight = bridavexTheme
    @get:JvmName("getOutlineCap") val Outline = palette_cardBorderColor
    @get:JvmName("getTextSecondaryCap") val TextSecondary = color707070
    @get:JvmName("getDropdownBackgroundCap") val DropdownBackground = backgroundGrey

    /** The accent of the theme in force (compiled-composable form: the composer is not used). */
    fun themeAccent(composer: Composer): Color = when (ThemeState.mutableTheme.value) {
        AppTheme.PTCLTheme -> colorAFCA0B
        AppTheme.FlashTheme -> color932865
        AppTheme.BridavexTheme -> bridavexTheme
    }
}
