/*
 * Builds the shop dashboard UI. showShopScreen gets HomeViewModel and CheckoutViewModel from Koin
 * and wraps the shop content in a Reveal overlay, together with a home dialog, a modal offer sheet
 * and, on API 33+, a notification permission request. The dialog and the sheet open through
 * callbacks stored on the view model (onDialogVisibilityChange, onOfferClick), which are
 * reassigned on every recomposition. showDashboardContent renders route cards through an Android
 * view. showShopScaffold hosts the shop navigation graph.
 */
package app.dashboard3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView

import androidx.core.content.ContextCompat

import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import app.sync.CheckoutViewModel

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

import dialog.HomeDialog

import home.HomeViewModel

import kotlinx.coroutines.launch

import app.language.LanguageManager
import app.language.LocalizedLabels

import org.koin.compose.koinInject
import org.koin.java.KoinJavaComponent.inject



import app.screens3.PaymentController
import routes.ShopRoutes

import com.svenjacobs.reveal.Reveal
import com.svenjacobs.reveal.rememberRevealCanvasState
import com.svenjacobs.reveal.rememberRevealState

import app.remote2.AppSession

import theme.AppColors

import appstate.AppUtils
import w1.*

@Composable
fun showDashboardContent(dashboardNavHostController: NavHostController, homeViewModel: HomeViewModel)
{
	val moveRouteScreen: PaymentController by inject(PaymentController::class.java)
	
	// When the session uses the second language, the route list is drawn under a forced
	// left-to-right direction.
	val isSecondLanguage = AppSession.language == LanguageManager.secondLanguage.code
	
	// collectAsState recomposes this function whenever routeCards emits a new list.
	val routeCards = homeViewModel.routeCards.collectAsState().value
	
	Box {
		Column {
			if (isSecondLanguage)
			{
				showMoveRouteListLayout(dashboardNavHostController, homeViewModel, routeCards, moveRouteScreen)
			}
			else
			{
				showMoveRouteList(dashboardNavHostController, homeViewModel, routeCards, moveRouteScreen)
			}
		}
	}
}

@Composable
fun showShopScaffold(modifier: Modifier, dashboardNavHostController: NavHostController)
{
	var startDestination = ShopRoutes.home.destination.route
	
	NavHost(
		navController = dashboardNavHostController, startDestination = startDestination, modifier = modifier
	) {
		// shopDestinations must register the home route, because it is the start destination.
		shopDestinations()
	}
}

@Composable
fun showShopScreen()
{
	val localizedLabels: LocalizedLabels by inject(LocalizedLabels::class.java)
	val COMMON_SCREEN_lbl_shop = localizedLabels.getLabel("COMMON_SCREEN_lbl_shop")
	
	val homeViewModel = koinInject<HomeViewModel>()
	
	// The cast throws ClassCastException unless the composition is hosted directly by an Activity.
	var activity = LocalContext.current as Activity
	
	val checkoutViewModel = koinInject<CheckoutViewModel>()
	
	// This is null when either the state value or its cartItemList is null.
	val cartItemCount = checkoutViewModel.orderItemsState.value?.cartItemList?.size
	
	// A Unit key makes this run once each time the screen enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) {
		homeViewModel.observeCart(checkoutViewModel)
	}
	
	// This is called on every recomposition, not just the first.
	homeViewModel.dashboardState.update(null)
	
	val navController = rememberNavController()
	
	// POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
	// request.
	var isNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
	
	if (isNotificationPermission)
	{
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
		{
			val context: Lazy<Context> = inject(Context::class.java)
			LaunchedEffect(Unit) {
				launch {
					homeViewModel.loadProfile()
				}.invokeOnCompletion {
					homeViewModel.onProfileLoaded(context.value)
				}
			}
			RequestNotificationPermission()
		}
	}
	// remember keeps this only while the screen stays in composition, unlike the saveable sheet
	// flag.
	val isVisible = remember { mutableStateOf(false) }
	
	// This lets the view model open or close HomeDialog from outside the composition.
	homeViewModel.onDialogVisibilityChange = {
		isVisible.value = it
	}
	
	sheetHost()
	
	val isShowDialog1 = isVisible.value
	
	HomeDialog(isShowDialog1, { isVisible.value = it }, { isVisible.value = false })
	
	// This restarts only when a recomposition reads a different isRegistered value, for example
	// after toggleFlagJob hides the sheet and sets it to false.
	LaunchedEffect(AppUtils.isRegistered) {
		homeViewModel.onRegistrationChanged()
	}
	
	val configuration = LocalConfiguration.current
	
	val panelState = rememberRevealState()
	var panelScaffoldState = rememberRevealCanvasState()
	
	homeViewModel.panelState = panelState
	// The scaffold state created first is kept in the view model and reused
	val storedScaffoldState = homeViewModel.panelScaffoldState
	if (storedScaffoldState == null)
	{
		homeViewModel.panelScaffoldState = panelScaffoldState
	}
	else
	{
		panelScaffoldState = storedScaffoldState
	}
	if (homeViewModel.panelState == null)
	{
		homeViewModel.panelState = panelState
	}
	
	// The overlay shows the sheet content, and the base content gets the shop label, cart count
	// and a local nav controller.
	Reveal(
		revealCanvasState = panelScaffoldState, revealState = panelState,
		overlayContent = { ShopSheetContent(panelState, homeViewModel, configuration, localizedLabels) },
		content = { ShopContent(homeViewModel, COMMON_SCREEN_lbl_shop, checkoutViewModel, cartItemCount, navController) }
	)
}

@Composable
fun showMoveRouteList(dashboardNavHostController: NavHostController, homeViewModel: HomeViewModel, routeCards: List<Any>, moveRouteScreen: PaymentController)
{
	Row(modifier = Modifier.fillMaxWidth())
	{
		// An empty list leaves the Row with no children.
		if (routeCards.isNotEmpty())
		{
			// The factory builds the layout once per routeCards list; key rebuilds it when the
			// list changes.
			key(routeCards) {
				AndroidView(
					factory = { context ->
						MoveRouteArrowLayout(context, routeCards, homeViewModel, dashboardNavHostController, moveRouteScreen)
					}, modifier = Modifier.fillMaxWidth().background(Color.Transparent, RectangleShape)
				)
			}
		}
	}
}

@Composable
fun showMoveRouteListLayout(dashboardNavHostController: NavHostController, homeViewModel: HomeViewModel, routeCards: List<Any>, moveRouteScreen: PaymentController)
{
	// Only this subtree is forced to LTR; the rest of the screen keeps the locale's direction.
	CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
		showMoveRouteList(dashboardNavHostController, homeViewModel, routeCards, moveRouteScreen)
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetHost()
{
	// rememberSaveable keeps the sheet open across configuration changes.
	var showSheet = rememberSaveable { mutableStateOf(false) }
	val coroutineScope = rememberCoroutineScope()
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val homeViewModel: Lazy<HomeViewModel> = inject(HomeViewModel::class.java)
	val context = LocalContext.current
	
	// true shows the sheet and then sets showSheet; false hides it, clears AppUtils.isRegistered
	// and then clears showSheet.
	homeViewModel.value.onOfferClick = { show ->
		coroutineScope.launch {
			toggleFlagJob(show, sheetState, showSheet)
		}
	}
	
	// The sheet is composed only while the flag is true, and a swipe or outside-tap dismiss clears
	// the flag without touching isRegistered.
	if (showSheet.value)
	{
		ModalBottomSheet(
			onDismissRequest = { showSheet.value = false },
			modifier = i0.c_2.f(Modifier.fillMaxWidth()),
			sheetState = sheetState,
			shape = RectangleShape,
			containerColor = AppColors.sheetBackground,
			dragHandle = null
		) {
			OfferSheetContent(context) {
				coroutineScope.launch {
					// This hides the sheet and then calls onOfferClick(false), which runs
					// toggleFlagJob to hide it again and clear both flags.
					dismissCallbackJob(sheetState, homeViewModel)
				}
			}
		}
	}
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermission()
{
	val permissionLauncher = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
	
	// The request is made once per entry into composition, and the result is not read here.
	LaunchedEffect(Unit) {
		permissionLauncher.launchPermissionRequest()
	}
}
