/*
 * Builds a profile-editing screen in Compose whose nickname, location and avatar edits live as
 * input fields on a shared FilterViewModel. ProfileScreen seeds those fields from the repository's
 * profile data, matching the given id against the main account or one of its sub-accounts. It then
 * hosts editProfileContent in a Scaffold. editProfileContent shows the avatar with an edit icon,
 * the text fields and an update button. The edit icon opens avatarBottomSheet, whose chosen file
 * name is written into avatarInput, and after an update an in-app review may be requested whose
 * rating click opens the "profile updated" sheet through the view model's bottomSheetHandler,
 * which bottomSheet assigns.
 */
@file:JvmName("EditProfileScreenKt")
package app.functions

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics4.AnalyticsTracker
import app.analytics4.StartupHelper
import appstate.AppUtils
import app.language.LocalizedLabels
import app.config2.VerticalSpacer
import components.AppButton
import app.forms.AppText
import app.forms.TextInputField
import app.forms.notEmojiRegex
import app.timing2.FilterViewModel
import app.ui.dimens.responsiveDp
import app.ui.profile.AvatarDetails
import coil3.compose.rememberAsyncImagePainter
import images.rememberUrlPainter
import app.ui.theme.DarkTextColorPrimary
import app.ui.theme.SurfaceDarker
import app.ui.theme.SurfaceDarkest
import com.telmetec.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/** Avatar item, edit-profile composable helpers and bottom sheet. */
@Composable
fun avatarItem(i: String, selected: Boolean, onClick: () -> Unit) {
    // Scope tied to this grid cell's composition; a launched onClick is cancelled if the cell
    // leaves composition before it runs.
    val coroutineScope = rememberCoroutineScope()
    Box(contentAlignment = Alignment.Center) {

        // The file name is appended to the asset folder path, so i must be a bare file name such
        // as an AvatarDetails fileName.
        Image(
            painter = rememberAsyncImagePainter("file:///android_asset/active/" + i),
            contentDescription = null,
            modifier = Modifier
                .size(responsiveDp(70))
                .clickable {
                    // The click is forwarded through a coroutine rather than called directly, so
                    // the caller's state change runs inside that scope.
                    coroutineScope.launch { onClick() }
                }
        )
        // The tick is drawn over the avatar's bottom-right corner, shifted 14 units left so it
        // sits over the circular image rather than the cell edge.
        if (selected)
            Image(
                painter = painterResource(R.drawable.greentick),
                contentDescription = null,
                modifier = Modifier
                    .size(responsiveDp(20))
                    .align(Alignment.BottomEnd)
                    .offset(responsiveDp(-14), responsiveDp(0))
            )

    }
}

/**
 * Renders the nickname and location inputs bound directly to the view model's input fields; every
 * keystroke is written back through onValueChange, and error flags are read from the view model's
 * state flows.
 */
@Composable
fun editFields(
    translations: LocalizedLabels,
    edtProfileViewModel: FilterViewModel
) {
    val focusManager = LocalFocusManager.current

    // Labels come from LocalizedLabels by key, while the placeholders below are fixed strings.
    AppText(
                    translations.getLabel(
                        "COMMON_SCREEN_lbl_nickname"
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    color = DarkTextColorPrimary
                )
                VerticalSpacer(height = 10)
                // The nickname is limited to 20 characters and filtered with notEmojiRegex; the
                // location field below allows 100 characters and has no filter.
                TextInputField(
                    value = edtProfileViewModel.nicknameInput,
                    isError = edtProfileViewModel.nicknameError.collectAsState().value,
                    placeholder = "Enter Nickname",
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = DarkTextColorPrimary),
                    colors = TextFieldDefaults.colors(focusedContainerColor = SurfaceDarker, unfocusedContainerColor = SurfaceDarker),
                    onValueChange = {
                        edtProfileViewModel.nicknameInput = it
                    },
                    filterRegex = notEmojiRegex,
                    onTrailingIconClick = {

                    },
                    maxLength = 20
                )

                VerticalSpacer(height = 20)

                AppText(
                    translations.getLabel(
                        "COMMON_SCREEN_lbl_location"
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    color = DarkTextColorPrimary
                )
                VerticalSpacer(height = 10)
                TextInputField(
                    value = edtProfileViewModel.locationInput,
                    isError = edtProfileViewModel.locationError.collectAsState().value,
                    placeholder = "Enter Location",
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = DarkTextColorPrimary),
                    colors = TextFieldDefaults.colors(focusedContainerColor = SurfaceDarker, unfocusedContainerColor = SurfaceDarker),
                    onValueChange = {
                        edtProfileViewModel.locationInput = it
                    },
                    onTrailingIconClick = {

                    },
                    maxLength = 100
                )

}

/**
 * Draws a circular avatar of size width, centred horizontally, with a separate edit badge of size
 * height in its bottom-right corner; only the avatar image itself is clickable.
 */
@Composable
fun avatarWithEditIcon(
    width: Dp,
    height: Dp,
    url: String?,
    onEditClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width)
        ) {

            // url is the avatar file name inside the asset folder; R.drawable.avatar_m1 is passed
            // to rememberUrlPainter alongside it.
            Image(
                painter = rememberUrlPainter(
                    "file:///android_asset/active/" + url,
                    R.drawable.avatar_m1
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(width)
                    .clip(CircleShape)
                    .clickable { onEditClick() }
            )

            // The badge is offset slightly up and left so it overlaps the circle's edge instead of
            // the box corner.
            Image(
                painter = painterResource(
                    R.drawable.edit_profile_icon
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(height)
                    .align(Alignment.BottomEnd)
                    .offset((-4).dp, (-3).dp)
            )

        }
    }
}

/**
 * Entry composable for the screen: it seeds the view model from stored profile data for
 * myMarketerId on every composition, then lays out the top bar and editProfileContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    myMarketerId: String
) {
    // Labels are resolved lazily from Koin's global container, while the view model below is
    // scoped through koinViewModel.
    val translations: LocalizedLabels by inject(LocalizedLabels::class.java)

    val edtProfileViewModel = koinViewModel<FilterViewModel>()

    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current


    // profileId acts as a cache key; for example, with profileId already "A", composing with "A"
    // takes the else branch and keeps the user's typed nickname, while composing with "B" reloads
    // every field.
    if (myMarketerId != edtProfileViewModel.profileId) {
        // New number: load every editable field from the main profile or the matching sub-account
        edtProfileViewModel.profileId = myMarketerId
        // Read on each composition, not once, so the else branch below can pick up a changed
        // status.
        val account = edtProfileViewModel.profileRepository.getProfileData()

        // The main account wins when its msisdn equals the requested id; only otherwise are
        // sub-accounts searched.
        if (account != null && account.msisdn == edtProfileViewModel.profileId) {
            edtProfileViewModel.apply {
                nickname = account.nickname
                name = account.name
                status = account.status
                location = account.location
                avatar = account.avatar
            }
        } else {
            // With no account data or no matching sub-account, match is null and the fields keep
            // whatever values the view model already held.
            val match = account?.subAccounts?.firstOrNull { it.msisdn == edtProfileViewModel.profileId }

            match
                ?.let {
                    edtProfileViewModel.apply {
                        nickname = it.nickname
                        name = it.name
                        status = it.status
                        location = it.location
                        avatar = it.avatar
                    }
                }
        }

        // Inputs are what the text fields edit; the stored values are copied in with null mapped
        // to "", so fields never receive null.
        edtProfileViewModel.nicknameInput = edtProfileViewModel.nickname ?: ""
        edtProfileViewModel.nameInput = edtProfileViewModel.name ?: ""
        edtProfileViewModel.statusInput = edtProfileViewModel.status ?: ""
        edtProfileViewModel.locationInput = edtProfileViewModel.location ?: ""
        edtProfileViewModel.avatarInput = edtProfileViewModel.avatar ?: ""

    }else{
        // Same number: only the status is refreshed
        val account = edtProfileViewModel.profileRepository.getProfileData()

        // Same main-account-then-sub-account lookup as above, but only status is taken, leaving
        // nickname, location and avatar inputs as the user left them.
        if (account != null && account.msisdn == edtProfileViewModel.profileId) {
            edtProfileViewModel.status = account.status
        } else {
            val match = account?.subAccounts?.firstOrNull { it.msisdn == edtProfileViewModel.profileId }

            match
                ?.let {
                    edtProfileViewModel.apply {
                        status = it.status
                    }
                }
        }
        // statusInput is overwritten on every composition for the same id, so it always mirrors
        // the latest stored status.
        edtProfileViewModel.statusInput = edtProfileViewModel.status ?: ""

    }


            // The content receives the Scaffold's padding first so the tap detector and background
            // sit below the top bar.
            Scaffold(
                topBar = {

                    TopAppBar(
                        title = {
                            AppText(
                                text = translations.getLabel(
                                    "EDIT_PROFILE_SCREEN_lbl_update_profile"
                                ),
                                style = MaterialTheme.typography.titleMedium,
                                color = DarkTextColorPrimary
                            )
                        }
                    )
                }
            ) { paddingValues ->
                editProfileContent(
                    modifier = Modifier
                        .padding(paddingValues)
                        .pointerInput(Unit) {
                            // Keyed on Unit, so the tap detector is installed once and not
                            // restarted on recomposition; any tap on empty content hides the
                            // keyboard and drops focus.
                            detectTapGestures {
                                coroutineScope.launch {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }
                            }
                        },
                    translations = translations,
                    offersForYouViewModel = edtProfileViewModel
                )
            }




}


/**
 * Owns the screen's local UI state: sheet visibility, the avatar picked in this session and two
 * one-shot flags that drive the in-app review request after a successful update.
 */
@Composable
fun editProfileContent(
    modifier: Modifier,
    translations: LocalizedLabels,
    offersForYouViewModel: FilterViewModel
) {

    // Controls avatarBottomSheet only; the "profile updated" sheet keeps its own visibility state
    // inside bottomSheet.
    val openBottomSheet = remember { mutableStateOf(false) }
    // Empty means no avatar was picked in this screen; saveable so a pick survives configuration
    // changes.
    var selectedAvatar by rememberSaveable { mutableStateOf("") }
    // Both flags use plain remember, so they reset to false if the composable is recreated.
    val isProfileUpdated = remember { mutableStateOf(false) }
    val isAvatarUpdated = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Avatar catalogue shown in the picker grid; collection pauses when the lifecycle drops below
    // the started state.
    val listOfAvatar by offersForYouViewModel.avatarList.collectAsStateWithLifecycle()

    // Called before the rest of the content so bottomSheetHandler is assigned before the update
    // button or review callback can invoke it.
    bottomSheet(offersForYouViewModel = offersForYouViewModel, translations = translations)




    // Scrolls vertically so the fields and button stay reachable when the keyboard shrinks the
    // space.
    Column(
        modifier = modifier
            .background(SurfaceDarkest, RectangleShape)
            .fillMaxSize()
            .padding(horizontal = responsiveDp(17))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

                Column {

                    VerticalSpacer(height = 20)

                    avatarWithEditIcon(
                        width = responsiveDp(90),
                        height = responsiveDp(29),
                        url = if (selectedAvatar == "") {
                            // No pick yet, so the stored avatar from the view model is displayed.
                            offersForYouViewModel.avatar
                        } else {
                            // Displaying a pick also copies it into avatarInput, so a pick of
                            // "a3.png" becomes the value the update sends; this assignment repeats
                            // on every recomposition.
                            offersForYouViewModel.avatarInput = selectedAvatar
                            selectedAvatar
                        },
                        onEditClick = {

                            openBottomSheet.value = true


                        }
                    )

                    VerticalSpacer(height = 40)


                    // Fields sit below the avatar in the same inner column, keeping them together
                    // above the update button.
                    editFields(translations, offersForYouViewModel)


                }

                // The text argument is a label key; the visible caption is the translated AppText
                // in content.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = responsiveDp(20))
                        .height(responsiveDp(38)),
                    text = "EDIT_PROFILE_SCREEN_lbl_update_profile",
                    content = {

                        AppText(
                            translations.getLabel(
                                "EDIT_PROFILE_SCREEN_lbl_update_profile"
                            ),
                            style = MaterialTheme.typography.titleMedium,
                            color = Color.Black
                        )
                    },
                    onClick = {

                        offersForYouViewModel.updateProfile {
                            // True whenever any avatar was picked in this session, even one equal
                            // to the stored avatar; the check below uses it to choose the avatar
                            // review message.
                            isAvatarUpdated.value = selectedAvatar.isNotEmpty()
                            isProfileUpdated.value = true
                        }

                    }
                )

    }


    // Sits outside the Column so the modal sheet overlays the whole screen; its initial highlight
    // is the pick, falling back to the stored avatar or "".
    avatarBottomSheet(
        listOfAvatar = listOfAvatar,
        openBottomSheet = openBottomSheet.value,
        openBottomSheetEvent = {
            openBottomSheet.value = it
        },
        onAvatarSelect = { selectedAvatar = it },
        selectedAvatar = selectedAvatar.ifEmpty { offersForYouViewModel.avatar ?: "" }
    )



    // The test is enabled and either (avatar updated) or (profile updated and either trigger
    // listed).
    if (StartupHelper.enabled && (isAvatarUpdated.value || isProfileUpdated.value &&
        (StartupHelper.pendingItems.contains("updateAvatar") || StartupHelper.pendingItems.contains(
            "updateNickName"
        )))
    ) {
        // Both flags are reset after the call, so it is made once per update.
        AppUtils.requestInAppReview(
            context as Activity,
            if (isAvatarUpdated.value) "InApp Review Rating edit profile avatar"
            else "InApp Review Rating edit profile nick name",
            onRatingClick = {

                coroutineScope.launch {
                    // The rating callback reuses the handler installed by bottomSheet, opening the
                    // "profile updated" sheet.
                    offersForYouViewModel.bottomSheetHandler(true)
                }

            }
        )
        // Reset happens inside the same composition that made the request, so setting them false
        // stops the condition from matching again on the next recomposition.
        isProfileUpdated.value = false
        isAvatarUpdated.value = false
    }


}

/**
 * Modal grid picker: taps only change a local highlight, and the choice is passed to
 * onAvatarSelect only when Select is pressed; dismissing by swipe or scrim discards nothing but
 * also applies nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun avatarBottomSheet(
    listOfAvatar: List<AvatarDetails>,
    openBottomSheet: Boolean,
    openBottomSheetEvent: (Boolean) -> Unit,
    onAvatarSelect: (String) -> Unit,
    selectedAvatar: String = ""
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val translations: LocalizedLabels by inject(LocalizedLabels::class.java)

    // Seeded once from selectedAvatar because remember has no key; later changes to the parameter
    // do not move the highlight, so reopening shows the last tile tapped even if the sheet was
    // dismissed.
    val temSelectedAvatar = remember { mutableStateOf(selectedAvatar) }

    // When closed, the sheet and its LaunchedEffect leave composition, which is why the effect
    // runs again on the next opening.
    if (openBottomSheet) {

        // Logging runs once per opening, not on every recomposition while the sheet is open.
        LaunchedEffect(Unit) {
            AnalyticsTracker.logScreen(
                "Choose Avatar Screen"
            )
        }

        // skipPartiallyExpanded makes the sheet open fully rather than stopping at half height.
        ModalBottomSheet(
            onDismissRequest = { openBottomSheetEvent(false) },
            modifier = Modifier.statusBarsPadding(),
            sheetState = bottomSheetState,
            shape = RectangleShape,
            containerColor = SurfaceDarkest,
            dragHandle = null,
            content = {

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(responsiveDp(17)), horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                            translations.getLabel(
                                "EDIT_PROFILE_SCREEN_lbl_choose_avatar"
                            ),
                            style = MaterialTheme.typography.bodyMedium,
                            color = DarkTextColorPrimary
                        )
                    VerticalSpacer(height = 25)
                    // Four fixed columns; for example, 10 avatars fill two full rows and a third
                    // holding 2; items are keyed by index, and a null fileName is treated as "".
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(
                            count = 4
                        ),
                        content = {
                            items(
                                count = listOfAvatar.size,
                                key = {

                                    it
                                },
                                itemContent = {

                                    avatarItem(
                                        i = listOfAvatar[it].fileName ?: "",
                                        selected = (temSelectedAvatar.value == (listOfAvatar[it].fileName ?: "")),
                                        onClick = {

                                            temSelectedAvatar.value = listOfAvatar[it].fileName ?: ""

                                        }
                                    )
                                }
                            )
                        })
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // onAvatarSelect runs first, then the hide animation, and only after it
                        // completes, even if cancelled, is visibility cleared; clearing first
                        // would remove the sheet without animating.
                        AppButton(modifier = Modifier.fillMaxWidth(),
                            text = "COMMON_SCREEN_lbl_select",
                            onClick = {

                                onAvatarSelect(temSelectedAvatar.value)
                                coroutineScope.launch { bottomSheetState.hide() }
                                    .invokeOnCompletion { openBottomSheetEvent(false) }
                            },
                            content = {

                                AppText(
                                    text = translations.getLabel(
                                        "COMMON_SCREEN_lbl_select"
                                    ),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = Color.Black
                                )

                            })
                    }
                }

            })
    }
}

/**
 * Shows a "profile updated" confirmation sheet whose visibility is owned here but driven from
 * outside through the handler it stores on the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    offersForYouViewModel: FilterViewModel,
    translations: LocalizedLabels
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable so the confirmation stays open across configuration changes.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }

    // Lets the view model open or close this sheet
    offersForYouViewModel.bottomSheetHandler = { show ->
        if (show) {
            // Showing needs no animation call; composing ModalBottomSheet with this state animates
            // it in.
            showBottomSheet.value = true
        } else {
            // Hiding animates first and removes the sheet from composition only once hide()
            // finishes.
            coroutineScope.launch { bottomSheetState.hide() }
                .invokeOnCompletion { showBottomSheet.value = false }
        }
    }

    // onDismissRequest clears visibility directly, bypassing the handler, since the sheet is
    // already being dismissed.
    if (showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet.value = false },
            modifier = Modifier.statusBarsPadding(),
            sheetState = bottomSheetState,
            shape = RectangleShape,
            containerColor = SurfaceDarkest,
            dragHandle = null,
            content = {

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                        translations.getLabel(
                            "EDIT_PROFILE_SCREEN_lbl_profile_updated"
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                        color = DarkTextColorPrimary
                    )
                    VerticalSpacer(height = 20)
                    // OK hides the sheet, then routes through the view model handler, so the close
                    // follows the same path as a close requested from outside.
                    AppButton(modifier = Modifier.fillMaxWidth(),
                        text = "COMMON_SCREEN_lbl_ok",
                        onClick = {

                            coroutineScope.launch { bottomSheetState.hide() }
                                .invokeOnCompletion { offersForYouViewModel.bottomSheetHandler(false) }
                        },
                        content = {

                            AppText(
                                text = translations.getLabel(
                                    "COMMON_SCREEN_lbl_ok"
                                ),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.Black
                            )

                        })
                }

            })
    }
}
