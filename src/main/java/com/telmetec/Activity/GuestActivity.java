/*
 * Runs the signed-out home screen: a navigation drawer with collapsible sections, two toolbars, a
 * custom bottom bar, a seven-page tab pager and a buy-SIM/switch pair, where most taps raise a
 * sign-in prompt that leads to LoginActivity. The buy-SIM, switch, contact and about entries
 * instead load fragments into fragment_place or fragment_place_uguest. Screen state lives in
 * PrefUtils string keys such as Language, current_fragment, backCount, usingapi and liveChat, and
 * in static view fields that disableViews and enableViews toggle. onCreate must run bindViews
 * before setupBottomTabs and the listeners, and it ends with loadSavedFragment. selectTab repaints
 * the highlight and may start a LiveChatTask GET.
 */
package com.telmetec.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.telmetec.R;
import com.telmetec.views.AnyTextView;

import app.modules.guest.AboutFragment;
import app.modules.guest.BuySimFragment;
import app.modules.guest.ContactUsFragment;
import app.modules.guest.SwitchSimFragment;
import app.modules.home.HomeTabFragment;
import app.modules.network.ConnectionHelper;
import app.modules.shop.sim.steps.BuySimStepFiveFragment;
import app.modules.shop.sim.steps.BuySimStepFourFragment;
import app.modules.shop.sim.steps.BuySimStepThreeFragment;
import app.modules.shop.sim.steps.BuySimStepTwoFragment;
import app.modules.shop.sim.steps.OrderConfirmationFragment;
import app.modules.utils.PrefUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class GuestActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * buySimLayout and switchToBridavexLayout are the two tap targets handled by NavClickListener,
     * whose panes go into fragment_place; mainLayout is the home content, hidden whenever a pane
     * opens in fragmentContainer and shown again by the home item or by back from About.
     */
    public LinearLayout buySimLayout,switchToBridavexLayout,mainLayout;
    /**
     * Looked up in bindViews and again by onNavigationItemSelected with the same id; every drawer
     * open and close in this class goes through the START edge.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Both are assigned in setupBottomTabs, not in bindViews, and get a fresh adapter and new
     * custom tab views each time the language changes.
     */
    public TabLayout bottomTabLayout;
    public ViewPager bottomViewPager;
    /**
     * Static, so all instances share one pair and each bindViews run repoints them at the newest
     * activity's views. toolbarMain goes with mainLayout and toolbarOther with a pane in
     * fragmentContainer; each handler that shows one of them hides the other.
     */
    public static LinearLayout toolbarMain,toolbarOther;
    /**
     * The fragment_place_uguest container that receives the contact and About panes; each handler
     * that changes its visibility sets mainLayout to the opposite state.
     */
    public FrameLayout fragmentContainer;
    /**
     * Holds the labels buysimfrag, switchsimfrag, HomeFragment, ContactUsFragment or
     * AboutFragment, written by the matching handlers; bindViews starts it at buysimfrag to match
     * the pane that loadSavedFragment installs.
     */
    public String currentFragment;
    public TextView versionText;
    /**
     * The drawer header button; its label follows the stored language, it raises the sign-in
     * prompt, and disableViews and enableViews toggle it with the other static views.
     */
    public static Button myAccountButton;
    /**
     * languageButton shows the en or ur drawable for the stored language and opens the language
     * picker; languageDropDownButton beside it raises the sign-in prompt instead.
     */
    public static AnyTextView languageButton;
    public static AnyTextView languageDropDownButton;
    /**
     * Drawer section headers. The six expandable ones toggle the matching body on the next line;
     * faqLayoutBtn and logoutLayoutBtn, like referLayoutBtn and golootloLayoutBtn below, only
     * prompt for sign-in.
     */
    public static LinearLayout usageLayoutBtn,ushopLayoutBtn,paybillLayoutBtn,tariffLayoutBtn,contactUsLayoutBtn,manageAccLayoutBtn,faqLayoutBtn,logoutLayoutBtn;
    /**
     * Collapsible bodies of the drawer sections, each paired with one header above and one flag in
     * the expanded set below.
     */
    public static LinearLayout contactUsLayout,manageAccLayout,tariffLayout,usageLayout,paybillLayout,ushopLayout;
    public static LinearLayout aboutAppLayout;
    /**
     * One flag per collapsible section, reset to false in bindViews; a header tap reads its flag
     * to choose between hiding and showing the body and then flips it, so the flag mirrors the
     * last visibility this class set.
     */
    public boolean usageExpanded, ushopExpanded, paybillExpanded, tariffExpanded, contactUsExpanded, manageAccExpanded;
    public static LinearLayout referLayoutBtn;
    public static LinearLayout golootloLayoutBtn;
    /**
     * Each control exists twice, once in toolbarMain and once in toolbarOther, and both copies get
     * the same listener so swapping toolbars does not change what a tap does.
     */
    public static ImageView menuButton,menuButtonOther;
    public static ImageView notificationButton,notificationButtonOther;
    public static ImageView searchButton, searchButtonOther;
    /**
     * Bottom bar items; each gets a NavClickListener, and the icon and text views declared below
     * are what selectTab repaints for codes 3 to 10.
     */
    public static LinearLayout homeBottomLayout,usageBottomLayout,ushopBottomLayout,payBillBottomLayout,
            tariffBottomLayout,contactUsBottomLayout,myAccBottomLayout,golootloBottomLayout;

    /**
     * Icons of the buy-SIM/switch pair, repainted by selectTab for codes 1 and 2.
     */
    public static ImageView buySimImage, switchToBridavexImage;
    /**
     * Labels of the pair; selectTab sets their colours, while bindViews, selectEnglish and
     * selectUrdu set their text for the language.
     */
    public TextView buySimLabelText,switchToBridavexLabelText;

    /**
     * Bottom bar icons and labels; selectTab sets every one of them on each call with a code from
     * 3 to 10, giving the chosen item the highlight drawable and colour and the others their
     * inactive look.
     */
    public static ImageView homeIcon,usageIcon,ushopIcon,payBillRechargeIcon,tariffIcon,contactUsIcon,myAccIcon,golootloIcon;
    public static TextView homeBottomText,usageBottomText,ushopBottomText,payBillBottomText,tariffBottomText,
            contactUsBottomText,myAccBottomText,golootloBottomText;
    /**
     * Drawer texts whose labels bindViews, selectEnglish and selectUrdu fill from string resources
     * for the stored language; no click listeners are set on them in this class.
     */
    public TextView navFirstNameText;
    public TextView navLogoutText;
    public TextView navUsageText;
    public TextView navUshopText;
    public TextView navPayBillText;
    public TextView navAccountText;
    public TextView navTariffText;
    public TextView navContactUsText;
    public TextView navFaqText;
    /**
     * Entries inside the collapsible drawer sections. The usage, ushop, pay bill, tariff and
     * account groups show the sign-in prompt and call selectTab with 4, 5, 6, 7 or 9; the contact
     * group opens ContactUsFragment instead.
     */
    public TextView usageText;
    public TextView callDetailText;
    public TextView currentBundlesText;
    public TextView currentAddOnText;
    public TextView duplicateBillText;
    public TextView dalmeRaText;
    public TextView ushareHistoryText;
    public TextView paymentDetailText;
    public TextView buySimDetailText;
    public TextView ixviVanText;
    public TextView offersText;
    public TextView superFamilyText;
    public TextView bundlesText;
    public TextView addOnText;
    public TextView switchToBridavexText;
    public TextView dataCalculatorText;
    public TextView uAppsText;
    public TextView ptclBundlesText;
    public TextView payBillText;
    public TextView buySuperFamilyText;
    public TextView ixroRixText;
    public TextView addNumberText;
    public TextView balanceShareText;
    public TextView outOfCreditText;
    public TextView changePackageText;
    public TextView accessLevelChangeText;
    public TextView creditLimitText;
    public TextView availableTariffText;
    public TextView intRoamingText;
    public TextView contactUsText;
    public TextView liveChatText;
    public TextView locateUsText;
    public TextView callUsText;
    public TextView coverageText;
    public TextView feedbackText;
    public TextView manageAccountText;
    public TextView touchIdText;
    public TextView myAccText;
    public TextView blockRestoreText;
    public TextView referText;
    /**
     * welcomeText shows the same greeting string as navFirstNameText; ptclBillText and upowerText
     * behave like the pay bill group and call selectTab(6).
     */
    public TextView welcomeText, ptclBillText, upowerText, golootloText;
    /*--------------------------------------FONT--------------------------------------*/
    public Typeface flexoTypeface;
/*--------------------------------------LANGUAGE--------------------------------------*/
    public String[] tabTitles;
    /**
     * Parallel to tabTitles: getTabView reads both at the same index, so each needs one entry per
     * pager page, seven in the order home, usage, ushop, pay bill, tariff, contact, account, and
     * reordering one array without the other mismatches icon and title.
     */
    public int[] tabIcons = {
            R.drawable.home_icon_grey,
            R.drawable.usage_icon_grey,
            R.drawable.ushop_icon_grey,
            R.drawable.paybill_grey,
            R.drawable.tariff_icon_grey,
            R.drawable.contactus_icon_grey,
            R.drawable.myaccount_icon_grey
    };



    /**
     * Builds the screen in a fixed order: layout, bindViews, preference marks, bottom tabs, click
     * listeners, then the starting pane. bindViews goes first because it initialises PrefUtils and
     * fills tabTitles, which setupBottomTabs reads through getTabView.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must precede bindViews, whose findViewById calls return null until this layout is
        // inflated.
        setContentView(R.layout.activity_guest);

        bindViews();
        // Marks the guest home as current, so back goes to the exit dialog unless usingapi is
        // "true" or the drawer is open; these writes rely on the PrefUtils.init call inside
        // bindViews just above.
        PrefUtils.putString("current_fragment","GuestActivity");
        PrefUtils.putString("guestActivity","On");
        PrefUtils.putString("notificationOnCreate","false");

        /*--------------------------------------TABS SETTINGS--------------------------------------*/

        setupBottomTabs();
        // Both menu buttons open the drawer from the start edge; onBackPressed,
        // onNavigationItemSelected and the content handlers close it.
        menuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                drawerLayout.openDrawer(GravityCompat.START);

            }
        });

        // Same action for the copy of the menu button that lives in toolbarOther, so the drawer
        // can be opened while a pane is showing.
        menuButtonOther.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                drawerLayout.openDrawer(GravityCompat.START);

            }
        });


        // Opens the language picker; the chosen language is applied there through selectEnglish or
        // selectUrdu.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLanguageDialog();
            }
        });

        // The drop-down next to the language flag does not pick a language; it raises the sign-in
        // prompt.
        languageDropDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoginDialog();
            }
        });

        // Accordion toggle shared in form by all six headers: the flag decides the branch and is
        // flipped together with the body's visibility. Sections are independent, so several can be
        // open at once, and bindViews resets every flag to false when it runs.
        usageLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (usageExpanded)
                {
                    usageExpanded = false;
                    usageLayout.setVisibility(View.GONE);

                }
                else
                {
                    usageExpanded = true;
                    usageLayout.setVisibility(View.VISIBLE);

                }
            }
        });
        // Same toggle for the ushop section, keyed on ushopExpanded.
        ushopLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (ushopExpanded)
                {
                    ushopExpanded = false;
                    ushopLayout.setVisibility(View.GONE);

                }
                else
                {
                    ushopExpanded = true;
                    ushopLayout.setVisibility(View.VISIBLE);

                }
            }
        });

        // Same toggle for the pay bill section, keyed on paybillExpanded.
        paybillLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paybillExpanded)
                {
                    paybillExpanded = false;
                    paybillLayout.setVisibility(View.GONE);

                }
                else {
                    paybillExpanded = true;
                    paybillLayout.setVisibility(View.VISIBLE);

                }
            }
        });

        // Same toggle for the tariff section, keyed on tariffExpanded.
        tariffLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tariffExpanded)
                {
                    tariffExpanded = false;
                    tariffLayout.setVisibility(View.GONE);

                }
                else {
                    tariffExpanded = true;
                    tariffLayout.setVisibility(View.VISIBLE);

                }
            }
        });


        // Same toggle for the contact section; opening its body exposes the six contact entries
        // that load ContactUsFragment.
        contactUsLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactUsExpanded)
                {
                    contactUsExpanded = false;
                    contactUsLayout.setVisibility(View.GONE);

                }
                else {
                    contactUsExpanded = true;
                    contactUsLayout.setVisibility(View.VISIBLE);

                }
            }
        });


        // Same toggle for the account section, keyed on manageAccExpanded.
        manageAccLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manageAccExpanded)
                {
                    manageAccExpanded = false;
                    manageAccLayout.setVisibility(View.GONE);

                }
                else {
                    manageAccExpanded = true;
                    manageAccLayout.setVisibility(View.VISIBLE);

                }
            }
        });


        // FAQ, refer and the logout row make no selectTab call, so the bottom bar highlight stays
        // where it was while the prompt shows.
        faqLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });
        referLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });
        logoutLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });



        // Shows the prompt and then highlights golootloBottomLayout through selectTab(10);
        // AlertDialog.show returns at once, so the highlight changes while the prompt is still on
        // screen.
        golootloLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginDialog();
                GuestActivity.this.selectTab(10);
            }
        });





        // Each usage-group entry shows the prompt and highlights the usage item with selectTab(4).
        // selectTab checks the liveChat preference first, so any of these taps can also start a
        // LiveChatTask request.
        usageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        callDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        currentBundlesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        currentAddOnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        duplicateBillText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        dalmeRaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        ushareHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        paymentDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
        });

        // The ushop-group entries, including this buy-SIM text, map to selectTab(5), the ushop
        // item; none of them opens the buy-SIM pane that buySimLayout loads.
        buySimDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        ixviVanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        offersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        superFamilyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        bundlesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        addOnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        switchToBridavexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        dataCalculatorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        uAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        ptclBundlesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
        });

        // Pay bill group entries, including ptclBillText and upowerText further down, map to
        // selectTab(6).
        payBillText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        buySuperFamilyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        upowerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        ptclBillText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        ixroRixText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        addNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        balanceShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        outOfCreditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
        });

        // Tariff group entries map to selectTab(7), the tariff item.
        changePackageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(7);
            }
        });

        accessLevelChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(7);
            }
        });

        creditLimitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(7);
            }
        });

        availableTariffText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(7);
            }
        });

        intRoamingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(7);
            }
        });

        // Opens ContactUsFragment in fragment_place_uguest with section code 1; the other contact
        // entries repeat these steps with codes 2 to 6. The visibility swap happens before the try
        // block, so it stays in effect even if the transaction code throws and the exception is
        // only printed.
        contactUsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null)
                    {
                        // replace removes whatever fragment the container held, including an About
                        // pane, and commit schedules the change, so ContactUsFragment attaches
                        // after this handler returns; it receives the stored language.
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new ContactUsFragment(PrefUtils.getString("Language", ""), 1, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        // Highlights the contact item with selectTab(8) and then closes the
                        // drawer, since these entries are reached from inside it.
                        GuestActivity.this.selectTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Live chat entry: same sequence as the contact entry, passing section code 2.
        liveChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new ContactUsFragment(PrefUtils.getString("Language", ""), 2, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        GuestActivity.this.selectTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Locate-us entry: same sequence, passing section code 3.
        locateUsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new ContactUsFragment(PrefUtils.getString("Language", ""), 3, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        GuestActivity.this.selectTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Call-us entry: same sequence, passing section code 4.
        callUsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new ContactUsFragment(PrefUtils.getString("Language", ""), 4, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        GuestActivity.this.selectTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Coverage entry: same sequence, passing section code 5.
        coverageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new ContactUsFragment(PrefUtils.getString("Language", ""), 5, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        GuestActivity.this.selectTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Feedback entry: same sequence, passing section code 6, the highest code used here.
        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new ContactUsFragment(PrefUtils.getString("Language", ""), 6, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        GuestActivity.this.selectTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Account group entries map to selectTab(9), the my-account item.
        manageAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(9);
            }
        });

        touchIdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(9);
            }
        });

        myAccText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(9);
            }
        });

        blockRestoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
                GuestActivity.this.selectTab(9);
            }
        });

        // Notification and search buttons in both toolbars only raise the sign-in prompt and leave
        // the highlight unchanged.
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });


        notificationButtonOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });
        searchButtonOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });

        // The drawer header's account button also only raises the prompt and does not close the
        // drawer.
        myAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });

        // About is the only drawer entry that opens content without changing the highlight. It
        // sets the currentFragment field, which no code here compares. onBackPressed checks the
        // current_fragment preference instead; the two are stored separately.
        aboutAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentFragment = "AboutFragment";
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        // Loaded into the same fragment_place_uguest container as the contact
                        // panes, so opening About replaces any contact pane there and opening a
                        // contact entry replaces About.
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new AboutFragment(PrefUtils.getString("Language", ""), GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }

                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Each view gets its own NavClickListener; the listener keeps no state and picks its
        // branch from view.getId(), so the view it is attached to decides the action.
        homeBottomLayout.setOnClickListener(new NavClickListener());
        usageBottomLayout.setOnClickListener(new NavClickListener());
        ushopBottomLayout.setOnClickListener(new NavClickListener());
        payBillBottomLayout.setOnClickListener(new NavClickListener());
        tariffBottomLayout.setOnClickListener(new NavClickListener());
        contactUsBottomLayout.setOnClickListener(new NavClickListener());
        myAccBottomLayout.setOnClickListener(new NavClickListener());
        golootloBottomLayout.setOnClickListener(new NavClickListener());
        // The buy-SIM/switch pair uses the same listener class; their branches load panes into
        // fragment_place rather than fragment_place_uguest.
        buySimLayout.setOnClickListener(new NavClickListener());
        switchToBridavexLayout.setOnClickListener(new NavClickListener());

        // Installs BuySimFragment into fragment_place and highlights the buy-SIM button; it relies
        // on the views from bindViews that selectTab repaints.
        loadSavedFragment();
    }



    /**
     * Never calls super.onBackPressed, so the back key itself only leaves the screen through the
     * exit dialog's yes button. Checks run in priority order: a running request, an open drawer,
     * then the current_fragment preference.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBackPressed()
    {
        // While usingapi is "true" every back press only shows a toast, even with the drawer open;
        // nothing else happens.
        if (PrefUtils.getString("usingapi","").equals("true"))
        {
            Toast.makeText(GuestActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();

        }
        else if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            // Closing an open drawer takes precedence over every pane rule below.
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else if (PrefUtils.getString("current_fragment","").equals("BuySimSubFragment"))
        {
            // Inside the buy-SIM flow, backCount names the step to show: "0" asks to exit and "1"
            // to "6" build a new fragment for that step in fragment_place. For example backCount
            // "3" installs a new BuySimStepThreeFragment. Any other value, including an unset one,
            // matches no branch and the press does nothing.
            if(PrefUtils.getString("backCount","").equals("0"))
            {
                showExitDialog();
            }
            else if (PrefUtils.getString("backCount","").equals("1"))
            {
                try
                {
                    // Each branch constructs a new instance with the stored language and replaces
                    // the pane without addToBackStack, so the step is rebuilt rather than popped
                    // from a fragment back stack.
                    BuySimFragment buySimFrag = new BuySimFragment(PrefUtils.getString("Language", ""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, buySimFrag).commit();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
            else if (PrefUtils.getString("backCount","").equals("2"))
            {
                try
                {

                    BuySimStepTwoFragment switchSimFrag2 = new BuySimStepTwoFragment(PrefUtils.getString("Language", ""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, switchSimFrag2).commit();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
            else if (PrefUtils.getString("backCount","").equals("3"))
            {
                try
                {
                    BuySimStepThreeFragment switchSimFrag1 = new BuySimStepThreeFragment(PrefUtils.getString("Language", ""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, switchSimFrag1).commit();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
            else if (PrefUtils.getString("backCount","").equals("4"))
            {
                try
                {
                    BuySimStepFourFragment frag = new BuySimStepFourFragment(PrefUtils.getString("Language", ""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, frag).commit();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
            else if (PrefUtils.getString("backCount","").equals("5"))
            {
                try
                {
                    BuySimStepFiveFragment switchSimFrag3 = new BuySimStepFiveFragment(PrefUtils.getString("Language", ""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, switchSimFrag3).commit();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
            else if (PrefUtils.getString("backCount","").equals("6"))
            {
                try
                {
                    // backCount "6" is the highest value handled and restores
                    // OrderConfirmationFragment.
                    OrderConfirmationFragment orderConfFrag = new OrderConfirmationFragment(PrefUtils.getString("Language", ""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, orderConfFrag).commit();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
        }
        else if (PrefUtils.getString("current_fragment","").equals("AboutFragment"))
        {
            // Returning from About resets current_fragment so the next back press reaches the exit
            // dialog, then shows mainLayout and toolbarMain again; the About fragment stays
            // attached in its hidden container until something replaces it.
            PrefUtils.putString("current_fragment","GuestActivity");
            mainLayout.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            toolbarMain.setVisibility(View.VISIBLE);
            toolbarOther.setVisibility(View.GONE);
        }
        else if (PrefUtils.getString("current_fragment","").equals("GuestActivity"))
        {
            // Both the guest home value and any value not matched above end in the exit dialog.
            showExitDialog();

        }
        else
            {
            showExitDialog();
        }
    }


    /**
     * Repaints the highlight for one destination code: 1 and 2 for the buy-SIM/switch pair, 3 to
     * 10 for home, usage, ushop, pay bill, tariff, contact, account and golootlo. Codes outside 1
     * to 10 change nothing visible. The parameter is an Integer compared with ==, which unboxes
     * it, so a null argument would throw NullPointerException.
     */
    @SuppressLint("ResourceAsColor")
    public void selectTab(Integer i) {

        // Before repainting, a liveChat value of "old" or "new" sends a GET carrying the stored
        // guid to one of two endpoints through LiveChatTask. Its onPostExecute sets liveChat to
        // "false", so once a request completes later calls skip this block until the flag is set
        // again; any other value skips it at once.
        if (PrefUtils.getString("liveChat", "").equals("old")) {
            String guid = PrefUtils.getString("guid", "");
            Log.e("guid", guid);
            String getUrl = "https://www.telco.example/selfcare/app/mobileapp/chat.php?guid=" + guid;
            // execute only queues the task; the GET runs in doInBackground off the main thread and
            // selectTab continues without waiting for it.
            new LiveChatTask().execute(getUrl);
        } else if (PrefUtils.getString("liveChat", "").equals("new")) {
            String guid = PrefUtils.getString("guid", "");
            Log.e("guid", guid);
            String getUrl = "https://webchat.telco.example/terminatechat.aspx?guid=" + guid;
            new LiveChatTask().execute(getUrl);
        }

        // Codes 1 and 2 only touch the pair and codes 3 to 10 only the bottom bar, so choosing one
        // never clears the highlight in the other group. Example: selectTab(1) after selectTab(4)
        // leaves the usage item highlighted alongside the buy-SIM button.
        if (i == 1)
        {
            buySimImage.setImageResource(R.drawable.buysim_icon_orange);
            buySimLabelText.setTextColor(Color.parseColor("#f5821f"));
            switchToBridavexImage.setImageResource(R.drawable.switchtoufone_icon_grey);
            switchToBridavexLabelText.setTextColor(Color.parseColor("#93979a"));
        }



        else if (i == 2)
        {
            buySimImage.setImageResource(R.drawable.buysim_icon_grey);
            buySimLabelText.setTextColor(Color.parseColor("#93979a"));
            switchToBridavexImage.setImageResource(R.drawable.switchtoufone_icon_orange);
            switchToBridavexLabelText.setTextColor(Color.parseColor("#f5821f"));
        }





        else if (i == 3)
        {
            // From code 3 on, each branch assigns all eight bottom items, so the result does not
            // depend on what was highlighted before; branches differ only in which item gets the
            // highlight drawable and colour.
            homeIcon.setImageResource(R.drawable.home_icon_orange);
            homeBottomText.setTextColor(Color.parseColor("#f5821f"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            // The golootlo icon keeps the plain golootlo drawable in every inactive state; only
            // code 10 swaps it, to golootlo_blue, while its label takes the same highlight colour
            // as the other items.
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));
        }


        else if (i == 4)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_orange);
            usageBottomText.setTextColor(Color.parseColor("#f5821f"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));

        }

        else if (i == 5)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_orange);
            ushopBottomText.setTextColor(Color.parseColor("#f5821f"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if (i == 6)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_orange);
            payBillBottomText.setTextColor(Color.parseColor("#f5821f"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if (i == 7)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_orange);
            tariffBottomText.setTextColor(Color.parseColor("#f5821f"));
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));
        }


        else if (i == 8)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_orange);
            contactUsBottomText.setTextColor(Color.parseColor("#f5821f"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if (i == 9)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_orange);
            myAccBottomText.setTextColor(Color.parseColor("#f5821f"));
        }

        else if (i==10) {

            // Code 10 sets the golootlo item last but covers the same eight items as the other
            // bottom bar branches.
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccBottomText.setTextColor(Color.parseColor("#6E6E6E"));
            golootloIcon.setImageResource(R.drawable.golootlo_blue);
            golootloBottomText.setTextColor(Color.parseColor("#f5821f"));

        }
    }

    /**
     * Static nested task, so it holds no reference to the activity; it takes one URL string,
     * downloads the response body as text and returns it, or returns an empty string when an I/O
     * step fails.
     */
    public static class LiveChatTask extends AsyncTask<String, Integer, String> {
        /**
         * Instance field rather than a local; doInBackground resets it to empty at the start and
         * returns it, and a task object runs only once, so it carries only its own result.
         */
        String returnInfo;

        @Override
        public String doInBackground(String... params) {

            returnInfo = "";
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                //Create a URL object holding our url
                Log.e("LiveChatonAsyn", "Started");
                // Only params[0] is read; any further arguments are ignored.
                URL myUrl = new URL(params[0]);
                //Create a connection
                connection = (HttpURLConnection)
                        myUrl.openConnection();
                //Set methods and timeouts
                connection.setRequestMethod("GET");
                // Connect and read each wait at most 5000 milliseconds, so an unreachable or
                // silent host ends in an IOException after about five seconds per stage instead of
                // holding the worker indefinitely.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                ConnectionHelper.prepare();
                //Connect to our url
                connection.connect();

                // getInputStream throws IOException for HTTP error statuses of 400 and above, so
                // such responses land in the IOException catch and the task returns an empty
                // string.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line = null;

                // readLine strips line terminators, so each line is re-appended with "\n"; a body
                // of two lines a and b becomes "a\nb\n", with a trailing newline even when the
                // body had none.
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                // returnInfo was just set to empty, so this append leaves it holding exactly the
                // rebuilt body text.
                returnInfo += sb.toString();
            } catch (ProtocolException e) {
                // ProtocolException and MalformedURLException both extend IOException, so their
                // catch blocks must come before the IOException one or they would be unreachable
                // and fail to compile. All three only log and fall through to the empty result.
                e.printStackTrace();
                Log.e("LiveChatonProException", e.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Log.e("LiveChatonMalException", e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("LiveChatonIOException", e.toString());
            } finally {
                // Runs on success and on failure: the reader is closed first, with its own
                // IOException caught, and then the connection is disconnected if it was opened.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return returnInfo;
        }

        /**
         * No progress is ever published by doInBackground, so this override has nothing to handle.
         */
        @Override
        public void onProgressUpdate(Integer... values) {
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread after doInBackground and sets liveChat to "false" whatever
            // the result, empty or not, which stops selectTab from sending further requests until
            // the flag becomes "old" or "new" again.
            PrefUtils.putString("liveChat", "false");
            Log.e("LiveChatonAsynPost", s);
        }
    }




    /**
     * Builds the bottom pager and its tab strip from scratch. It reads tabTitles through the
     * adapter, so tabTitles must be assigned first; bindViews does so on create, and selectEnglish
     * and selectUrdu reassign it before calling this again.
     */
    @SuppressLint("ResourceAsColor")
    public void setupBottomTabs() {
        /*--------------------------------------FINDING VIEWPAGER--------------------------------------*/

        bottomViewPager = findViewById(R.id.bottom_view_pager);

        // A new adapter on every call replaces the previous one, so a language change rebuilds the
        // page titles and custom tab views.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        bottomViewPager.setAdapter(tabPagerAdapter);

        bottomTabLayout = findViewById(R.id.bottom_tab_layout);

        // setupWithViewPager creates one tab per adapter page, titled from getPageTitle, so the
        // loop below sees seven tabs.
        bottomTabLayout.setupWithViewPager(bottomViewPager);

        for (int i = 0; i < bottomTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = bottomTabLayout.getTabAt(i);
            // The view from getTabView replaces the default tab look with the icon and title at
            // the same index; getTabAt returns null only for an index out of range, which the loop
            // bound keeps out.
            tab.setCustomView(tabPagerAdapter.getTabView(i));
        }


        // Marks the first tab's custom view as selected so it starts in its selected look; after a
        // language change this selects the first tab's view again whatever page was showing
        // before.
        bottomTabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    /**
     * Shared handler for the bottom bar and the buy-SIM/switch pair, dispatching on view id.
     * Buy-SIM, switch, home and contact record currentFragment. selectEnglish and selectUrdu
     * reload the pane fragment_place holds. Ids without a branch are ignored.
     */
    public class NavClickListener implements View.OnClickListener {

        public NavClickListener() {
        }

        @Override
        public void onClick(View view)
        {
            FragmentManager fm;

            if (view.getId() == R.id.buySimLayout)
            {
                // The buy-SIM branch swaps fragment_place and highlights code 1; unlike the
                // contact branch it leaves mainLayout, fragmentContainer and the toolbars as they
                // are.
                currentFragment = "buysimfrag";
                BuySimFragment buySimFrag = new  BuySimFragment(PrefUtils.getString("Language",""),GuestActivity.this);
                try
                {
                    fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, buySimFrag).commit();
                        GuestActivity.this.selectTab(1);
                    }

                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }


            else if (view.getId() == R.id.switchToBridavexLayout)
            {
                // Mirrors the buy-SIM branch with SwitchSimFragment and code 2; selectEnglish and
                // selectUrdu test for this fragment type in fragment_place when they reload.
                currentFragment = "switchsimfrag";
                try
                {
                    SwitchSimFragment switchSimFrag = new SwitchSimFragment(PrefUtils.getString("Language",""),GuestActivity.this);
                    fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place, switchSimFrag).commit();
                        GuestActivity.this.selectTab(2);
                    }
                }

                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }


            else if (view.getId() == R.id.homeBottomLayout)
            {
                // Home hides fragmentContainer instead of removing its fragment, so an opened
                // contact or About pane stays attached but invisible until replaced, and restores
                // toolbarMain.
                currentFragment = "HomeFragment";
                mainLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                toolbarMain.setVisibility(View.VISIBLE);
                toolbarOther.setVisibility(View.GONE);
                GuestActivity.this.selectTab(3);
            }

            else if (view.getId() == R.id.usageBottomLayout)
            {
                // The usage, ushop, pay bill, tariff, account and golootlo items only prompt for
                // sign-in and move the highlight with codes 4, 5, 6, 7, 9 and 10.
                showLoginDialog();
                GuestActivity.this.selectTab(4);
            }
            else if (view.getId() == R.id.ushopBottomLayout)
            {
                showLoginDialog();
                GuestActivity.this.selectTab(5);
            }
            else if (view.getId() == R.id.payBillBottomLayout)
            {
                showLoginDialog();
                GuestActivity.this.selectTab(6);
            }
            else if (view.getId() == R.id.tariffBottomLayout)
            {
                showLoginDialog();
                GuestActivity.this.selectTab(7);
            }
            else if (view.getId() == R.id.contactUsBottomLayout)
            {
                // The bottom contact item follows the drawer's contact entry with section code 1
                // and highlight code 8, except that it does not close the drawer.
                currentFragment = "ContactUsFragment";
                mainLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                try {
                    fm = getSupportFragmentManager();
                    if (fm != null) {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest,new ContactUsFragment(PrefUtils.getString("Language",""), 1, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        GuestActivity.this.selectTab(8);
                    }

                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }


            else if (view.getId() == R.id.myAccBottomLayout)
            {
                showLoginDialog();
                GuestActivity.this.selectTab(9);
            }

            else if (view.getId() == R.id.golootloBottomLayout)
            {
                showLoginDialog();
                GuestActivity.this.selectTab(10);
            }
        }
    }


    /**
     * Supplies the seven pager pages and their tab views; getCount, tabTitles and tabIcons must
     * agree on seven entries.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Position p maps to HomeTabFragment.newInstance(p + 1), so page 0 gets argument 1 and
            // page 6 gets 7.
            switch (pos) {
                case 0:
                    return HomeTabFragment.newInstance(1);
                case 1:
                    return HomeTabFragment.newInstance(2);
                case 2:
                    return HomeTabFragment.newInstance(3);
                case 3:
                    return HomeTabFragment.newInstance(4);
                case 4:
                    return HomeTabFragment.newInstance(5);
                case 5:
                    return HomeTabFragment.newInstance(6);
                case 6:
                    return HomeTabFragment.newInstance(7);

            }
            return null;
        }

        @Override
        public int getCount() {
            // The pager only asks for positions below this count, so getItem, tabTitles and
            // tabIcons are read only for positions 0 to 6.
            return 7;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Called by setupWithViewPager when tabs are created, so titles follow whatever
            // tabTitles held at the last setupBottomTabs call.
            return tabTitles[pos];
        }


        public View getTabView(int i) {
            // Inflated with a null parent, so layout parameters on the layout's root element are
            // not applied; each call produces a new view for one tab.
            View v = LayoutInflater.from(GuestActivity.this).inflate(R.layout.hometabview_layout, null);

            TextView name = v.findViewById(R.id.title);
            ImageView icon = v.findViewById(R.id.icon);
            name.setText(tabTitles[i]);
            icon.setImageResource(tabIcons[i]);
            return v;

        }
    }



    /**
     * Handles NavigationView menu taps: the logout id opens LoginActivity and finishes this
     * activity, the seven feature ids raise the sign-in prompt, and any other id only closes the
     * drawer. Returning true tells NavigationView to show the item as selected.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem)
    {

        int id = menuItem.getItemId();
        if (id == R.id.nav_logout)
        {
            Intent logoutIntent = new Intent(GuestActivity.this, LoginActivity.class);
            startActivity(logoutIntent);
            finish();
        }
        else if (id == R.id.nav_usage
                || id == R.id.nav_Ushop
                || id == R.id.nav_pay_bill
                || id == R.id.nav_account
                || id == R.id.nav_tariff
                || id == R.id.nav_contact_us
                || id== R.id.nav_faq)
        {
            showLoginDialog();

        }

        // Looks up the drawer again with the id bindViews used and closes it; this also runs after
        // finish for the logout id, while the activity is still alive.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Resolves each view into its field, sets fonts, fills text for the stored language and builds
     * tabTitles. It also initialises PrefUtils, resets the section flags and attaches the drawer's
     * menu listener, so it must run after setContentView and before any code reads these fields.
     */
    public final void bindViews()
    {
        currentFragment = "buysimfrag";
        // PrefUtils is initialised here, ahead of the Language lookup below and the preference
        // writes in onCreate that follow this method.
        PrefUtils.init(GuestActivity.this);
        buySimLayout = findViewById(R.id.buySimLayout);
        switchToBridavexLayout = findViewById(R.id.switchToBridavexLayout);
        mainLayout = findViewById(R.id.mainLay);
        toolbarMain = findViewById(R.id.toolbarMain);
        toolbarOther = findViewById(R.id.toolbarOther);
        fragmentContainer = findViewById(R.id.fragment_place_uguest);
        buySimImage = findViewById(R.id.buySimImg);
        switchToBridavexImage = findViewById(R.id.switchToBridavexImg);
        buySimLabelText = findViewById(R.id.buySimText);
        switchToBridavexLabelText = findViewById(R.id.switchToBridavexText);
        welcomeText = findViewById(R.id.welcomeGuest_tv);
        languageButton = findViewById(R.id.languageButton);
        languageDropDownButton = findViewById(R.id.languageButtondropDown);
        menuButton = findViewById(R.id.menuButton);
        menuButtonOther = findViewById(R.id.menuButton_other);
        notificationButton = findViewById(R.id.notificationButton);
        notificationButtonOther = findViewById(R.id.notificationButton_other);
        searchButton = findViewById(R.id.searchButton);
        searchButtonOther = findViewById(R.id.searchButton_other);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Menu item taps reach onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);
        NavigationMenuView menuView = (NavigationMenuView) navigationView.getChildAt(0); // 0th index is our recycler view.
        menuView.addItemDecoration(new DividerItemDecoration(GuestActivity.this, DividerItemDecoration.VERTICAL)); // making line divider
        navFirstNameText = findViewById(R.id.nav_FirstName);
        versionText = findViewById(R.id.version_tv);
        myAccountButton = findViewById(R.id.nav_myAccountBtn);
        versionText.setText("v8.7");
        navigationView.getMenu();
        homeBottomLayout = findViewById(R.id.homeBottomLayout);
        usageBottomLayout = findViewById(R.id.usageBottomLayout);
        ushopBottomLayout = findViewById(R.id.ushopBottomLayout);
        payBillBottomLayout = findViewById(R.id.payBillBottomLayout);
        tariffBottomLayout = findViewById(R.id.tariffBottomLayout);
        contactUsBottomLayout = findViewById(R.id.contactUsBottomLayout);
        myAccBottomLayout = findViewById(R.id.myAccBottomLayout);
        golootloBottomLayout = findViewById(R.id.golootloBottomLayout);
        homeIcon = findViewById(R.id.home_icon);
        usageIcon = findViewById(R.id.usage_icon);
        ushopIcon = findViewById(R.id.ushop_icon);
        payBillRechargeIcon = findViewById(R.id.payBillRecharge_icon);
        tariffIcon = findViewById(R.id.tariff_icon);
        contactUsIcon = findViewById(R.id.contactUs_icon);
        myAccIcon = findViewById(R.id.myAcc_icon);
        golootloIcon = findViewById(R.id.golootlo_icon);
        homeBottomText = findViewById(R.id.home_text);
        usageBottomText = findViewById(R.id.usage_text);
        ushopBottomText = findViewById(R.id.ushop_txt);
        payBillBottomText = findViewById(R.id.payBillRecharge_Text);
        tariffBottomText = findViewById(R.id.tariff_text);
        contactUsBottomText = findViewById(R.id.contactUs_text);
        myAccBottomText = findViewById(R.id.myAcc_text);
        golootloBottomText = findViewById(R.id.golootlo_text);
        navLogoutText = findViewById(R.id.nav_logout);
        navUsageText = findViewById(R.id.nav_usage);
        navUshopText = findViewById(R.id.nav_Ushop);
        navPayBillText = findViewById(R.id.nav_pay_bill);
        navAccountText = findViewById(R.id.nav_account);
        navTariffText = findViewById(R.id.nav_tariff);
        navContactUsText = findViewById(R.id.nav_contact_us);
        navFaqText = findViewById(R.id.nav_faq);
        usageText = findViewById(R.id.usageTV);
        callDetailText = findViewById(R.id.callDetailTV);
        currentBundlesText = findViewById(R.id.currentBaundlesTV);
        currentAddOnText = findViewById(R.id.currentAddOnTV);
        duplicateBillText = findViewById(R.id.duplicateBillTV);
        dalmeRaText = findViewById(R.id.dalmeRaTV);
        ushareHistoryText = findViewById(R.id.ushareHistoryTV);
        paymentDetailText = findViewById(R.id.paymentDetailTV);
        buySimDetailText = findViewById(R.id.buySimTV);
        ixviVanText = findViewById(R.id.ixviVanTV);
        offersText = findViewById(R.id.OffersTV);
        superFamilyText = findViewById(R.id.superFamilyTV);
        bundlesText = findViewById(R.id.bundlesTV);
        addOnText = findViewById(R.id.addOnTV);
        switchToBridavexText = findViewById(R.id.switchToBridavexTV);
        dataCalculatorText = findViewById(R.id.dataCalculatorTV);
        uAppsText = findViewById(R.id.uAppsTV);
        ptclBundlesText = findViewById(R.id.ptclBundlesTV);
        payBillText = findViewById(R.id.payBillTV);
        buySuperFamilyText = findViewById(R.id.buySuperFamilyTV);
        ixroRixText = findViewById(R.id.ixroRixTV);
        addNumberText = findViewById(R.id.addNumberTV);
        balanceShareText = findViewById(R.id.balanceShareTV);
        outOfCreditText = findViewById(R.id.outOfCreditTV);
        changePackageText = findViewById(R.id.changePackageTV);
        accessLevelChangeText = findViewById(R.id.accessLevelChangeTV);
        creditLimitText = findViewById(R.id.creditLimitTV);
        availableTariffText = findViewById(R.id.availableTariffTV);
        intRoamingText = findViewById(R.id.intRoamingTV);
        contactUsText = findViewById(R.id.contactUsTV);
        liveChatText = findViewById(R.id.liveChatTV);
        locateUsText = findViewById(R.id.locateUsTV);
        callUsText = findViewById(R.id.callUsTV);
        coverageText = findViewById(R.id.coverageTV);
        feedbackText = findViewById(R.id.feedbackTV);
        manageAccountText = findViewById(R.id.manageAccTV);
        touchIdText = findViewById(R.id.touchIdTV);
        myAccText = findViewById(R.id.myAccTV);
        blockRestoreText = findViewById(R.id.blockRestoreTV);
        referText = findViewById(R.id.nav_referel);
        ptclBillText = findViewById(R.id.ptclBillTV);
        upowerText = findViewById(R.id.upowerTV);
        golootloText = findViewById(R.id.golootloTV);




        usageLayoutBtn = findViewById(R.id.usageLayoutBtn);
        ushopLayoutBtn = findViewById(R.id.ushopLayoutBtn);
        paybillLayoutBtn = findViewById(R.id.paybillLayoutBtn);
        tariffLayoutBtn = findViewById(R.id.tariffLayoutBtn);
        contactUsLayoutBtn = findViewById(R.id.contactUsLayoutBtn);
        manageAccLayoutBtn = findViewById(R.id.manageAccLayoutBtn);
        faqLayoutBtn = findViewById(R.id.faqLayoutBtn);
        logoutLayoutBtn = findViewById(R.id.logoutLayoutBtn);

        // Resets the accordion flags; the bodies are looked up right after, and their starting
        // visibility comes from the layout file, not from these flags.
        manageAccExpanded = false;
        contactUsExpanded = false;
        tariffExpanded    = false;
        paybillExpanded   = false;
        ushopExpanded     = false;
        usageExpanded     = false;

        usageLayout     = findViewById(R.id.usageLayout);
        ushopLayout     = findViewById(R.id.ushopLayout);
        paybillLayout   = findViewById(R.id.paybillLayout);
        tariffLayout    = findViewById(R.id.tariffLayout);
        contactUsLayout = findViewById(R.id.contactUsLayout);
        manageAccLayout = findViewById(R.id.manageAccLayout);
        referLayoutBtn = findViewById(R.id.referLayoutBtn);
        aboutAppLayout = findViewById(R.id.aboutApp);
        golootloLayoutBtn = findViewById(R.id.golootloLayoutBtn);





        // The regular face is kept in flexoTypeface for reuse, including by showLanguageDialog;
        // the sign-in and exit dialogs load their own faces on each call.
        flexoTypeface=Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        buySimLabelText.setTypeface(flexoTypeface);
        switchToBridavexLabelText.setTypeface(flexoTypeface);
        navFirstNameText.setTypeface(flexoTypeface);
        versionText.setTypeface(flexoTypeface);
        welcomeText.setTypeface(flexoTypeface);
        navUsageText.setTypeface(flexoTypeface);
        navLogoutText.setTypeface(flexoTypeface);
        navUshopText.setTypeface(flexoTypeface);
        navPayBillText.setTypeface(flexoTypeface);
        navAccountText.setTypeface(flexoTypeface);
        navTariffText.setTypeface(flexoTypeface);
        navContactUsText.setTypeface(flexoTypeface);
        navFaqText.setTypeface(flexoTypeface);
        usageText.setTypeface(flexoTypeface);
        callDetailText.setTypeface(flexoTypeface);
        currentBundlesText.setTypeface(flexoTypeface);
        currentAddOnText.setTypeface(flexoTypeface);
        duplicateBillText.setTypeface(flexoTypeface);
        dalmeRaText.setTypeface(flexoTypeface);
        ushareHistoryText.setTypeface(flexoTypeface);
        paymentDetailText.setTypeface(flexoTypeface);
        buySimDetailText.setTypeface(flexoTypeface);
        ixviVanText.setTypeface(flexoTypeface);
        offersText.setTypeface(flexoTypeface);
        superFamilyText.setTypeface(flexoTypeface);
        bundlesText.setTypeface(flexoTypeface);
        addOnText.setTypeface(flexoTypeface);
        switchToBridavexText.setTypeface(flexoTypeface);
        dataCalculatorText.setTypeface(flexoTypeface);
        uAppsText.setTypeface(flexoTypeface);
        ptclBundlesText.setTypeface(flexoTypeface);
        payBillText.setTypeface(flexoTypeface);
        buySuperFamilyText.setTypeface(flexoTypeface);
        ptclBillText.setTypeface(flexoTypeface);
        upowerText.setTypeface(flexoTypeface);
        golootloText.setTypeface(flexoTypeface);
        ixroRixText.setTypeface(flexoTypeface);
        addNumberText.setTypeface(flexoTypeface);
        balanceShareText.setTypeface(flexoTypeface);
        outOfCreditText.setTypeface(flexoTypeface);
        changePackageText.setTypeface(flexoTypeface);
        accessLevelChangeText.setTypeface(flexoTypeface);
        creditLimitText.setTypeface(flexoTypeface);
        availableTariffText.setTypeface(flexoTypeface);
        intRoamingText.setTypeface(flexoTypeface);
        contactUsText.setTypeface(flexoTypeface);
        liveChatText.setTypeface(flexoTypeface);
        locateUsText.setTypeface(flexoTypeface);
        callUsText.setTypeface(flexoTypeface);
        coverageText.setTypeface(flexoTypeface);
        feedbackText.setTypeface(flexoTypeface);
        manageAccountText.setTypeface(flexoTypeface);
        touchIdText.setTypeface(flexoTypeface);
        myAccText.setTypeface(flexoTypeface);
        blockRestoreText.setTypeface(flexoTypeface);
        referText.setTypeface(flexoTypeface);
        myAccountButton.setTypeface(flexoTypeface);


        // Only the exact value "urdu" selects Urdu text; any other stored value, including none,
        // falls back to English. The dialogs apply the same rule.
        if(PrefUtils.getString("Language","").equals("urdu"))
        {
            // languageButton shows the ur drawable for Urdu and the en drawable otherwise;
            // showLanguageDialog, selectEnglish and selectUrdu set the same pair.
            languageButton.setBackgroundResource(R.drawable.ur);
            navFirstNameText.setText(getString(R.string.Welcomeonlyguest_urdu));
            welcomeText.setText(getString(R.string.Welcomeonlyguest_urdu));

            buySimLabelText.setText(getString(R.string.buysim_urdu));
            switchToBridavexLabelText.setText(getString(R.string.switchtoufone_urdu));

            navLogoutText.setText(getString(R.string.login_urdu));
            navUsageText.setText(getString(R.string.usage_urdu));
            navUshopText.setText(getString(R.string.ushop_urdu));
            navPayBillText.setText(getString(R.string.paybillrecharge_urdu));
            navAccountText.setText(getString(R.string.myacc_urdu));
            navTariffText.setText(getString(R.string.tariff_urdu));
            navContactUsText.setText(getString(R.string.contact_urdu));
            navFaqText.setText(getString(R.string.faq_urdu));
            usageText.setText(getString(R.string.usage_urdu));
            callDetailText.setText(getString(R.string.calldetail_urdu));
            currentBundlesText.setText(getString(R.string.current_bundles_urdu));
            currentAddOnText.setText(getString(R.string.current_add_ons_urdu));
            duplicateBillText.setText(getString(R.string.duplicatebill_urdu));
            dalmeRaText.setText(getString(R.string.dalmera_urdu));
            ushareHistoryText.setText(getString(R.string.ushare_history_urdu));
            paymentDetailText.setText(getString(R.string.payment_details_urdu));
            buySimDetailText.setText(getString(R.string.buysim_urdu));
            ixviVanText.setText(getString(R.string.ixvivan_urdu));
            offersText.setText(getString(R.string.offer_urdu));
            superFamilyText.setText(getString(R.string.superfamily_urdu));
            bundlesText.setText(getString(R.string.bundles_urdu));
            addOnText.setText(getString(R.string.addons_urdu));
            switchToBridavexText.setText(getString(R.string.switchtoufone_urdu));
            dataCalculatorText.setText(getString(R.string.dataCalculator_urdu));
            uAppsText.setText(getString(R.string.uapps_urdu));
            ptclBundlesText.setText(getString(R.string.ptclbundle_urdu));
            payBillText.setText(getString(R.string.paybill_urdu));
            buySuperFamilyText.setText(getString(R.string.buy_superfamily_urdu));
            ixroRixText.setText(getString(R.string.create_IxroRix_urdu));
            addNumberText.setText(getString(R.string.addnumber_urdu));
            balanceShareText.setText(getString(R.string.balance_share_urdu));
            outOfCreditText.setText(getString(R.string.outofcredit_urdu));
            changePackageText.setText(getString(R.string.changepackage_urdu));
            accessLevelChangeText.setText(getString(R.string.access_level_change_urdu));
            creditLimitText.setText(getString(R.string.credit_limit_change_urdu));
            availableTariffText.setText(getString(R.string.available_tariff_urdu));
            intRoamingText.setText(getString(R.string.int_roaming_urdu));
            contactUsText.setText(getString(R.string.contactus_urdu));
            liveChatText.setText(getString(R.string.livechat_urdu));
            locateUsText.setText(getString(R.string.locate_us_urdu));
            callUsText.setText(getString(R.string.callus_urdu));
            coverageText.setText(getString(R.string.coverage_urdu));
            feedbackText.setText(getString(R.string.feedback_urdu));
            manageAccountText.setText(getString(R.string.manage_account_urdu));
            touchIdText.setText(getString(R.string.touch_id_urdu));
            myAccText.setText(getString(R.string.myacc_urdu));
            blockRestoreText.setText(getString(R.string.blockrestore_urdu));
            referText.setText(getString(R.string.refer_urdu));
            ptclBillText.setText(getString(R.string.ptclbill_urdu));
            upowerText.setText(getString(R.string.upower_urdu));
            golootloText.setText(getString(R.string.golootlo_urdu));


            myAccountButton.setText(getString(R.string.myacc_urdu));
            // Urdu tab titles, in the same order as tabIcons and the adapter pages; selectUrdu
            // assigns the identical array.
            tabTitles = new String[]{getString(R.string.home_urdu),
                    getString(R.string.usage_urdu), getString(R.string.ushop_urdu),
                    getString(R.string.paybillrecharge_urdu), getString(R.string.tariff_urdu),
                    getString(R.string.contact_urdu), getString(R.string.myacc_urdu)
            };


        }
        else
        {


            languageButton.setBackgroundResource(R.drawable.en);
            navFirstNameText.setText(getString(R.string.Welcomeonlyguest));
            welcomeText.setText(getString(R.string.Welcomeonlyguest));
            buySimLabelText.setText(getString(R.string.buysim));
            switchToBridavexLabelText.setText(getString(R.string.switchtoufone));
            navLogoutText.setText(getString(R.string.login));
            navUsageText.setText(getString(R.string.usage));
            navUshopText.setText(getString(R.string.ushop));
            navPayBillText.setText(getString(R.string.paybillrecharge));
            navAccountText.setText(getString(R.string.myacc));
            navTariffText.setText(getString(R.string.tariff));
            navContactUsText.setText(getString(R.string.contact));
            navFaqText.setText(getString(R.string.faq));
            usageText.setText(getString(R.string.usage));
            callDetailText.setText(getString(R.string.calldetail));
            currentBundlesText.setText(getString(R.string.current_bundles));
            currentAddOnText.setText(getString(R.string.current_add_ons));
            duplicateBillText.setText(getString(R.string.duplicatebill));
            dalmeRaText.setText(getString(R.string.dalmera));
            ushareHistoryText.setText(getString(R.string.ushare_history));
            paymentDetailText.setText(getString(R.string.payment_details));
            buySimDetailText.setText(getString(R.string.buysim));
            ixviVanText.setText(getString(R.string.ixvivan));
            offersText.setText(getString(R.string.offer));
            superFamilyText.setText(getString(R.string.superfamily));
            bundlesText.setText(getString(R.string.bundles));
            addOnText.setText(getString(R.string.addons));
            switchToBridavexText.setText(getString(R.string.switchtoufone));
            dataCalculatorText.setText(getString(R.string.dataCalculator));
            uAppsText.setText(getString(R.string.uapps));
            ptclBundlesText.setText(getString(R.string.ptclbundle));
            payBillText.setText(getString(R.string.paybill));
            buySuperFamilyText.setText(getString(R.string.buy_superfamily));
            ixroRixText.setText(getString(R.string.create_IxroRix));
            addNumberText.setText(getString(R.string.addnumber));
            balanceShareText.setText(getString(R.string.balance_share));
            outOfCreditText.setText(getString(R.string.outofcredit));
            changePackageText.setText(getString(R.string.changepackage));
            accessLevelChangeText.setText(getString(R.string.accesslevel));
            creditLimitText.setText(getString(R.string.credit_limit_change));
            availableTariffText.setText(getString(R.string.available_tariff));
            intRoamingText.setText(getString(R.string.int_roaming));
            contactUsText.setText(getString(R.string.contactus));
            liveChatText.setText(getString(R.string.livechat));
            locateUsText.setText(getString(R.string.locate_us));
            callUsText.setText(getString(R.string.callus));
            coverageText.setText(getString(R.string.coverage));
            feedbackText.setText(getString(R.string.feedback));
            manageAccountText.setText(getString(R.string.manage_account));
            touchIdText.setText(getString(R.string.touch_id));
            myAccText.setText(getString(R.string.myacc));
            blockRestoreText.setText(getString(R.string.blockrestore));
            referText.setText(getString(R.string.refer));
            ptclBillText.setText(getString(R.string.ptcl_bill));
            upowerText.setText(getString(R.string.upower));
            golootloText.setText(getString(R.string.golootlo));
            myAccountButton.setText(getString(R.string.myacc));

            // English tab titles, in the same order; selectEnglish assigns the identical array.
            tabTitles = new String[]{getString(R.string.home),
                    getString(R.string.usage), getString(R.string.ushop),
                    getString(R.string.paybillrecharge), getString(R.string.tariff),
                    getString(R.string.contact), getString(R.string.myacc)
            };



        }

    }

    /**
     * Installs BuySimFragment in fragment_place for the stored language and highlights code 1; the
     * pane it chooses does not depend on any stored value other than Language.
     */
    public final void loadSavedFragment()
    {
        try
        {
            BuySimFragment buySimFrag1st = new  BuySimFragment(PrefUtils.getString("Language",""),GuestActivity.this);
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                fm.beginTransaction().replace(R.id.fragment_place, buySimFrag1st).commit();
                GuestActivity.this.selectTab(1);
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }




    /**
     * Builds and shows a new sign-in prompt on each call from the shared dialog_confirmation
     * layout: yes dismisses it, opens LoginActivity and finishes this activity, while no and the
     * close text only dismiss. Texts follow the stored language, Urdu only for "urdu".
     */
    public final void showLoginDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View subView = inflater.inflate(R.layout.dialog_confirmation, null);
        AlertDialog.Builder alertLogoutbox = new AlertDialog.Builder(this);
        alertLogoutbox.setView(subView);
        // create builds the dialog without showing it, so the listeners below can capture it as a
        // final local and dismiss it from their handlers.
        final AlertDialog builder = alertLogoutbox.create();

        /*--------------------------------------INITIALIZE--------------------------------------*/

        TextView dialogTextView, closeTV, titleTextView;
        Button yesBtn, noBtn;

        /*--------------------------------------START BUSINESS LOGIC--------------------------------------*/
        dialogTextView = subView.findViewById(R.id.dialogTextView);
        closeTV = subView.findViewById(R.id.close);
        titleTextView = subView.findViewById(R.id.titleTextView);
        yesBtn = subView.findViewById(R.id.yesBtn);
        noBtn = subView.findViewById(R.id.noBtn);

        /*--------------------------------------FONTS--------------------------------------*/


        Typeface flexoTypeface, flexoRegular;
        // Both faces are loaded from assets on every call; flexoRegular holds the face from the
        // bold font file and styles only the title.
        flexoTypeface = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        flexoRegular = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        dialogTextView.setTypeface(flexoTypeface);
        titleTextView.setTypeface(flexoRegular);
        yesBtn.setTypeface(flexoTypeface);
        noBtn.setTypeface(flexoTypeface);


        if ((PrefUtils.getString("Language", "")).equals("urdu")) {
            dialogTextView.setText(getString(R.string.SignInCreateAccountMessage_urdu));
            titleTextView.setText(getString(R.string.app_name_urdu));
            yesBtn.setText(getString(R.string.SignInAction_urdu));
            noBtn.setText(getString(R.string.CancelAction_urdu));
        } else {

            dialogTextView.setText(getString(R.string.SignInCreateAccountMessage));
            titleTextView.setText(getString(R.string.app_name));
            yesBtn.setText(getString(R.string.SignInAction));
            noBtn.setText(getString(R.string.CancelAction));
        }

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismissing before finish keeps the dialog window from outliving its activity;
                // finish then removes the guest screen from the task.
                builder.dismiss();
                Intent toSignUp = new Intent(GuestActivity.this, LoginActivity.class);
                startActivity(toSignUp);
                finish();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();

            }
        });

        /*--------------------------------------CLOSE BUTTON--------------------------------------*/

        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        // show returns immediately, so callers that call selectTab after this method repaint the
        // bottom bar while the prompt is visible.
        builder.show();
    }

    /**
     * Same dialog layout as the sign-in prompt, filled with exit texts. Yes records appExited as
     * "true" and starts LoginActivity; no and the close text only dismiss.
     */
    public final void showExitDialog() {

        /*--------------------------------------START BUSINESS LOGIC--------------------------------------*/

        LayoutInflater inflater = LayoutInflater.from(this);
        View subView = inflater.inflate(R.layout.dialog_confirmation, null);
        AlertDialog.Builder alertLogoutbox = new AlertDialog.Builder(this);
        alertLogoutbox.setView(subView);
        final AlertDialog builder = alertLogoutbox.create();

        /*--------------------------------------INITIALIZE--------------------------------------*/

        TextView dialogTextView,closeTV,titleTextView;
        Button yesBtn,noBtn;

        /*--------------------------------------START BUSINESS LOGIC--------------------------------------*/
        dialogTextView = subView.findViewById(R.id.dialogTextView);
        closeTV = subView.findViewById(R.id.close);
        titleTextView = subView.findViewById(R.id.titleTextView);
        yesBtn = subView.findViewById(R.id.yesBtn);
        noBtn = subView.findViewById(R.id.noBtn);

        /*--------------------------------------FONTS--------------------------------------*/


        Typeface flexoTypeface,flexoRegular;
        flexoTypeface=Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        flexoRegular=Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        dialogTextView.setTypeface(flexoTypeface);
        titleTextView.setTypeface(flexoRegular);
        yesBtn.setTypeface(flexoTypeface);
        noBtn.setTypeface(flexoTypeface);


        if ((PrefUtils.getString("Language","")).equals("urdu"))
        {
            dialogTextView.setText(getString(R.string.AreyousureMessage_urdu));
            titleTextView.setText(getString(R.string.exit_urdu));
            yesBtn.setText(getString(R.string.yes_urdu));
            noBtn.setText(getString(R.string.no_urdu));
        }
        else
        {

            dialogTextView.setText(getString(R.string.AreyousureMessage));
            titleTextView.setText(getString(R.string.exit));
            yesBtn.setText(getString(R.string.yes));
            noBtn.setText(getString(R.string.no));
        }

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                builder.dismiss();
                PrefUtils.putString("appExited","true");
                Intent guestlogoutIntent = new Intent(GuestActivity.this, LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in
                // the task, and FLAG_ACTIVITY_NO_HISTORY keeps the started LoginActivity off the
                // back stack once the user leaves it.
                guestlogoutIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(guestlogoutIntent);
                finish();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();

            }
        });

        /*--------------------------------------CLOSE BUTTON--------------------------------------*/

        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Shows a picker with English and Urdu radio buttons preselected from the stored language;
     * continue applies the checked one through selectEnglish or selectUrdu and closes the picker,
     * the cross only closes it. It uses the flexoTypeface field, so bindViews must have run.
     */
    public final void showLanguageDialog() {


        LayoutInflater inflater = LayoutInflater.from(this);
        // dialog_language_selection supplies the heading, the two radio buttons, the continue
        // button and the cross image looked up below.
        View subView = inflater.inflate(R.layout.dialog_language_selection, null);
        AlertDialog.Builder alertLogoutbox = new AlertDialog.Builder(this);
        alertLogoutbox.setView(subView);
        final AlertDialog builder = alertLogoutbox.create();
        // The window is sized to 200 by 400 pixels and given a transparent background so only the
        // inflated layout's own drawing shows; requestWindowFeature removes the title area and is
        // called before show.
        builder.getWindow().setLayout(200, 400);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Button langChangeBtn = subView.findViewById(R.id.changeLanguageButton);
        RadioButton enRb = subView.findViewById(R.id.englishRB);
        RadioButton urRb = subView.findViewById(R.id.urduRB);
        ImageView cross = subView.findViewById(R.id.cross);
        TextView heading = subView.findViewById(R.id.heading);
        heading.setTypeface(flexoTypeface);
        langChangeBtn.setTypeface(flexoTypeface);
        enRb.setTypeface(flexoTypeface);
        urRb.setTypeface(flexoTypeface);


        // Besides checking the matching radio button, each branch resets languageButton's drawable
        // to the stored language.
        if ((PrefUtils.getString("Language","")).equals("urdu"))
        {
            languageButton.setBackgroundResource(R.drawable.ur);
            heading.setText(getString(R.string.languageselectionlabel_urdu));
            enRb.setText(getString(R.string.english_urdu));
            urRb.setText(getString(R.string.urdu_urdu));
            langChangeBtn.setText(getString(R.string.ContinueAction_urdu));
            urRb.setChecked(true);
            enRb.setChecked(false);

        }
        else
        {
            languageButton.setBackgroundResource(R.drawable.en);
            heading.setText(getString(R.string.languageselectionlabel));
            enRb.setText(getString(R.string.english));
            urRb.setText(getString(R.string.urdu));
            langChangeBtn.setText(getString(R.string.ContinueAction));
            enRb.setChecked(true);
            urRb.setChecked(false);
        }

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        /*--------------------------------------CHANGE LANGUAGE BUTTON--------------------------------------*/

        langChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Applying a language also reloads the current pane, even when the checked
                // language is the one already stored.
                if(enRb.isChecked())
                {
                    selectEnglish();
                }
                else if(urRb.isChecked())
                {
                    selectUrdu();
                }
                else
                    {
                    // With neither button checked the handler returns before dismiss, leaving the
                    // picker open.
                    return ;
                }
                builder.dismiss();
            }
        });

        builder.show();
    }



    /**
     * Stores English, reloads the pane in fragment_place in English, rebuilds the bottom tabs and
     * rewrites every label that bindViews set in its English branch.
     */
    public final void selectEnglish(){
        PrefUtils.putString("Language","english");

        languageButton.setBackgroundResource(R.drawable.en);
        // The pane now held by fragment_place decides the reload: SwitchSimFragment is reloaded
        // as it is, any other pane (the buy SIM flow) reloads the buy SIM fragment.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_place) instanceof SwitchSimFragment))
        {
            try {
                // The language is passed as the literal "english" rather than reread from
                // PrefUtils; the preference was written above, so both agree.
                BuySimFragment buySimFrgmnt = new BuySimFragment("english", GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    fm.beginTransaction().replace(R.id.fragment_place, buySimFrgmnt).commit();
                    // Reloading the buy-SIM pane re-highlights code 1 and the switch branch
                    // re-highlights code 2, so the pair highlight matches the reloaded pane.
                    GuestActivity.this.selectTab(1);
                }
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
        }
        else
            {
            try {

                SwitchSimFragment switchSimFrgmnt = new SwitchSimFragment("english",GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    fm.beginTransaction().replace(R.id.fragment_place,switchSimFrgmnt).commit();
                    GuestActivity.this.selectTab(2);
                }
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
        }


        // tabTitles must be replaced before setupBottomTabs, which reads it through getPageTitle
        // and getTabView; swapping the two steps would leave the previous language's titles on the
        // tabs.
        tabTitles = new String[]{getString(R.string.home),
                getString(R.string.usage), getString(R.string.ushop),
                getString(R.string.paybillrecharge), getString(R.string.tariff),
                getString(R.string.contact), getString(R.string.myacc)
        };

        setupBottomTabs();

        // Same English strings bindViews assigns; a label added there has to be added here and in
        // selectUrdu too, or it keeps the old language until the next create.
        navFirstNameText.setText(getString(R.string.Welcomeonlyguest));
        welcomeText.setText(getString(R.string.Welcomeonlyguest));
        navLogoutText.setText(getString(R.string.login));
        navUsageText.setText(getString(R.string.usage));
        navUshopText.setText(getString(R.string.ushop));
        navPayBillText.setText(getString(R.string.paybillrecharge));
        navAccountText.setText(getString(R.string.myacc));
        navTariffText.setText(getString(R.string.tariff));
        navContactUsText.setText(getString(R.string.contact));
        navFaqText.setText(getString(R.string.faq));
        usageText.setText(getString(R.string.usage));
        callDetailText.setText(getString(R.string.calldetail));
        currentBundlesText.setText(getString(R.string.current_bundles));
        currentAddOnText.setText(getString(R.string.current_add_ons));
        duplicateBillText.setText(getString(R.string.duplicatebill));
        dalmeRaText.setText(getString(R.string.dalmera));
        ushareHistoryText.setText(getString(R.string.ushare_history));
        paymentDetailText.setText(getString(R.string.payment_details));
        buySimDetailText.setText(getString(R.string.buysim));
        ixviVanText.setText(getString(R.string.ixvivan));
        offersText.setText(getString(R.string.offer));
        superFamilyText.setText(getString(R.string.superfamily));
        bundlesText.setText(getString(R.string.bundles));
        addOnText.setText(getString(R.string.addons));
        switchToBridavexText.setText(getString(R.string.switchtoufone));
        dataCalculatorText.setText(getString(R.string.dataCalculator));
        uAppsText.setText(getString(R.string.uapps));
        ptclBundlesText.setText(getString(R.string.ptclbundle));
        payBillText.setText(getString(R.string.paybill));
        buySuperFamilyText.setText(getString(R.string.buy_superfamily));
        ixroRixText.setText(getString(R.string.create_IxroRix));
        addNumberText.setText(getString(R.string.addnumber));
        balanceShareText.setText(getString(R.string.balance_share));
        outOfCreditText.setText(getString(R.string.outofcredit));
        changePackageText.setText(getString(R.string.changepackage));
        accessLevelChangeText.setText(getString(R.string.accesslevel));
        creditLimitText.setText(getString(R.string.credit_limit_change));
        availableTariffText.setText(getString(R.string.available_tariff));
        intRoamingText.setText(getString(R.string.int_roaming));
        contactUsText.setText(getString(R.string.contactus));
        liveChatText.setText(getString(R.string.livechat));
        locateUsText.setText(getString(R.string.locate_us));
        callUsText.setText(getString(R.string.callus));
        coverageText.setText(getString(R.string.coverage));
        feedbackText.setText(getString(R.string.feedback));
        manageAccountText.setText(getString(R.string.manage_account));
        touchIdText.setText(getString(R.string.touch_id));
        myAccText.setText(getString(R.string.myacc));
        blockRestoreText.setText(getString(R.string.blockrestore));
        referText.setText(getString(R.string.refer));
        ptclBillText.setText(getString(R.string.ptcl_bill));
        upowerText.setText(getString(R.string.upower));
        golootloText.setText(getString(R.string.golootlo));
        myAccountButton.setText(getString(R.string.myacc));
        buySimLabelText.setText(getString(R.string.buysim));
        switchToBridavexLabelText.setText(getString(R.string.switchtoufone));

    }

    /**
     * Mirror of selectEnglish for Urdu: stores "urdu", reloads the pane in fragment_place,
     * rebuilds the tabs with Urdu titles and rewrites each label with its _urdu string.
     */
    public final void selectUrdu()
    {

        PrefUtils.putString("Language","urdu");

        languageButton.setBackgroundResource(R.drawable.ur);

        // Example: with SwitchSimFragment showing, the first branch is skipped and a new Urdu
        // SwitchSimFragment replaces it, highlighting code 2; any other pane becomes an Urdu
        // BuySimFragment with code 1.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_place) instanceof SwitchSimFragment))
        {
            try {
                BuySimFragment buySimFrgmnt = new BuySimFragment("urdu", GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    fm.beginTransaction().replace(R.id.fragment_place, buySimFrgmnt).commit();
                    GuestActivity.this.selectTab(1);

                }
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
        }
        else
        {

            try {

                SwitchSimFragment switchSimFrgmnt = new SwitchSimFragment("urdu",GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    fm.beginTransaction().replace(R.id.fragment_place,switchSimFrgmnt).commit();
                    GuestActivity.this.selectTab(2);
                }
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
        }




        /*--------------------------------------TABS NAME CHANGE--------------------------------------*/

        tabTitles = new String[]{getString(R.string.home_urdu),
                getString(R.string.usage_urdu), getString(R.string.ushop_urdu),
                getString(R.string.paybillrecharge_urdu), getString(R.string.tariff_urdu),
                getString(R.string.contact_urdu), getString(R.string.myacc_urdu)
        };

        // Rebuilds the pager and tabs from the Urdu tabTitles just assigned; the first tab's view
        // is marked selected again.
        setupBottomTabs();

        /*--------------------------------------BUTTONS AND OTHER VIEW LANGUAGE CHANGE--------------------------------------*/

        navFirstNameText.setText(getString(R.string.Welcomeonlyguest_urdu));
        // These assignments match the Urdu branch of bindViews, with the pair labels set last.
        welcomeText.setText(getString(R.string.Welcomeonlyguest_urdu));
        navLogoutText.setText(getString(R.string.login_urdu));
        navUsageText.setText(getString(R.string.usage_urdu));
        navUshopText.setText(getString(R.string.ushop_urdu));
        navPayBillText.setText(getString(R.string.paybillrecharge_urdu));
        navAccountText.setText(getString(R.string.myacc_urdu));
        navTariffText.setText(getString(R.string.tariff_urdu));
        navContactUsText.setText(getString(R.string.contact_urdu));
        navFaqText.setText(getString(R.string.faq_urdu));
        usageText.setText(getString(R.string.usage_urdu));
        callDetailText.setText(getString(R.string.calldetail_urdu));
        currentBundlesText.setText(getString(R.string.current_bundles_urdu));
        currentAddOnText.setText(getString(R.string.current_add_ons_urdu));
        duplicateBillText.setText(getString(R.string.duplicatebill_urdu));
        dalmeRaText.setText(getString(R.string.dalmera_urdu));
        ushareHistoryText.setText(getString(R.string.ushare_history_urdu));
        paymentDetailText.setText(getString(R.string.payment_details_urdu));
        buySimDetailText.setText(getString(R.string.buysim_urdu));
        ixviVanText.setText(getString(R.string.ixvivan_urdu));
        offersText.setText(getString(R.string.offer_urdu));
        superFamilyText.setText(getString(R.string.superfamily_urdu));
        bundlesText.setText(getString(R.string.bundles_urdu));
        addOnText.setText(getString(R.string.addons_urdu));
        switchToBridavexText.setText(getString(R.string.switchtoufone_urdu));
        dataCalculatorText.setText(getString(R.string.dataCalculator_urdu));
        uAppsText.setText(getString(R.string.uapps_urdu));
        ptclBundlesText.setText(getString(R.string.ptclbundle_urdu));
        payBillText.setText(getString(R.string.paybill_urdu));
        buySuperFamilyText.setText(getString(R.string.buy_superfamily_urdu));
        ixroRixText.setText(getString(R.string.create_IxroRix_urdu));
        addNumberText.setText(getString(R.string.addnumber_urdu));
        balanceShareText.setText(getString(R.string.balance_share_urdu));
        outOfCreditText.setText(getString(R.string.outofcredit_urdu));
        changePackageText.setText(getString(R.string.changepackage_urdu));
        accessLevelChangeText.setText(getString(R.string.access_level_change_urdu));
        creditLimitText.setText(getString(R.string.credit_limit_change_urdu));
        availableTariffText.setText(getString(R.string.available_tariff_urdu));
        intRoamingText.setText(getString(R.string.int_roaming_urdu));
        contactUsText.setText(getString(R.string.contactus_urdu));
        liveChatText.setText(getString(R.string.livechat_urdu));
        locateUsText.setText(getString(R.string.locate_us_urdu));
        callUsText.setText(getString(R.string.callus_urdu));
        coverageText.setText(getString(R.string.coverage_urdu));
        feedbackText.setText(getString(R.string.feedback_urdu));
        manageAccountText.setText(getString(R.string.manage_account_urdu));
        touchIdText.setText(getString(R.string.touch_id_urdu));
        myAccText.setText(getString(R.string.myacc_urdu));
        blockRestoreText.setText(getString(R.string.blockrestore_urdu));
        referText.setText(getString(R.string.refer_urdu));
        ptclBillText.setText(getString(R.string.ptclbill_urdu));
        upowerText.setText(getString(R.string.upower_urdu));
        golootloText.setText(getString(R.string.golootlo_urdu));
        myAccountButton.setText(getString(R.string.myacc_urdu));
        buySimLabelText.setText(getString(R.string.buysim_urdu));
        switchToBridavexLabelText.setText(getString(R.string.switchtoufone_urdu));
    }

    /*--------------------------------------BLOCK / UNBLOCK INPUT ON SHARED VIEWS--------------------------------------*/

    public static void disableViews()
    {
        // Static, so it reaches the views through the static fields set by the most recent
        // bindViews; called before any activity has bound them, the first line throws
        // NullPointerException. Disabled views stop receiving taps, so their listeners do not fire
        // until enableViews runs.
        languageButton.setEnabled(false);
        languageDropDownButton.setEnabled(false);
        menuButton.setEnabled(false);
        menuButtonOther.setEnabled(false);
        notificationButton.setEnabled(false);
        notificationButtonOther.setEnabled(false);
        searchButton.setEnabled(false);
        searchButtonOther.setEnabled(false);
        aboutAppLayout.setEnabled(false);
        usageLayoutBtn.setEnabled(false);
        ushopLayoutBtn.setEnabled(false);
        paybillLayoutBtn.setEnabled(false);
        tariffLayoutBtn.setEnabled(false);
        contactUsLayoutBtn.setEnabled(false);
        manageAccLayoutBtn.setEnabled(false);
        faqLayoutBtn.setEnabled(false);
        logoutLayoutBtn.setEnabled(false);
        referLayoutBtn.setEnabled(false);
        golootloLayoutBtn.setEnabled(false);
        homeBottomLayout.setEnabled(false);
        usageBottomLayout.setEnabled(false);
        ushopBottomLayout.setEnabled(false);
        payBillBottomLayout.setEnabled(false);
        tariffBottomLayout.setEnabled(false);
        contactUsBottomLayout.setEnabled(false);
        myAccBottomLayout.setEnabled(false);
        golootloBottomLayout.setEnabled(false);
        myAccountButton.setEnabled(false);
        buySimImage.setEnabled(false);
        switchToBridavexImage.setEnabled(false);
    }

    /**
     * Exact inverse of disableViews over the same list of views; a view added to one list needs
     * adding to the other or it stays in whichever state was set last.
     */
    public static void enableViews()
    {
        languageButton.setEnabled(true);
        languageDropDownButton.setEnabled(true);
        menuButton.setEnabled(true);
        menuButtonOther.setEnabled(true);
        notificationButton.setEnabled(true);
        notificationButtonOther.setEnabled(true);
        searchButton.setEnabled(true);
        searchButtonOther.setEnabled(true);
        aboutAppLayout.setEnabled(true);
        usageLayoutBtn.setEnabled(true);
        ushopLayoutBtn.setEnabled(true);
        paybillLayoutBtn.setEnabled(true);
        tariffLayoutBtn.setEnabled(true);
        contactUsLayoutBtn.setEnabled(true);
        manageAccLayoutBtn.setEnabled(true);
        faqLayoutBtn.setEnabled(true);
        logoutLayoutBtn.setEnabled(true);
        referLayoutBtn.setEnabled(true);
        golootloLayoutBtn.setEnabled(true);
        homeBottomLayout.setEnabled(true);
        usageBottomLayout.setEnabled(true);
        ushopBottomLayout.setEnabled(true);
        payBillBottomLayout.setEnabled(true);
        tariffBottomLayout.setEnabled(true);
        contactUsBottomLayout.setEnabled(true);
        myAccBottomLayout.setEnabled(true);
        golootloBottomLayout.setEnabled(true);
        myAccountButton.setEnabled(true);
        buySimImage.setEnabled(true);
        switchToBridavexImage.setEnabled(true);
    }


}
