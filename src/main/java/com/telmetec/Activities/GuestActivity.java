/*
 * Runs the guest screen. It binds a large set of views and wires their clicks. Each action either
 * shows a sign-in prompt that leads to LoginActivity or swaps a fragment into one of two
 * containers, fragment_place and fragment_place_uguest. State is shared through PrefsStore keys
 * (Language, current_fragment, backCount, usingapi, liveChat, guid), which onBackPressed, the
 * dialogs, the language switchers and highlightTab all read. onCreate must call initViews before
 * setupBottomTabs and the listener wiring, because those use the views and tabTitles that
 * initViews fills. A language switch reloads the top pane, rebuilds the bottom tabs and rewrites
 * every label. highlightTab recolors the tab icons and may start a background LiveChatTask
 * request.
 */
package com.telmetec.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.telmetec.ServicesAndReceivers.MyService;
import com.telmetec.views.AnyTextView;

import app.core.fragments.AboutFragment;
import app.core.fragments.BuySimFragment;
import app.core.fragments.SupportFragment;
import app.core.fragments.SwitchSimFragment;
import app.core.network.ConnectionHelper;
import app.core.utils.PrefsStore;
import app.core.tabs.TabPageFactory;
import app.core.screens.guest.steps.UsageFragment;
import app.core.screens.guest.steps.UshopFragment;
import app.core.screens.guest.steps.PayBillFragment;
import app.core.screens.guest.steps.TariffFragment;
import app.core.screens.guest.steps.ContactFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * Implements OnNavigationItemSelectedListener so that initViews can register this activity as the
 * handler for the drawer's menu items; onNavigationItemSelected is the callback that handler
 * receives.
 */
public class GuestActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tapping this layout or switchToBridavexImgLayout goes through BottomNavClickListener, which
     * swaps BuySimFragment or SwitchSimFragment into fragment_place and highlights id 1 or 2.
     */
    public LinearLayout buySimLayout;
    public LinearLayout switchToBridavexImgLayout;
    /**
     * mainLayout and fragmentPlaceUguest are shown one at a time: each code path that makes one
     * VISIBLE sets the other to GONE, so the home content and the support/about pane never appear
     * together.
     */
    public LinearLayout mainLayout;
    /**
     * These toolbars are static, like the other views that disableControls and enableControls or
     * highlightTab touch. They switch in step with mainLayout: toolbarMain goes with the home
     * content, toolbarOther with fragment_place_uguest.
     */
    public static LinearLayout toolbarMain, toolbarOther;
    /**
     * Holds SupportFragment and AboutFragment panes. Going home only hides it, so the last
     * fragment placed here stays attached until the next replace.
     */
    public FrameLayout fragmentPlaceUguest;
    /**
     * Static so that the static disableControls and enableControls can reach it. highlightTab
     * swaps its image between the buysim orange and grey drawables for ids 1 and 2.
     */
    public static ImageView buySimImage;
    /**
     * Counterpart of buySimImage. highlightTab gives it the orange drawable for id 2 and the grey
     * one for id 1, so only one of the pair is ever highlighted.
     */
    public static ImageView switchToBridavexImage;
    public TextView welcomeGuestText;
    /**
     * The background of languageButton is the ur or en drawable, chosen by the Language key.
     * initViews, showLanguageDialog, selectEnglish and selectUrdu each reset it.
     */
    public static AnyTextView languageButton, languageDropDownButton;
    /**
     * Set in initViews and set again in onNavigationItemSelected from the same drawer_layout id.
     * All drawer opens and closes use the START gravity edge.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public TextView navFirstName;
    public TextView versionText;
    /**
     * Static so that the static disableControls and enableControls can toggle it. Its only click
     * action is the sign-in prompt.
     */
    public static Button navMyAccountButton;

    /**
     * Bottom-row items, all sharing BottomNavClickListener, which picks the action by the clicked
     * view's id. They are static because the static disableControls and enableControls change
     * their enabled state.
     */
    public static LinearLayout homeBottomLayout,usageBottomLayout,ushopBottomLayout,payBillBottomLayout,tariffBottomLayout,contactUsBottomLayout,
            myAccBottomLayout,golootloBottomLayout;


    /**
     * Bottom-row icons. highlightTab sets exactly one of them to an orange or blue variant for ids
     * 3 to 10 and sets the rest to grey drawables.
     */
    public static ImageView homeIcon,usageIcon,ushopIcon,payBillRechargeIcon,tariffIcon,contactUsIcon,myAccIcon,golootloIcon;

    /**
     * Bottom-row labels. highlightTab colors them #f5821f when selected and #6E6E6E otherwise. The
     * language switchers and initViews set their text.
     */
    public static TextView homeText,usageText,ushopText,payBillRechargeText,tariffText,contactUsText,myAccText,golootloText;

    /**
     * Drawer text labels. They get no click handlers here. initViews, selectEnglish and selectUrdu
     * only set their typeface and their text in the current language.
     */
    public TextView navUsage,navUshop,navLogout,navPayBill,navAccount,navTariff,navContactUs,navFaq;

    public TextView  navReferral;

    /**
     * Drawer section headers. The first six show or hide a matching sub-list. faq, refer, logout
     * and golootlo instead open the sign-in prompt, and golootlo also highlights id 10.
     */
    public static LinearLayout usageLayoutButton, ushopLayoutButton,paybillLayoutButton,
            tariffLayoutButton,contactUsLayoutButton,manageAccLayoutButton,logoutLayoutButton,faqLayoutButton,referLayoutButton,golootloLayoutButton;

    /**
     * The six collapsible sub-lists opened by the header buttons, plus aboutAppLayout, whose click
     * puts AboutFragment into fragment_place_uguest.
     */
    public static LinearLayout usageLayout, ushopLayout,paybillLayout,tariffLayout,contactUsLayout,manageAccLayout,aboutAppLayout;

    /**
     * Each flag mirrors whether its sub-list is currently shown. A toggle listener flips the flag
     * and the visibility together. initViews sets every flag to false, so the first tap on a
     * header always makes its list VISIBLE.
     */
    public boolean usageExpanded, ushopExpanded,paybillExpanded,tariffExpanded,contactUsExpanded,manageAccExpanded;

    /**
     * There are two sets of toolbar icons, one per toolbar. Both menu buttons open the drawer. The
     * search and notification buttons on both toolbars only show the sign-in prompt.
     */
    public static ImageView notificationButton,menuButton,searchButton,notificationButtonOther,menuButtonOther,searchButtonOther;



    /**
     * Sub-list entries. Most show the sign-in prompt and highlight the bottom item of their group:
     * usage 4, ushop 5, pay bill 6, tariff 7, account 9. The contact entries open SupportFragment
     * with a number from 1 to 6 instead.
     */
    public TextView usageTextView,callDetailTextView,currentBundlesTextView,currentAddOnTextView,duplicateBillTextView,dalmeRaTextView,ushareHistoryTextView,paymentDetailTextView,
            buySimTextView,ixviVanTextView,offersTextView,superFamilyTextView,bundlesTextView,addOnTextView,switchToBridavexTextView,
            dataCalculatorTextView,uAppsTextView,ptclBundlesTextView,payBillTextView,buySuperFamilyTextView,ixroRixTextView,addNumberTextView,balanceShareTextView
            ,outOfCreditTextView,changePackageTextView,accessLevelChangeTextView,creditLimitTextView,availableTariffTextView,
            intRoamingTextView,contactUsTextView,liveChatTextView,locateUsTextView,callUsTextView,coverageTextView,feedbackTextView,
            manageAccTextView,touchIdTextView,myAccTextView,blockRestoreTextView,ptclBillTextView,upowerTextView,blazeBundleTextView
            ,golootloTextView,buySimText,switchToBridavexText;

    public Menu navMenu;

    /**
     * Loaded once in initViews. showLanguageDialog relies on regularTypeface, so that dialog must
     * not open before initViews has run.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    /**
     * The values written here are "buysimfrag", "switchsimfrag", "HomeFragment",
     * "ContactUsFragment" and "AboutFragment". No code in this class compares the value.
     */
    public String currentFragment;
    /**
     * tabLayout and viewPager are looked up again on every setupBottomTabs call, so each holds the
     * views from the latest rebuild.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;

    // Turns off every clickable control of the guest screen
    public static void disableControls()
    {
        // Works only through the static view fields, so it must run after initViews has assigned
        // them; otherwise the first call throws NullPointerException. The sub-list entry text
        // views and the drawer labels are instance fields and are not touched here.
        languageButton.setEnabled(false);
        languageDropDownButton.setEnabled(false);
        menuButton.setEnabled(false);
        menuButtonOther.setEnabled(false);
        notificationButton.setEnabled(false);
        notificationButtonOther.setEnabled(false);
        searchButton.setEnabled(false);
        searchButtonOther.setEnabled(false);
        aboutAppLayout.setEnabled(false);
        usageLayoutButton.setEnabled(false);
        ushopLayoutButton.setEnabled(false);
        paybillLayoutButton.setEnabled(false);
        tariffLayoutButton.setEnabled(false);
        contactUsLayoutButton.setEnabled(false);
        manageAccLayoutButton.setEnabled(false);
        faqLayoutButton.setEnabled(false);
        logoutLayoutButton.setEnabled(false);
        referLayoutButton.setEnabled(false);
        golootloLayoutButton.setEnabled(false);
        homeBottomLayout.setEnabled(false);
        usageBottomLayout.setEnabled(false);
        ushopBottomLayout.setEnabled(false);
        payBillBottomLayout.setEnabled(false);
        tariffBottomLayout.setEnabled(false);
        contactUsBottomLayout.setEnabled(false);
        myAccBottomLayout.setEnabled(false);
        golootloBottomLayout.setEnabled(false);
        navMyAccountButton.setEnabled(false);
        buySimImage.setEnabled(false);
        switchToBridavexImage.setEnabled(false);
    }

    // Turns every clickable control of the guest screen back on
    public static void enableControls()
    {
        // Enables exactly the controls that disableControls disables, in the same order. A control
        // added to one of the two lists must be added to the other, or it stays off after a
        // disable and enable cycle.
        languageButton.setEnabled(true);
        languageDropDownButton.setEnabled(true);
        menuButton.setEnabled(true);
        menuButtonOther.setEnabled(true);
        notificationButton.setEnabled(true);
        notificationButtonOther.setEnabled(true);
        searchButton.setEnabled(true);
        searchButtonOther.setEnabled(true);
        aboutAppLayout.setEnabled(true);
        usageLayoutButton.setEnabled(true);
        ushopLayoutButton.setEnabled(true);
        paybillLayoutButton.setEnabled(true);
        tariffLayoutButton.setEnabled(true);
        contactUsLayoutButton.setEnabled(true);
        manageAccLayoutButton.setEnabled(true);
        faqLayoutButton.setEnabled(true);
        logoutLayoutButton.setEnabled(true);
        referLayoutButton.setEnabled(true);
        golootloLayoutButton.setEnabled(true);
        homeBottomLayout.setEnabled(true);
        usageBottomLayout.setEnabled(true);
        ushopBottomLayout.setEnabled(true);
        payBillBottomLayout.setEnabled(true);
        tariffBottomLayout.setEnabled(true);
        contactUsBottomLayout.setEnabled(true);
        myAccBottomLayout.setEnabled(true);
        golootloBottomLayout.setEnabled(true);
        navMyAccountButton.setEnabled(true);
        buySimImage.setEnabled(true);
        switchToBridavexImage.setEnabled(true);
    }

    @Override
    public void onBackPressed()
    {
        // While the usingapi key is "true", back only shows a toast: the drawer is not closed and
        // the pane does not change. An unset key reads as "" and so counts as not busy.
        if (PrefsStore.getString( "usingapi","").equals("true"))
        {
            Toast.makeText(GuestActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT)
                    .show();
        }
        else
            {
            // An open drawer takes priority over every pane rule. The first back press only closes
            // it, and pane navigation happens on a later press.
            if(drawerLayout.isDrawerOpen(GravityCompat.START))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            else if(PrefsStore.getString("current_fragment","").equals("BuySimSubFragment"))
            {
                // backCount chooses what goes back into fragment_place: "0" asks to exit, "1"
                // BuySimFragment, "2" UsageFragment, "3" UshopFragment, "4" PayBillFragment, "5"
                // TariffFragment, "6" ContactFragment. Any other value, including an unset "",
                // does nothing. This method changes neither backCount nor current_fragment, so
                // repeated presses repeat the same branch.
                if(PrefsStore.getString("backCount","").equals("0"))
                {
                    showExitDialog();
                }
                else if(PrefsStore.getString("backCount","").equals("1"))
                {
                    try
                    {

                        // The fragment is built with the stored Language, so it opens in the
                        // current language. Unlike showBuySimFragment, this path does not call
                        // highlightTab, so the top icons keep their last colors.
                        BuySimFragment buySimFragment = new BuySimFragment(PrefsStore.getString("Language",""), GuestActivity.this);
                        FragmentManager fm = getSupportFragmentManager();
                        // A null manager skips the replace silently. A NullPointerException thrown
                        // while building or committing is caught and printed, and the current pane
                        // stays.
                        if(fm != null)
                        {
                            fm.beginTransaction().replace(R.id.fragment_place, buySimFragment).commit();

                        }
                    }
                    catch(NullPointerException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else if(PrefsStore.getString("backCount","").equals("2"))
                {

                    try
                    {
                        FragmentManager fm = getSupportFragmentManager();
                        if(fm != null)
                        {
                            // Same replace pattern as the "1" case, but with UsageFragment. All of
                            // these back cases target fragment_place, not fragment_place_uguest.
                            fm.beginTransaction().replace(R.id.fragment_place, new UsageFragment(PrefsStore.getString("Language",""), this)).commit();

                        }
                    }
                    catch(NullPointerException ex)
                    {
                        ex.printStackTrace();
                    }

                }
                else if(PrefsStore.getString("backCount","").equals("3"))
                {

                    try
                    {
                        FragmentManager fm = getSupportFragmentManager();
                        if(fm != null)
                        {
                            fm.beginTransaction().replace(R.id.fragment_place, new UshopFragment(PrefsStore.getString("Language",""), this)).commit();

                        }
                    }
                    catch(NullPointerException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else if(PrefsStore.getString("backCount","").equals("4"))
                {
                    try
                    {

                        FragmentManager fm = getSupportFragmentManager();
                        if(fm != null)
                        {
                            fm.beginTransaction().replace(R.id.fragment_place, new PayBillFragment(PrefsStore.getString("Language",""), this)).commit();

                        }
                    }
                    catch(NullPointerException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else if(PrefsStore.getString("backCount","").equals("5"))
                {
                    try
                    {
                        FragmentManager fm = getSupportFragmentManager();
                        if(fm != null)
                        {
                            fm.beginTransaction().replace(R.id.fragment_place, new TariffFragment(PrefsStore.getString("Language",""), this)).commit();

                        }
                    }
                    catch(NullPointerException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else if(PrefsStore.getString("backCount","").equals("6"))
                {
                    try
                    {
                        FragmentManager fm = getSupportFragmentManager();
                        if(fm != null)
                        {
                            fm.beginTransaction().replace(R.id.fragment_place, new ContactFragment(PrefsStore.getString("Language",""), this)).commit();

                        }
                    }
                    catch(NullPointerException ex)
                    {
                        ex.printStackTrace();
                    }
                }

            }
            else if(PrefsStore.getString("current_fragment","").equals("AboutFragment"))
            {
                // Resetting the key to "GuestActivity" means the next back press reaches the exit
                // dialog branch. The about pane is only hidden; AboutFragment stays in
                // fragment_place_uguest until another replace.
                PrefsStore.putString("current_fragment", "GuestActivity");
                mainLayout.setVisibility(View.VISIBLE);
                fragmentPlaceUguest.setVisibility(View.GONE);
                toolbarMain.setVisibility(View.VISIBLE);
                toolbarOther.setVisibility(View.GONE);
            }
            else if(PrefsStore.getString("current_fragment","").equals("GuestActivity"))
            {
                // "GuestActivity" and any unrecognized current_fragment value, such as the initial
                // "" before onCreate writes the key, both end at the exit dialog.
                showExitDialog();
            }

            else
                {
                    showExitDialog();
                }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // setContentView has to come before initViews, because every findViewById there needs the
        // inflated activity_guest layout. Otherwise each lookup returns null and the first use
        // throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        // Started on every creation of this activity, before initViews and therefore before the
        // PrefsStore.init call inside it.
        startService(new Intent(GuestActivity.this, MyService.class));

        // initViews calls PrefsStore.init. The putString calls below depend on it, so they must
        // stay after this line.
        initViews();
        // Resets the back-navigation key at each creation, so a fresh screen treats back as a
        // request to exit, whatever pane was stored before.
        PrefsStore.putString("current_fragment", "GuestActivity");
        PrefsStore.putString("guestActivity","On");
        PrefsStore.putString("notificationOnCreate","false");
        // Must follow initViews, which fills tabTitles. With tabTitles still null, getPageTitle
        // and createTabView would throw NullPointerException.
        setupBottomTabs();

        // There are two menu buttons because the two toolbars each carry one. Whichever toolbar is
        // visible, its button opens the drawer from the START edge.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        menuButtonOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // The flag button opens the real language chooser. The drop-down button beside it only
        // shows the sign-in prompt.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLanguageDialog();
            }
        });

        languageDropDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginPrompt();
            }
        });

        // Toggle pattern shared by all six headers. The flag is read first, then the flag and the
        // visibility are flipped together. Since initViews starts every flag at false, the first
        // tap shows the list, for example usageLayout VISIBLE with usageExpanded true.
        usageLayoutButton.setOnClickListener(new View.OnClickListener() {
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
        ushopLayoutButton.setOnClickListener(new View.OnClickListener() {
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
        paybillLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (paybillExpanded)
                {
                    paybillExpanded = false;
                    paybillLayout.setVisibility(View.GONE);
                }

                else
                {
                    paybillExpanded = true;
                    paybillLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        tariffLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (tariffExpanded)
                {
                    tariffExpanded = false;
                    tariffLayout.setVisibility(View.GONE);
                }

                else
                {
                    tariffExpanded = true;
                    tariffLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        contactUsLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (contactUsExpanded)
                {
                    contactUsExpanded = false;
                    contactUsLayout.setVisibility(View.GONE);
                }
                else
                {
                    contactUsExpanded = true;
                    contactUsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        manageAccLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (manageAccExpanded)
                {
                    manageAccExpanded = false;
                    manageAccLayout.setVisibility(View.GONE);
                }

                else
                {
                    manageAccExpanded = true;
                    manageAccLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // faq, refer and logout only prompt and leave the tab colors unchanged. golootlo prompts
        // and also highlights id 10.
        faqLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoginPrompt();
            }
        });

        referLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoginPrompt();
            }
        });

        logoutLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoginPrompt();
            }
        });

        golootloLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoginPrompt();
                highlightTab(10);
            }
        });

        // The eight usage-group entries all prompt and highlight id 4. highlightTab runs right
        // after the dialog is shown, so the color change appears behind the prompt. Each call may
        // also start a LiveChatTask request if liveChat is "old" or "new".
        usageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        callDetailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        currentBundlesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        currentAddOnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        duplicateBillTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        dalmeRaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        ushareHistoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        paymentDetailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(4);
            }
        });

        // The ushop-group entries, from buySimTextView through ptclBundlesTextView, follow the
        // same pattern with id 5.
        buySimTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        ixviVanTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        offersTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        superFamilyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        bundlesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        addOnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        switchToBridavexTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        dataCalculatorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        uAppsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        ptclBundlesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(5);
            }
        });

        // The pay-bill-group entries, including upower, blaze bundle, ptcl bill, ixroRix, add
        // number, balance share and out of credit, highlight id 6.
        payBillTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        buySuperFamilyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        upowerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        blazeBundleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        ptclBillTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        ixroRixTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        addNumberTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        balanceShareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        outOfCreditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(6);
            }
        });

        // The tariff-group entries, from change package through international roaming, highlight
        // id 7.
        changePackageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(7);
            }
        });

        accessLevelChangeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(7);
            }
        });

        creditLimitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(7);
            }
        });

        availableTariffTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(7);
            }
        });

        intRoamingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(7);
            }
        });

        // The contact group swaps mainLayout out for fragmentPlaceUguest before the try, so the
        // swap happens even if the transaction throws. SupportFragment gets a per-entry number:
        // contactUs 1, liveChat 2, locateUs 3, callUs 4, coverage 5, feedback 6. The
        // contactUsBottomLayout item also passes 1.
        contactUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        // The toolbar swap, highlightTab(8) and the drawer close only run after a
                        // successful commit call, inside the null check. A caught exception leaves
                        // toolbarMain showing over the fragment container.
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),1, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);

                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        liveChatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        // Same flow as the contact entry, with mode 2. The drawer is closed
                        // explicitly because these entries sit inside it.
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),2, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);

                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        locateUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),3, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);

                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });


        callUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),4, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);

                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        coverageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),5, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);

                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });


        feedbackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),6,GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                        drawerLayout.closeDrawer(GravityCompat.START);

                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        // The account-group entries (manage account, touch id, my account, block and restore)
        // prompt and highlight id 9.
        manageAccTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginPrompt();
                highlightTab(9);
            }
        });


        touchIdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(9);
            }
        });


        myAccTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(9);
            }
        });


        blockRestoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
                highlightTab(9);
            }
        });


        // Search and notification on both toolbars, and the drawer account button, only prompt.
        // Highlighting is left unchanged because no particular bottom item maps to them.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
            }
        });

        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginPrompt();
            }
        });

        notificationButtonOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginPrompt();
            }
        });

        searchButtonOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
            }
        });

        navMyAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                showLoginPrompt();
            }
        });
        // This sets only the currentFragment field. onBackPressed decides by the stored
        // current_fragment key instead. A later language switch reloads whichever top fragment
        // fragment_place holds.
        aboutAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The about pane reuses fragment_place_uguest, like the contact pane, and swaps
                // the toolbars the same way. No bottom item is highlighted, so the colors from the
                // previous selection remain.
                currentFragment = "AboutFragment";
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new AboutFragment(PrefsStore.getString("Language", ""), GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        // Each item gets its own BottomNavClickListener instance. The listener keeps no fields and
        // picks its branch from v.getId(), so the instances behave the same.
        homeBottomLayout.setOnClickListener(new BottomNavClickListener());
        usageBottomLayout.setOnClickListener(new BottomNavClickListener());
        ushopBottomLayout.setOnClickListener(new BottomNavClickListener());
        payBillBottomLayout.setOnClickListener((new BottomNavClickListener()));
        tariffBottomLayout.setOnClickListener(new BottomNavClickListener());
        contactUsBottomLayout.setOnClickListener(new BottomNavClickListener());
        myAccBottomLayout.setOnClickListener(new BottomNavClickListener());
        golootloBottomLayout.setOnClickListener(new BottomNavClickListener());

        // The two top items share the bottom-bar listener. Their ids, buySimLayout and
        // switchToBridavexLayout, map to the ids 1 and 2 branches.
        buySimLayout.setOnClickListener(new BottomNavClickListener());
        switchToBridavexImgLayout.setOnClickListener(new BottomNavClickListener());
        // Runs last, once every view and listener exists. It places the buy SIM pane in
        // fragment_place and calls highlightTab(1), which matches the "buysimfrag" value initViews
        // stored.
        showBuySimFragment();
    }

    /**
     * An inner class, not static, so it can reach currentFragment, getSupportFragmentManager, the
     * views and highlightTab of the enclosing activity. A click from a view whose id matches no
     * branch does nothing.
     */
    public class BottomNavClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            int id=  v.getId();
            if(id == R.id.buySimLayout)
            {

                // "buysimfrag" records that the buy SIM fragment is placed in fragment_place.
                currentFragment = "buysimfrag";
                // Built before the try, so an exception in the constructor is not caught here,
                // unlike the switch SIM branch, which builds its fragment inside the try.
                BuySimFragment buySimFragment = new BuySimFragment(PrefsStore.getString("Language",""), GuestActivity.this);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place, buySimFragment).commit();
                        highlightTab(1);
                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }

            else if(id == R.id.switchToBridavexLayout)
            {

                currentFragment = "switchsimfrag";
                try
                {
                    SwitchSimFragment switchSimFragment = new SwitchSimFragment(PrefsStore.getString("Language",""),GuestActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place, switchSimFragment).commit();
                        highlightTab(2);
                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }

            else if(id == R.id.homeBottomLayout)
            {
                // Home performs no fragment transaction. It only brings mainLayout and toolbarMain
                // back, so the hidden pane in fragment_place_uguest survives for the next replace.
                currentFragment = "HomeFragment";
                mainLayout.setVisibility(View.VISIBLE);
                fragmentPlaceUguest.setVisibility(View.GONE);
                toolbarMain.setVisibility(View.VISIBLE);
                toolbarOther.setVisibility(View.GONE);

                highlightTab(3);
            }
            else if(id == R.id.usageBottomLayout)
            {
                // Bottom items that need an account only prompt and highlight their own id (usage
                // 4, ushop 5, pay bill 6, tariff 7, account 9, golootlo 10), so the highlight
                // moves even if the user cancels.
                showLoginPrompt();
                highlightTab(4);
            }

            else if(id == R.id.ushopBottomLayout)
            {
                showLoginPrompt();
                highlightTab(5);
            }
            else if(id == R.id.payBillBottomLayout)
            {
                showLoginPrompt();
                highlightTab(6);
            }

            else if(id == R.id.tariffBottomLayout)
            {
                showLoginPrompt();
                highlightTab(7);
            }

            else if(id == R.id.contactUsBottomLayout)
            {
                // Same as contactUsTextView with mode 1, but without closing the drawer, since
                // this item is in the bottom bar rather than in the drawer.
                currentFragment = "ContactUsFragment";
                mainLayout.setVisibility(View.GONE);
                fragmentPlaceUguest.setVisibility(View.VISIBLE);
                try
                {
                    FragmentManager fm = getSupportFragmentManager();
                    if(fm != null)
                    {
                        fm.beginTransaction().replace(R.id.fragment_place_uguest, new SupportFragment(PrefsStore.getString("Language",""),1, GuestActivity.this)).commit();
                        toolbarMain.setVisibility(View.GONE);
                        toolbarOther.setVisibility(View.VISIBLE);
                        highlightTab(8);
                    }
                }
                catch(NullPointerException ex)
                {
                    ex.printStackTrace();
                }
            }

            else if(id == R.id.myAccBottomLayout)
            {
                showLoginPrompt();
                highlightTab(9);
            }

            else if(id == R.id.golootloBottomLayout)
            {
                showLoginPrompt();
                highlightTab(10);
            }

        }
    }

    /**
     * Static nested AsyncTask, so it holds no reference to the activity. It runs a single GET on a
     * background thread and returns the body, or "" on failure. onPostExecute then runs on the
     * main thread and writes the liveChat key.
     */
    public static class LiveChatTask extends AsyncTask<String, Integer, String> {

        @Override
        public String doInBackground(String... arg0)
        {

            // Logs at error level on start and for each failure, so these entries show up under
            // the default log filters.
            Log.e("LiveChatonAsyn", "Started");
            String response = "";
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {


                // Only the first argument is used. Extra URLs are ignored, and calling execute
                // with no arguments throws ArrayIndexOutOfBoundsException, which none of the catch
                // clauses handle.
                conn = (HttpURLConnection) new URL(arg0[0]).openConnection();

                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
                // The connect and read limits are 5000 ms each. A timeout raises an IOException
                // subclass, lands in the IOException catch and yields "".
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                ConnectionHelper.prepare();
                conn.connect();
                // The stream is read with the platform default charset, because InputStreamReader
                // is given none.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                String line = null;

                // Every line gets a newline appended, including the last. For example, a body of
                // two lines "ok" and "1" becomes "ok\n1\n".
                while ((line = reader.readLine()) != null) {
                    response += line + "\n";
                }

                // Returning inside try still runs finally, so the reader is closed and the
                // connection disconnected before the caller gets the body.
                return response;

            } catch (ProtocolException e) {
                e.printStackTrace();
                String err = e.toString();
                Log.e("LiveChatonProException", err);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                String err = e.toString();
                Log.e("LiveChatonMalException", err);
            } catch (IOException e) {
                e.printStackTrace();
                String err = e.toString();
                Log.e("LiveChatonIOException", err);

            } finally {
                // Both resources are null-checked because failure can come early. A
                // MalformedURLException from new URL leaves conn and reader null, and a failed
                // getInputStream leaves reader null.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // Any caught failure returns "". onPostExecute cannot tell this apart from a
            // successful empty body, and handles both the same way.
            return "";
        }


        @Override
        public void onProgressUpdate(Integer... values) {

        }


        /**
         * Runs on the main thread for each result, success or failure. It sets liveChat to
         * "false", which stops highlightTab's "old" and "new" branches from sending more requests.
         * Calls to highlightTab made before this point each start their own task.
         */
        @Override
        public void onPostExecute(String response) {

            // Writes the key unconditionally, so a failed request is not retried by later
            // highlightTab calls.
            PrefsStore.putString("liveChat", "false");

            Log.e("LiveChatonAsynPost", response);
        }

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Every drawer menu id except nav_logout leads to the sign-in prompt. nav_logout opens
        // LoginActivity and finishes this activity. An id matching no branch only closes the
        // drawer.
        int id = item.getItemId();
        if (id == R.id.nav_usage)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_Ushop)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_pay_bill)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_account)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_tariff)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_contact_us)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_faq)
        {
            showLoginPrompt();
        }
        else if (id == R.id.nav_logout)
        {
            startActivity(new Intent(GuestActivity.this, LoginActivity.class));
            finish();
        }

        // Looks drawerLayout up again by id before closing it. This runs even after the logout
        // branch has called finish.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);

        // Returning true tells NavigationView the selection is handled, so the item shows as
        // selected.
        return true;
    }

    /**
     * Builds a new dialog from dialog_confirmation on every call, so repeated taps can stack
     * several prompts. The yes button dismisses, starts LoginActivity and finishes this activity;
     * the no button and the close label only dismiss.
     */
    public final void showLoginPrompt()
    {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);
        AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(GuestActivity.this);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        TextView desc = (TextView) dialogView.findViewById(R.id.dialogTextView);
        TextView cross = (TextView) dialogView.findViewById(R.id.close);
        TextView heading = (TextView) dialogView.findViewById(R.id.titleTextView);
        Button yesButton = (Button) dialogView.findViewById(R.id.yesBtn);
        Button noButton = (Button) dialogView.findViewById(R.id.noBtn);

        // Loads both fonts from assets on each call, separately from the regularTypeface and
        // boldTypeface fields set in initViews.
        Typeface font1 = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoRegular.otf");
        Typeface font2 = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoBold.otf");

        desc.setTypeface(font1);
        heading.setTypeface(font2);
        yesButton.setTypeface(font1);
        noButton.setTypeface(font1);

        // Only the exact value "urdu" selects the _urdu strings. "english", "" and any other
        // stored value get the English texts.
        if(PrefsStore.getString("Language","").equals("urdu"))
        {
            desc.setText(getString(R.string.SignInCreateAccountMessage_urdu));
            heading.setText(getString(R.string.app_name_urdu));
            yesButton.setText(getString(R.string.SignInAction_urdu));
            noButton.setText(getString(R.string.CancelAction_urdu));
        }
        else
            {
            desc.setText(getString(R.string.SignInCreateAccountMessage));
            heading.setText(getString(R.string.app_name));
            yesButton.setText(getString(R.string.SignInAction));
            noButton.setText(getString(R.string.CancelAction));
        }


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View)
            {
                // Dismissing before finish keeps the dialog window from staying attached to an
                // activity that is being destroyed.
                alertDialog.dismiss();
                Intent intent = new Intent(GuestActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View)
            {
                alertDialog.dismiss();
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                alertDialog.dismiss();
            }
        });
        // show comes last, after the texts, fonts and all three click handlers have been set.
        alertDialog.show();

    }

    /**
     * Same dialog_confirmation layout and font setup as showLoginPrompt, with exit texts. Only the
     * yes button differs: it records the exit and returns to LoginActivity.
     */
    public final void showExitDialog()
    {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);
        AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(GuestActivity.this);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        TextView desc = (TextView) dialogView.findViewById(R.id.dialogTextView);
        TextView cross = (TextView) dialogView.findViewById(R.id.close);
        TextView heading = (TextView) dialogView.findViewById(R.id.titleTextView);
        Button yesButton = (Button) dialogView.findViewById(R.id.yesBtn);
        Button noButton = (Button) dialogView.findViewById(R.id.noBtn);

        Typeface regularFont = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoRegular.otf");
        Typeface boldFont = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoBold.otf");

        desc.setTypeface(regularFont);
        heading.setTypeface(boldFont);
        yesButton.setTypeface(regularFont);
        noButton.setTypeface(regularFont);

        if(PrefsStore.getString("Language","").equals("urdu"))
        {
            desc.setText(getString(R.string.AreyousureMessage_urdu));
            heading.setText(getString(R.string.exit_urdu));
            noButton.setText(getString(R.string.no_urdu));
            yesButton.setText(getString(R.string.yes_urdu));
        }
        else
            {
            desc.setText(getString(R.string.AreyousureMessage));
            heading.setText(getString(R.string.exit));
            noButton.setText(getString(R.string.no));
            yesButton.setText(getString(R.string.yes));
        }


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View)
            {
                alertDialog.dismiss();
                // "appExited" is written as the string "true" before LoginActivity starts, so it
                // is already stored when that screen is created.
                PrefsStore.putString("appExited", "true");
                Intent intent = new Intent(GuestActivity.this,LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task.
                // NO_HISTORY keeps the new LoginActivity out of the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View)
            {
                alertDialog.dismiss();
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Uses dialog_language_selection with the regularTypeface field, so it depends on initViews
     * having run. The radio buttons are preset from the Language key. The change button applies
     * whichever button is checked; with neither checked, the tap does nothing and the dialog stays
     * open.
     */
    public final void showLanguageDialog()
    {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_language_selection, null);
        AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        Window window = alertDialog.getWindow();
        // setLayout takes pixel sizes. getWindow is non-null here because create has already been
        // called on the builder.
        window.setLayout(200, 400);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before the dialog's content is shown, so this call
        // comes ahead of show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Button changeButton = (Button) dialogView.findViewById(R.id.changeLanguageButton);
        RadioButton englishRB = (RadioButton) dialogView.findViewById(R.id.englishRB);
        RadioButton urduRB = (RadioButton) dialogView.findViewById(R.id.urduRB);
        ImageView cross = (ImageView) dialogView.findViewById(R.id.cross);
        TextView heading = (TextView) dialogView.findViewById(R.id.heading);

        heading.setTypeface(regularTypeface);
        changeButton.setTypeface(regularTypeface);
        englishRB.setTypeface(regularTypeface);
        urduRB.setTypeface(regularTypeface);

        if(PrefsStore.getString("Language","").equals("urdu"))
        {
            // Besides filling the dialog, this branch also resets the toolbar flag to match the
            // stored language before anything is changed.
            languageButton.setBackgroundResource(R.drawable.ur);
            heading.setText(getString(R.string.languageselectionlabel_urdu));
            englishRB.setText(getString(R.string.english_urdu));
            urduRB.setText(getString(R.string.urdu_urdu));
            changeButton.setText(getString(R.string.ContinueAction_urdu));
            urduRB.setChecked(true);
            englishRB.setChecked(false);
        }
        else
            {
            languageButton.setBackgroundResource(R.drawable.en);
            heading.setText(getString(R.string.languageselectionlabel));
            englishRB.setText(getString(R.string.english));
            urduRB.setText(getString(R.string.urdu));
            changeButton.setText(getString(R.string.ContinueAction));
            englishRB.setChecked(true);
            urduRB.setChecked(false);
        }


        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // English is checked first. If both were somehow checked, English would win, and
                // selectUrdu would not be called.
                if(englishRB.isChecked())
                {
                    selectEnglish();
                    alertDialog.dismiss();
                }
                else if(urduRB.isChecked())
                {
                    selectUrdu();
                    alertDialog.dismiss();
                }


            }
        });

        alertDialog.show();
    }

    public final void selectEnglish()
    {
        // Writing Language first means everything that later reads the key, such as a new
        // showLoginPrompt, gets "english". The reloaded fragments instead receive the literal
        // "english" directly.
        PrefsStore.putString("Language", "english");
        languageButton.setBackgroundResource(R.drawable.en);

        // The pane now held by fragment_place decides the reload. Unless it is SwitchSimFragment,
        // the buy SIM fragment is reloaded and 1 highlighted; otherwise SwitchSimFragment is
        // reloaded and 2 highlighted.
        boolean frag = !(getSupportFragmentManager().findFragmentById(R.id.fragment_place) instanceof SwitchSimFragment);
        try
        {
            if(frag)
            {
                BuySimFragment buySimFragment = new BuySimFragment("english", GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if(fm != null)
                {
                    fm.beginTransaction().replace(R.id.fragment_place, buySimFragment).commit();
                    highlightTab(1);
                }
            }
            else
                {

                SwitchSimFragment switchSimFragment = new SwitchSimFragment("english",GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if(fm != null)
                {
                    fm.beginTransaction().replace(R.id.fragment_place, switchSimFragment).commit();
                    highlightTab(2);
                }
            }
        }
        catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }



        // tabTitles must be set before setupBottomTabs runs, because createTabView and
        // getPageTitle read it. It holds seven entries in tabIcons order: home, usage, ushop, pay
        // bill and recharge, tariff, contact, my account.
        tabTitles = new String[]{getString(R.string.home), getString(R.string.usage), getString(R.string.ushop), getString(R.string.paybillrecharge), getString(R.string.tariff), getString(R.string.contact),getString(R.string.myacc) };
        // Builds a fresh adapter and new tab views from the new titles, then marks the first tab's
        // view selected again, whichever tab was selected before.
        setupBottomTabs();

        // The bottom-row labels are separate views from the pager tabs. myAccText uses
        // manage_account here, while the pager tab uses myacc.
        homeText.setText(getString(R.string.home));
        usageText.setText(getString(R.string.usage));
        ushopText.setText(getString(R.string.ushop));
        payBillRechargeText.setText(getString(R.string.paybillrecharge));
        tariffText.setText(getString(R.string.tariff));
        golootloText.setText(getString(R.string.golootlo));
        contactUsText.setText(getString(R.string.contact));
        myAccText.setText(getString(R.string.manage_account));

        // The welcome text in the drawer header and the one on the home content share the same
        // string.
        navFirstName.setText(getString(R.string.Welcomeonlyguest));
        welcomeGuestText.setText(getString(R.string.Welcomeonlyguest));
        navLogout.setText(getString(R.string.login));
        navUsage.setText(getString(R.string.usage));
        navUshop.setText(getString(R.string.ushop));
        navPayBill.setText(getString(R.string.paybillrecharge));
        navAccount.setText(getString(R.string.myacc));
        navTariff.setText(getString(R.string.tariff));
        navContactUs.setText(getString(R.string.contact));
        navFaq.setText(getString(R.string.faq));

        usageTextView.setText(getString(R.string.usage));
        callDetailTextView.setText(getString(R.string.calldetail));
        currentBundlesTextView.setText(getString(R.string.current_bundles));
        currentAddOnTextView.setText(getString(R.string.current_add_ons));
        duplicateBillTextView.setText(getString(R.string.duplicatebill));
        dalmeRaTextView.setText(getString(R.string.dalmera));
        ushareHistoryTextView.setText(getString(R.string.ushare_history));
        paymentDetailTextView.setText(getString(R.string.payment_details));
        buySimTextView.setText(getString(R.string.buysim));
        ixviVanTextView.setText(getString(R.string.ixvivan));
        offersTextView.setText(getString(R.string.offer));
        superFamilyTextView.setText(getString(R.string.superfamily));
        bundlesTextView.setText(getString(R.string.bundles));
        addOnTextView.setText(getString(R.string.addons));
        switchToBridavexTextView.setText(getString(R.string.switchtoufone));
        dataCalculatorTextView.setText(getString(R.string.dataCalculator));
        uAppsTextView.setText(getString(R.string.uapps));
        ptclBundlesTextView.setText(getString(R.string.ptclbundle));
        payBillTextView.setText(getString(R.string.paybill));
        buySuperFamilyTextView.setText(getString(R.string.buy_superfamily));
        ixroRixTextView.setText(getString(R.string.create_IxroRix));
        addNumberTextView.setText(getString(R.string.addnumber));
        balanceShareTextView.setText(getString(R.string.balance_share));
        outOfCreditTextView.setText(getString(R.string.outofcredit));
        changePackageTextView.setText(getString(R.string.changepackage));
        accessLevelChangeTextView.setText(getString(R.string.accesslevel));
        creditLimitTextView.setText(getString(R.string.credit_limit_change));
        availableTariffTextView.setText(getString(R.string.available_tariff));
        intRoamingTextView.setText(getString(R.string.int_roaming));
        contactUsTextView.setText(getString(R.string.contactus));
        liveChatTextView.setText(getString(R.string.livechat));
        locateUsTextView.setText(getString(R.string.locate_us));
        callUsTextView.setText(getString(R.string.callus));
        coverageTextView.setText(getString(R.string.coverage));
        feedbackTextView.setText(getString(R.string.feedback));
        manageAccTextView.setText(getString(R.string.manage_account));
        touchIdTextView.setText(getString(R.string.touch_id));
        myAccTextView.setText(getString(R.string.myacc));
        blockRestoreTextView.setText(getString(R.string.blockrestore));
        navReferral.setText(getString(R.string.refer));
        ptclBillTextView.setText(getString(R.string.ptcl_bill));
        upowerTextView.setText(getString(R.string.upower));
        blazeBundleTextView.setText(getString(R.string.buyblazebundle));
        golootloTextView.setText(getString(R.string.golootlo));
        navMyAccountButton.setText(getString(R.string.myacc));

        buySimText.setText(getString(R.string.buysim));
        switchToBridavexText.setText(getString(R.string.switchtoufone));



    }

    /**
     * This mirrors selectEnglish with "urdu" and the _urdu strings. It uses the same
     * rule for the top fragment, the same order of tabTitles before
     * setupBottomTabs, and the same label list.
     */
    public final void selectUrdu()
    {
        // Switching sets "urdu", which makes every later Language check (dialogs, back-navigation
        // fragments, initViews on the next creation) take its _urdu branch.
        PrefsStore.putString("Language", "urdu");
        languageButton.setBackgroundResource(R.drawable.ur);

        // If fragment_place holds nothing, findFragmentById returns null, instanceof is false and
        // frag is true, so the buy SIM fragment is loaded and id 1 is highlighted.
        boolean frag = !(getSupportFragmentManager().findFragmentById(R.id.fragment_place) instanceof SwitchSimFragment);

        try
        {
            if(frag)
            {
                BuySimFragment buySimFragment = new BuySimFragment("urdu", GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if(fm != null)
                {
                    fm.beginTransaction().replace(R.id.fragment_place, buySimFragment).commit();
                    highlightTab(1);
                }
            }
            else
                {

                SwitchSimFragment switchSimFragment = new SwitchSimFragment("urdu",GuestActivity.this);
                FragmentManager fm = getSupportFragmentManager();
                if(fm != null)
                {
                    fm.beginTransaction().replace(R.id.fragment_place, switchSimFragment).commit();
                    highlightTab(2);
                }
            }
        }
        catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }



        // Same seven-entry order as the English array, so tabIcons[i] still matches tabTitles[i].
        tabTitles = new String[]{getString(R.string.home_urdu), getString(R.string.usage_urdu),
                getString(R.string.ushop_urdu), getString(R.string.paybillrecharge_urdu),
                getString(R.string.tariff_urdu),getString(R.string.contact_urdu),
                getString(R.string.myacc_urdu)
        };

        // Here the tabs are rebuilt before the bottom labels are set, the same order as in
        // selectEnglish.
        setupBottomTabs();
        homeText.setText(getString(R.string.home_urdu));
        usageText.setText(getString(R.string.usage_urdu));
        ushopText.setText(getString(R.string.ushop_urdu));
        payBillRechargeText.setText(getString(R.string.paybillrecharge_urdu));
        tariffText.setText(getString(R.string.tariff_urdu));
        golootloText.setText(getString(R.string.golootlo_urdu));
        contactUsText.setText(getString(R.string.contact_urdu));
        myAccText.setText(getString(R.string.manage_account_urdu));


        navFirstName.setText(getString(R.string.Welcomeonlyguest_urdu));
        welcomeGuestText.setText(getString(R.string.Welcomeonlyguest_urdu));
        navLogout.setText(getString(R.string.login_urdu));
        navUsage.setText(getString(R.string.usage_urdu));
        navUshop.setText(getString(R.string.ushop_urdu));
        navPayBill.setText(getString(R.string.paybillrecharge_urdu));
        navAccount.setText(getString(R.string.myacc_urdu));
        navTariff.setText(getString(R.string.tariff_urdu));
        navContactUs.setText(getString(R.string.contact_urdu));
        navFaq.setText(getString(R.string.faq_urdu));

        usageTextView.setText(getString(R.string.usage_urdu));
        callDetailTextView.setText(getString(R.string.calldetail_urdu));
        currentBundlesTextView.setText(getString(R.string.current_bundles_urdu));
        currentAddOnTextView.setText(getString(R.string.current_add_ons_urdu));
        duplicateBillTextView.setText(getString(R.string.duplicatebill_urdu));
        dalmeRaTextView.setText(getString(R.string.dalmera_urdu));
        ushareHistoryTextView.setText(getString(R.string.ushare_history_urdu));
        paymentDetailTextView.setText(getString(R.string.payment_details_urdu));
        buySimTextView.setText(getString(R.string.buysim_urdu));
        ixviVanTextView.setText(getString(R.string.ixvivan_urdu));
        offersTextView.setText(getString(R.string.offer_urdu));
        superFamilyTextView.setText(getString(R.string.superfamily_urdu));
        bundlesTextView.setText(getString(R.string.bundles_urdu));
        addOnTextView.setText(getString(R.string.addons_urdu));
        switchToBridavexTextView.setText(getString(R.string.switchtoufone_urdu));
        dataCalculatorTextView.setText(getString(R.string.dataCalculator_urdu));
        uAppsTextView.setText(getString(R.string.uapps_urdu));
        ptclBundlesTextView.setText(getString(R.string.ptclbundle_urdu));
        payBillTextView.setText(getString(R.string.paybill_urdu));
        buySuperFamilyTextView.setText(getString(R.string.buy_superfamily_urdu));
        ixroRixTextView.setText(getString(R.string.create_IxroRix_urdu));
        addNumberTextView.setText(getString(R.string.addnumber_urdu));
        balanceShareTextView.setText(getString(R.string.balance_share_urdu));
        outOfCreditTextView.setText(getString(R.string.outofcredit_urdu));
        changePackageTextView.setText(getString(R.string.changepackage_urdu));
        accessLevelChangeTextView.setText(getString(R.string.access_level_change_urdu));
        creditLimitTextView.setText(getString(R.string.credit_limit_change_urdu));
        availableTariffTextView.setText(getString(R.string.available_tariff_urdu));
        intRoamingTextView.setText(getString(R.string.int_roaming_urdu));
        contactUsTextView.setText(getString(R.string.contactus_urdu));
        liveChatTextView.setText(getString(R.string.livechat_urdu));
        locateUsTextView.setText(getString(R.string.locate_us_urdu));
        callUsTextView.setText(getString(R.string.callus_urdu));
        coverageTextView.setText(getString(R.string.coverage_urdu));
        feedbackTextView.setText(getString(R.string.feedback_urdu));
        manageAccTextView.setText(getString(R.string.manage_account_urdu));
        touchIdTextView.setText(getString(R.string.touch_id_urdu));
        myAccTextView.setText(getString(R.string.myacc_urdu));
        blockRestoreTextView.setText(getString(R.string.blockrestore_urdu));
        navReferral.setText(getString(R.string.refer_urdu));
        ptclBillTextView.setText(getString(R.string.ptclbill_urdu));
        upowerTextView.setText(getString(R.string.upower_urdu));
        blazeBundleTextView.setText(getString(R.string.buyblazebundle_urdu));
        golootloTextView.setText(getString(R.string.golootlo_urdu));
        navMyAccountButton.setText(getString(R.string.myacc_urdu));

        buySimText.setText(getString(R.string.buysim_urdu));
        switchToBridavexText.setText(getString(R.string.switchtoufone_urdu));

    }

    /**
     * currentFragment is set first, then PrefsStore.init, because the Language check at the end
     * reads the store. The method then binds every view and sets the typefaces, and finally fills
     * the labels and tabTitles for the stored language.
     */
    public final void initViews()
    {
        currentFragment = "buysimfrag";
        // Every PrefsStore access during startup, including onCreate's putString calls made after
        // this method returns, relies on this initialization.
        PrefsStore.init(this);

        buySimLayout = (LinearLayout) findViewById(R.id.buySimLayout);
        switchToBridavexImgLayout = (LinearLayout) findViewById(R.id.switchToBridavexLayout);
        mainLayout = (LinearLayout) findViewById(R.id.mainLay);
        toolbarMain = (LinearLayout) findViewById(R.id.toolbarMain);
        toolbarOther = (LinearLayout) findViewById(R.id.toolbarOther);
        fragmentPlaceUguest = (FrameLayout) findViewById(R.id.fragment_place_uguest);
        buySimImage = (ImageView)findViewById(R.id.buySimImg);
        switchToBridavexImage = (ImageView) findViewById(R.id.switchToBridavexImg);
        buySimText  = (TextView) findViewById(R.id.buySimText);
        switchToBridavexText  = (TextView)findViewById(R.id.switchToBridavexText);
        welcomeGuestText = (TextView) findViewById(R.id.welcomeGuest_tv);
        languageButton = (AnyTextView) findViewById(R.id.languageButton);
        languageDropDownButton = (AnyTextView) findViewById(R.id.languageButtondropDown);

        menuButton = (ImageView) findViewById(R.id.menuButton);
        menuButtonOther = (ImageView) findViewById(R.id.menuButton_other);

        notificationButton = (ImageView) findViewById(R.id.notificationButton);
        notificationButtonOther = (ImageView) findViewById(R.id.notificationButton_other);

        searchButton = (ImageView) findViewById(R.id.searchButton);
        searchButtonOther = (ImageView) findViewById(R.id.searchButton_other);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Routes drawer menu selections to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);
        // Takes the NavigationView's first child as its menu list and adds a vertical divider
        // between rows. Any other first child would make the cast throw ClassCastException.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        navFirstName = (TextView) findViewById(R.id.nav_FirstName);
        versionText = (TextView)  findViewById(R.id.version_tv);
        // The version label below is a fixed literal and does not change with the language.
        navMyAccountButton = (Button) findViewById(R.id.nav_myAccountBtn);
        versionText.setText("v9.2");
        navMenu = navigationView.getMenu();

        homeBottomLayout = (LinearLayout) findViewById(R.id.homeBottomLayout);
        usageBottomLayout = (LinearLayout) findViewById(R.id.usageBottomLayout);
        ushopBottomLayout= (LinearLayout) findViewById(R.id.ushopBottomLayout);
        payBillBottomLayout = (LinearLayout) findViewById(R.id.payBillBottomLayout);
        tariffBottomLayout = (LinearLayout) findViewById(R.id.tariffBottomLayout);
        contactUsBottomLayout = (LinearLayout) findViewById(R.id.contactUsBottomLayout);
        myAccBottomLayout = (LinearLayout) findViewById(R.id.myAccBottomLayout);
        golootloBottomLayout = (LinearLayout) findViewById(R.id.golootloBottomLayout);

        homeIcon = (ImageView) findViewById(R.id.home_icon);
        usageIcon = (ImageView) findViewById(R.id.usage_icon);
        ushopIcon = (ImageView) findViewById(R.id.ushop_icon);
        payBillRechargeIcon = (ImageView) findViewById(R.id.payBillRecharge_icon);
        tariffIcon = (ImageView) findViewById(R.id.tariff_icon);
        contactUsIcon = (ImageView) findViewById(R.id.contactUs_icon);
        myAccIcon = (ImageView) findViewById(R.id.myAcc_icon);
        golootloIcon = (ImageView) findViewById(R.id.golootlo_icon);

        homeText  = (TextView) findViewById(R.id.home_text);
        usageText  = (TextView) findViewById(R.id.usage_text);
        ushopText  = (TextView) findViewById(R.id.ushop_txt);
        payBillRechargeText  = (TextView) findViewById(R.id.payBillRecharge_Text);
        tariffText  = (TextView) findViewById(R.id.tariff_text);
        contactUsText  = (TextView) findViewById(R.id.contactUs_text);
        myAccText  = (TextView) findViewById(R.id.myAcc_text);
        golootloText  = (TextView) findViewById(R.id.golootlo_text);

        navLogout = (TextView) findViewById(R.id.nav_logout);
        navUsage = (TextView) findViewById(R.id.nav_usage);
        navUshop = (TextView) findViewById(R.id.nav_Ushop);
        navPayBill = (TextView) findViewById(R.id.nav_pay_bill);
        navAccount = (TextView) findViewById(R.id.nav_account);
        navTariff = (TextView) findViewById(R.id.nav_tariff);
        navContactUs = (TextView) findViewById(R.id.nav_contact_us);
        navFaq = (TextView) findViewById(R.id.nav_faq);

        usageTextView = (TextView)findViewById(R.id.usageTV);
        callDetailTextView = (TextView)findViewById(R.id.callDetailTV);
        currentBundlesTextView = (TextView)findViewById(R.id.currentBaundlesTV);
        currentAddOnTextView = (TextView)findViewById(R.id.currentAddOnTV);
        duplicateBillTextView = (TextView)findViewById(R.id.duplicateBillTV);
        dalmeRaTextView = (TextView)findViewById(R.id.dalmeRaTV);
        ushareHistoryTextView = (TextView)findViewById(R.id.ushareHistoryTV);
        paymentDetailTextView = (TextView)findViewById(R.id.paymentDetailTV);
        buySimTextView = (TextView)findViewById(R.id.buySimTV);
        ixviVanTextView = (TextView)findViewById(R.id.ixviVanTV);
        offersTextView = (TextView)findViewById(R.id.OffersTV);
        superFamilyTextView = (TextView)findViewById(R.id.superFamilyTV);
        bundlesTextView = (TextView)findViewById(R.id.bundlesTV);
        addOnTextView = (TextView)findViewById(R.id.addOnTV);
        switchToBridavexTextView = (TextView)findViewById(R.id.switchToBridavexTV);
        dataCalculatorTextView = (TextView)findViewById(R.id.dataCalculatorTV);
        uAppsTextView = (TextView)findViewById(R.id.uAppsTV);
        ptclBundlesTextView = (TextView)findViewById(R.id.ptclBundlesTV);
        payBillTextView = (TextView)findViewById(R.id.payBillTV);
        buySuperFamilyTextView = (TextView)findViewById(R.id.buySuperFamilyTV);
        ixroRixTextView = (TextView)findViewById(R.id.ixroRixTV);
        addNumberTextView = (TextView)findViewById(R.id.addNumberTV);
        balanceShareTextView = (TextView)findViewById(R.id.balanceShareTV);
        outOfCreditTextView = (TextView)findViewById(R.id.outOfCreditTV);
        changePackageTextView = (TextView)findViewById(R.id.changePackageTV);
        accessLevelChangeTextView = (TextView)findViewById(R.id.accessLevelChangeTV);
        creditLimitTextView = (TextView)findViewById(R.id.creditLimitTV);
        availableTariffTextView = (TextView)findViewById(R.id.availableTariffTV);
        intRoamingTextView = (TextView)findViewById(R.id.intRoamingTV);
        contactUsTextView = (TextView)findViewById(R.id.contactUsTV);
        liveChatTextView = (TextView)findViewById(R.id.liveChatTV);
        locateUsTextView = (TextView)findViewById(R.id.locateUsTV);
        callUsTextView = (TextView)findViewById(R.id.callUsTV);
        coverageTextView = (TextView)findViewById(R.id.coverageTV);
        feedbackTextView = (TextView)findViewById(R.id.feedbackTV);
        manageAccTextView = (TextView)findViewById(R.id.manageAccTV);
        touchIdTextView = (TextView)findViewById(R.id.touchIdTV);
        myAccTextView = (TextView)findViewById(R.id.myAccTV);
        blockRestoreTextView = (TextView)findViewById(R.id.blockRestoreTV);
        navReferral = (TextView)findViewById(R.id.nav_referel);
        ptclBillTextView = (TextView)findViewById(R.id.ptclBillTV);
        upowerTextView = (TextView)findViewById(R.id.upowerTV);
        blazeBundleTextView = (TextView)findViewById(R.id.blazeBundleTV);
        golootloTextView = (TextView)findViewById(R.id.golootloTV);

        usageLayoutButton = (LinearLayout) findViewById(R.id.usageLayoutBtn);
        ushopLayoutButton = (LinearLayout) findViewById(R.id.ushopLayoutBtn);
        paybillLayoutButton = (LinearLayout) findViewById(R.id.paybillLayoutBtn);
        tariffLayoutButton = (LinearLayout) findViewById(R.id.tariffLayoutBtn);
        contactUsLayoutButton = (LinearLayout) findViewById(R.id.contactUsLayoutBtn);
        manageAccLayoutButton = (LinearLayout) findViewById(R.id.manageAccLayoutBtn);
        faqLayoutButton = (LinearLayout) findViewById(R.id.faqLayoutBtn);
        logoutLayoutButton= (LinearLayout) findViewById(R.id.logoutLayoutBtn);

        // All six flags start false, so the toggle listeners treat every sub-list as hidden at
        // first.
        tariffExpanded = false;
        contactUsExpanded = false;
        manageAccExpanded = false;
        paybillExpanded = false;
        ushopExpanded = false;
        usageExpanded = false;
        usageLayout = (LinearLayout) findViewById(R.id.usageLayout);
        ushopLayout = (LinearLayout) findViewById(R.id.ushopLayout);
        paybillLayout = (LinearLayout) findViewById(R.id.paybillLayout);
        tariffLayout = (LinearLayout) findViewById(R.id.tariffLayout);
        contactUsLayout = (LinearLayout) findViewById(R.id.contactUsLayout);
        manageAccLayout = (LinearLayout) findViewById(R.id.manageAccLayout);
        referLayoutButton = (LinearLayout) findViewById(R.id.referLayoutBtn);
        aboutAppLayout = (LinearLayout) findViewById(R.id.aboutApp);
        golootloLayoutButton = (LinearLayout) findViewById(R.id.golootloLayoutBtn);

        // The same two font assets that the dialogs load. These fields serve the labels below and
        // showLanguageDialog.
        regularTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoRegular.otf");
        boldTypeface  = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoBold.otf");

        buySimText.setTypeface(regularTypeface);
        switchToBridavexText.setTypeface(regularTypeface);
        navFirstName.setTypeface(regularTypeface);
        versionText.setTypeface(regularTypeface);
        welcomeGuestText.setTypeface(regularTypeface);
        navUsage.setTypeface(regularTypeface);
        navLogout.setTypeface(regularTypeface);
        navUshop.setTypeface(regularTypeface);
        navPayBill.setTypeface(regularTypeface);
        navAccount.setTypeface(regularTypeface);
        navTariff.setTypeface(regularTypeface);
        navContactUs.setTypeface(regularTypeface);
        navFaq.setTypeface(regularTypeface);

        usageTextView.setTypeface(regularTypeface);
        callDetailTextView.setTypeface(regularTypeface);
        currentBundlesTextView.setTypeface(regularTypeface);
        currentAddOnTextView.setTypeface(regularTypeface);
        duplicateBillTextView.setTypeface(regularTypeface);
        dalmeRaTextView.setTypeface(regularTypeface);
        ushareHistoryTextView.setTypeface(regularTypeface);
        paymentDetailTextView.setTypeface(regularTypeface);

        buySimTextView.setTypeface(regularTypeface);
        ixviVanTextView.setTypeface(regularTypeface);
        offersTextView.setTypeface(regularTypeface);
        superFamilyTextView.setTypeface(regularTypeface);
        bundlesTextView.setTypeface(regularTypeface);
        addOnTextView.setTypeface(regularTypeface);
        switchToBridavexTextView.setTypeface(regularTypeface);
        dataCalculatorTextView.setTypeface(regularTypeface);
        uAppsTextView.setTypeface(regularTypeface);
        ptclBundlesTextView.setTypeface(regularTypeface);
        payBillTextView.setTypeface(regularTypeface);
        buySuperFamilyTextView.setTypeface(regularTypeface);
        ptclBillTextView.setTypeface(regularTypeface);
        upowerTextView.setTypeface(regularTypeface);
        blazeBundleTextView.setTypeface(regularTypeface);
        golootloTextView.setTypeface(regularTypeface);

        //SixthTab
        ixroRixTextView.setTypeface(regularTypeface);
        addNumberTextView.setTypeface(regularTypeface);
        balanceShareTextView.setTypeface(regularTypeface);
        outOfCreditTextView.setTypeface(regularTypeface);

        //SeventhTab
        changePackageTextView.setTypeface(regularTypeface);
        accessLevelChangeTextView.setTypeface(regularTypeface);
        creditLimitTextView.setTypeface(regularTypeface);
        availableTariffTextView.setTypeface(regularTypeface);
        intRoamingTextView.setTypeface(regularTypeface);

        //EightTab
        contactUsTextView.setTypeface(regularTypeface);
        liveChatTextView.setTypeface(regularTypeface);
        locateUsTextView.setTypeface(regularTypeface);
        callUsTextView.setTypeface(regularTypeface);
        coverageTextView.setTypeface(regularTypeface);
        feedbackTextView.setTypeface(regularTypeface);

        //NinthTab
        manageAccTextView.setTypeface(regularTypeface);
        touchIdTextView.setTypeface(regularTypeface);
        myAccTextView.setTypeface(regularTypeface);
        blockRestoreTextView.setTypeface(regularTypeface);
        navReferral.setTypeface(regularTypeface);
        navMyAccountButton.setTypeface(regularTypeface);

        // "urdu" gives the _urdu labels; any other value, including an unset "", gives English.
        // Both branches assign tabTitles, so the setupBottomTabs call that onCreate makes next
        // always has seven titles.
        if(PrefsStore.getString("Language", "").equals("urdu"))
        {
            languageButton.setBackgroundResource(R.drawable.ur);
            navFirstName.setText(getString(R.string.Welcomeonlyguest_urdu));
            welcomeGuestText.setText(getString(R.string.Welcomeonlyguest_urdu));

            buySimText.setText(getString(R.string.buysim_urdu));
            switchToBridavexText.setText(getString(R.string.switchtoufone_urdu));

            navLogout.setText(getString(R.string.login_urdu));
            navUsage.setText(getString(R.string.usage_urdu));
            navUshop.setText(getString(R.string.ushop_urdu));
            navPayBill.setText(getString(R.string.paybillrecharge_urdu));
            navAccount.setText(getString(R.string.myacc_urdu));
            navTariff.setText(getString(R.string.tariff_urdu));
            navContactUs.setText(getString(R.string.contact_urdu));
            navFaq.setText(getString(R.string.faq_urdu));

            usageTextView.setText(getString(R.string.usage_urdu));
            callDetailTextView.setText(getString(R.string.calldetail_urdu));
            currentBundlesTextView.setText(getString(R.string.current_bundles_urdu));
            currentAddOnTextView.setText(getString(R.string.current_add_ons_urdu));
            duplicateBillTextView.setText(getString(R.string.duplicatebill_urdu));
            dalmeRaTextView.setText(getString(R.string.dalmera_urdu));
            ushareHistoryTextView.setText(getString(R.string.ushare_history_urdu));
            paymentDetailTextView.setText(getString(R.string.payment_details_urdu));
            buySimTextView.setText(getString(R.string.buysim_urdu));
            ixviVanTextView.setText(getString(R.string.ixvivan_urdu));
            offersTextView.setText(getString(R.string.offer_urdu));
            superFamilyTextView.setText(getString(R.string.superfamily_urdu));
            bundlesTextView.setText(getString(R.string.bundles_urdu));
            addOnTextView.setText(getString(R.string.addons_urdu));
            switchToBridavexTextView.setText(getString(R.string.switchtoufone_urdu));
            dataCalculatorTextView.setText(getString(R.string.dataCalculator_urdu));
            uAppsTextView.setText(getString(R.string.uapps_urdu));
            ptclBundlesTextView.setText(getString(R.string.ptclbundle_urdu));
            payBillTextView.setText(getString(R.string.paybill_urdu));
            buySuperFamilyTextView.setText(getString(R.string.buy_superfamily_urdu));
            ixroRixTextView.setText(getString(R.string.create_IxroRix_urdu));
            addNumberTextView.setText(getString(R.string.addnumber_urdu));
            balanceShareTextView.setText(getString(R.string.balance_share_urdu));
            outOfCreditTextView.setText(getString(R.string.outofcredit_urdu));

            changePackageTextView.setText(getString(R.string.changepackage_urdu));
            accessLevelChangeTextView.setText(getString(R.string.access_level_change_urdu));
            creditLimitTextView.setText(getString(R.string.credit_limit_change_urdu));
            availableTariffTextView.setText(getString(R.string.available_tariff_urdu));
            intRoamingTextView.setText(getString(R.string.int_roaming_urdu));

            contactUsTextView.setText(getString(R.string.contactus_urdu));
            liveChatTextView.setText(getString(R.string.livechat_urdu));
            locateUsTextView.setText(getString(R.string.locate_us_urdu));
            callUsTextView.setText(getString(R.string.callus_urdu));
            coverageTextView.setText(getString(R.string.coverage_urdu));
            feedbackTextView.setText(getString(R.string.feedback_urdu));

            manageAccTextView.setText(getString(R.string.manage_account_urdu));
            touchIdTextView.setText(getString(R.string.touch_id_urdu));
            myAccTextView.setText(getString(R.string.myacc_urdu));
            blockRestoreTextView.setText(getString(R.string.blockrestore_urdu));
            navReferral.setText(getString(R.string.refer_urdu));
            ptclBillTextView.setText(getString(R.string.ptclbill_urdu));
            upowerTextView.setText(getString(R.string.upower_urdu));
            blazeBundleTextView.setText(getString(R.string.buyblazebundle_urdu));
            golootloTextView.setText(getString(R.string.golootlo_urdu));

            navMyAccountButton.setText(getString(R.string.myacc_urdu));

            // tabTitles is only set here. The tabs themselves are built later by onCreate's
            // setupBottomTabs call.
            tabTitles = new String[]{getString(R.string.home_urdu),
                    getString(R.string.usage_urdu),
                    getString(R.string.ushop_urdu),
                    getString(R.string.paybillrecharge_urdu),
                    getString(R.string.tariff_urdu),
                    getString(R.string.contact_urdu),
                    getString(R.string.myacc_urdu)

            };
            homeText.setText(getString(R.string.home_urdu));
            usageText.setText(getString(R.string.usage_urdu));
            ushopText.setText(getString(R.string.ushop_urdu));
            payBillRechargeText.setText(getString(R.string.paybillrecharge_urdu));
            tariffText.setText(getString(R.string.tariff_urdu));
            golootloText.setText(getString(R.string.golootlo_urdu));
            contactUsText.setText(getString(R.string.contact_urdu));
            myAccText.setText(getString(R.string.manage_account_urdu));
        }
        else
            {
            languageButton.setBackgroundResource(R.drawable.en);
            navFirstName.setText(getString(R.string.Welcomeonlyguest));
            welcomeGuestText.setText(getString(R.string.Welcomeonlyguest));

            buySimText.setText(getString(R.string.buysim));
            switchToBridavexText.setText(getString(R.string.switchtoufone));


            navLogout.setText(getString(R.string.login));
            navUsage.setText(getString(R.string.usage));
            navUshop.setText(getString(R.string.ushop));
            navPayBill.setText(getString(R.string.paybillrecharge));
            navAccount.setText(getString(R.string.myacc));
            navTariff.setText(getString(R.string.tariff));
            navContactUs.setText(getString(R.string.contact));
            navFaq.setText(getString(R.string.faq));

            usageTextView.setText(getString(R.string.usage));
            callDetailTextView.setText(getString(R.string.calldetail));
            currentBundlesTextView.setText(getString(R.string.current_bundles));
            currentAddOnTextView.setText(getString(R.string.current_add_ons));
            duplicateBillTextView.setText(getString(R.string.duplicatebill));
            dalmeRaTextView.setText(getString(R.string.dalmera));
            ushareHistoryTextView.setText(getString(R.string.ushare_history));
            paymentDetailTextView.setText(getString(R.string.payment_details));
            buySimTextView.setText(getString(R.string.buysim));
            ixviVanTextView.setText(getString(R.string.ixvivan));
            offersTextView.setText(getString(R.string.offer));
            superFamilyTextView.setText(getString(R.string.superfamily));
            bundlesTextView.setText(getString(R.string.bundles));
            addOnTextView.setText(getString(R.string.addons));
            switchToBridavexTextView.setText(getString(R.string.switchtoufone));
            dataCalculatorTextView.setText(getString(R.string.dataCalculator));
            uAppsTextView.setText(getString(R.string.uapps));
            ptclBundlesTextView.setText(getString(R.string.ptclbundle));
            payBillTextView.setText(getString(R.string.paybill));
            buySuperFamilyTextView.setText(getString(R.string.buy_superfamily));
            ixroRixTextView.setText(getString(R.string.create_IxroRix));
            addNumberTextView.setText(getString(R.string.addnumber));
            balanceShareTextView.setText(getString(R.string.balance_share));
            outOfCreditTextView.setText(getString(R.string.outofcredit));

            changePackageTextView.setText(getString(R.string.changepackage));
            accessLevelChangeTextView.setText(getString(R.string.accesslevel));
            creditLimitTextView.setText(getString(R.string.credit_limit_change));
            availableTariffTextView.setText(getString(R.string.available_tariff));
            intRoamingTextView.setText(getString(R.string.int_roaming));

            contactUsTextView.setText(getString(R.string.contactus));
            liveChatTextView.setText(getString(R.string.livechat));
            locateUsTextView.setText(getString(R.string.locate_us));
            callUsTextView.setText(getString(R.string.callus));
            coverageTextView.setText(getString(R.string.coverage));
            feedbackTextView.setText(getString(R.string.feedback));

            manageAccTextView.setText(getString(R.string.manage_account));
            touchIdTextView.setText(getString(R.string.touch_id));
            myAccTextView.setText(getString(R.string.myacc));
            blockRestoreTextView.setText(getString(R.string.blockrestore));
            navReferral.setText(getString(R.string.refer));
            ptclBillTextView.setText(getString(R.string.ptcl_bill));
            upowerTextView.setText(getString(R.string.upower));
            blazeBundleTextView.setText(getString(R.string.buyblazebundle));
            golootloTextView.setText(getString(R.string.golootlo));
            navMyAccountButton.setText(getString(R.string.myacc));

            // The English branch mirrors the Urdu one, keeping the same seven-entry order as
            // tabIcons.
            tabTitles = new String[]{getString(R.string.home),
                    getString(R.string.usage),
                    getString(R.string.ushop),
                    getString(R.string.paybillrecharge),
                    getString(R.string.tariff),
                    getString(R.string.contact),
                    getString(R.string.myacc)

            };

            homeText.setText(getString(R.string.home));
            usageText.setText(getString(R.string.usage));
            ushopText.setText(getString(R.string.ushop));
            payBillRechargeText.setText(getString(R.string.paybillrecharge));
            tariffText.setText(getString(R.string.tariff));
            golootloText.setText(getString(R.string.golootlo));
            contactUsText.setText(getString(R.string.contact));
            myAccText.setText(getString(R.string.manage_account));
        }

    }

    /**
     * Can be called many times: in onCreate and in each language switch. Each call makes a new
     * TabPagerAdapter on the support FragmentManager and rebuilds all tabs. It requires tabTitles
     * to hold at least seven entries.
     */
    public void setupBottomTabs()
    {
        viewPager = (ViewPager) findViewById(R.id.bottom_view_pager);
        // A new adapter per call means the titles come from whatever tabTitles holds right now.
        // The pages themselves come from TabPageFactory through getItem.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.bottom_tab_layout);
        // Creates one tab per adapter page, with titles from getPageTitle, and keeps the tab
        // selection in step with the pager.
        tabLayout.setupWithViewPager(viewPager);

        // The tab count comes from the adapter's getCount, which is seven. So i runs from 0 to 6 and
        // indexes tabTitles and tabIcons.
        for(int i = 0; i < tabLayout.getTabCount();i++)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(tabPagerAdapter.createTabView(i));
        }

        // Only the custom view of tab 0 gets the selected state. Tab.select is not called, so
        // TabLayout's own selection stays wherever the pager sets it.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        View view = tab.getCustomView();
        view.setSelected(true);
    }

    /**
     * An inner class so it can read the activity's tabTitles and tabIcons arrays.
     * FragmentPagerAdapter keeps the pages it creates in the given FragmentManager.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * The pager shows seven pages. tabTitles and tabIcons need at least seven entries, or
         * getPageTitle and createTabView throw ArrayIndexOutOfBoundsException.
         */
        public final int pageCount = 7;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // getCount returns the fixed page count. setupBottomTabs builds tabs from this count,
            // so it bounds every index into tabTitles and tabIcons.
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {

            // Maps positions 0 to 6 onto ids 1 to 7, i.e. testId = position + 1. For example,
            // position 3 gives testId 4 and TabPageFactory.create(4).
            int testId;
            switch(position)
            {
                case 0:
                    testId = 1;
                    break;
                case 1:
                    testId = 2;
                    break;
                case 2:
                    testId = 3;
                    break;
                case 3:
                    testId = 4;
                    break;
                case 4:
                    testId = 5;
                    break;
                case 5:
                    testId = 6;
                    break;
                case 6:
                    testId = 7;
                    break;
                // Positions outside 0 to 6 return null instead of a fragment. getCount never
                // yields such positions.
                default:
                    return null;

            }
            return TabPageFactory.create(testId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes straight from tabTitles at the same index. For example, position 0
            // gives the home label in the current language.
            return tabTitles[position];
        }

        /**
         * Inflates hometabview_layout with no parent and fills its title and icon from the two
         * arrays. For example, position 2 gets tabTitles[2] and ushop_icon_grey.
         */
        public View createTabView(int position)
        {

            View tabView = LayoutInflater.from(GuestActivity.this).inflate(R.layout.hometabview_layout, null);
            TextView titleLabel = (TextView) tabView.findViewById(R.id.title);
            titleLabel.setText(tabTitles[position]);
            ImageView iconImage = (ImageView) tabView.findViewById(R.id.icon);
            // Every tab gets its grey icon drawable. No code here swaps in a highlighted icon for
            // the pager tabs.
            iconImage.setImageResource(tabIcons[position]);

            return tabView;

        }


    }


    /**
     * Seven grey drawables, in the same order as tabTitles. This instance initializer runs before
     * onCreate, so the array exists when setupBottomTabs first runs.
     */
    public int[] tabIcons = {R.drawable.home_icon_grey, R.drawable.usage_icon_grey,R.drawable.ushop_icon_grey,
            R.drawable.paybill_grey,R.drawable.tariff_icon_grey,R.drawable.contactus_icon_grey,R.drawable.myaccount_icon_grey};
    /**
     * Null until initViews assigns it. The language switchers replace it with a new seven-entry
     * array before rebuilding the tabs.
     */
    public String [] tabTitles;

    /**
     * The startup counterpart of the buySimLayout click. It does not set currentFragment, which
     * initViews has already set to "buysimfrag".
     */
    public final void showBuySimFragment()
    {
        try
        {
            BuySimFragment buySimFragment = new BuySimFragment(PrefsStore.getString("Language",""), GuestActivity.this);
            FragmentManager fm = getSupportFragmentManager();
            if(fm != null)
            {
                fm.beginTransaction().replace(R.id.fragment_place, buySimFragment).commit();
                highlightTab(1);
            }
        }
        catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Works in two steps. First, if the liveChat key is "old" or "new", it sends a request through
     * LiveChatTask, on every call whatever the id. Then it recolors by id: 1 and 2 change only the
     * top pair, 3 to 10 change only the bottom row, and any other id changes no colors. A null
     * Integer throws NullPointerException when unboxed.
     */
    public void highlightTab(Integer currentFragmentId)
    {
        // Notifies the live chat endpoint for the stored session, if one is set
        if (PrefsStore.getString("liveChat", "").equals("old"))
        {
            // The stored guid is logged and appended as the guid query value of a fixed chat
            // endpoint URL. An unset key appends an empty value.
            String guid = PrefsStore.getString("guid", "");
            Log.e("guid", guid);
            String url = "https://www.carrier.example/selfcare/app/mobileapp/chat.php?guid=" + guid;
            // Each call starts a separate task. Several highlightTab calls before the first task's
            // onPostExecute resets liveChat each send a request.
            new LiveChatTask().execute(url);

        }

        else if (PrefsStore.getString("liveChat", "").equals("new"))
        {

            // The "new" case works like "old" but uses a different endpoint. Any other liveChat
            // value, including "false", sends nothing.
            String guid = PrefsStore.getString("guid", "");
            Log.e("guid", guid);
            String url = "https://webchat.carrier.example/terminatechat.aspx?guid=" + guid;
            new LiveChatTask().execute(url);

        }

        if(currentFragmentId == 1)
        {
            // Id 1 gives the buy SIM pair the orange drawable and #f5821f, and sets the switch
            // pair to grey and #93979a. The bottom row is left untouched.
            buySimImage.setImageResource(R.drawable.buysim_icon_orange);
            buySimText.setTextColor(Color.parseColor("#f5821f"));
            switchToBridavexImage.setImageResource(R.drawable.switchtoufone_icon_grey);
            switchToBridavexText.setTextColor(Color.parseColor("#93979a"));

        }

        else if(currentFragmentId == 2)
        {
            // Id 2 is the mirror of id 1: the switch pair is highlighted and the buy SIM pair is
            // dimmed.
            buySimImage.setImageResource(R.drawable.buysim_icon_grey);
            buySimText.setTextColor(Color.parseColor("#93979a"));
            switchToBridavexImage.setImageResource(R.drawable.switchtoufone_icon_orange);
            switchToBridavexText.setTextColor(Color.parseColor("#f5821f"));
        }

        // This chain is separate from the ids 1 and 2 chain, so both are checked on every call.
        // For ids 3 to 10, exactly one bottom item gets its highlighted drawable and #f5821f, and
        // the other seven get grey drawables and #6E6E6E.
        if(currentFragmentId == 3)
        {
            homeIcon.setImageResource(R.drawable.home_icon_orange);
            homeText.setTextColor(Color.parseColor("#f5821f"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            // Outside id 10, golootlo keeps its plain golootlo drawable. Only its text color marks
            // it as not selected.
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }
        else if(currentFragmentId == 4)
        {
            // Id 4 highlights usage. The other branches differ only in which of the eight items
            // gets the highlighted drawable and color.
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_orange);
            usageText.setTextColor(Color.parseColor("#f5821f"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if(currentFragmentId == 5)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_orange);
            ushopText.setTextColor(Color.parseColor("#f5821f"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if(currentFragmentId == 6)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_orange);
            payBillRechargeText.setTextColor(Color.parseColor("#f5821f"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if(currentFragmentId == 7)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            // In ids 7, 8 and 9 the statements run in a different order, but each item is still
            // set exactly once, so the end state follows the same one-highlighted rule.
            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_orange);
            tariffText.setTextColor(Color.parseColor("#f5821f"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if(currentFragmentId == 8)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_orange);
            contactUsText.setTextColor(Color.parseColor("#f5821f"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }

        else if(currentFragmentId == 9)
        {
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            golootloIcon.setImageResource(R.drawable.golootlo);
            golootloText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_orange);
            myAccText.setTextColor(Color.parseColor("#f5821f"));
        }

        else if(currentFragmentId == 10)
        {
            // Id 10 comes from the golootlo drawer header and the golootlo bottom item. It
            // highlights golootlo and dims the other seven.
            homeIcon.setImageResource(R.drawable.home_icon_grey);
            homeText.setTextColor(Color.parseColor("#6E6E6E"));

            usageIcon.setImageResource(R.drawable.usage_icon_grey);
            usageText.setTextColor(Color.parseColor("#6E6E6E"));

            ushopIcon.setImageResource(R.drawable.ushop_icon_grey);
            ushopText.setTextColor(Color.parseColor("#6E6E6E"));

            payBillRechargeIcon.setImageResource(R.drawable.bill_payment_new_grey);
            payBillRechargeText.setTextColor(Color.parseColor("#6E6E6E"));

            tariffIcon.setImageResource(R.drawable.tariff_icon_new_grey);
            tariffText.setTextColor(Color.parseColor("#6E6E6E"));

            contactUsIcon.setImageResource(R.drawable.contactus_icon_grey);
            contactUsText.setTextColor(Color.parseColor("#6E6E6E"));

            // golootlo is highlighted with the golootlo_blue drawable, unlike the orange drawables
            // the other items use, while its text takes the same #f5821f as the rest.
            golootloIcon.setImageResource(R.drawable.golootlo_blue);
            golootloText.setTextColor(Color.parseColor("#f5821f"));

            myAccIcon.setImageResource(R.drawable.manageaccount_icon_grey);
            myAccText.setTextColor(Color.parseColor("#6E6E6E"));
        }



    }
}
