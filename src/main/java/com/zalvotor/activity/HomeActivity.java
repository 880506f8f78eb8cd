/*
 * Hosts the main screen: a start drawer, a home container that first holds HomeFragment, and a
 * four-page pager whose pages are container fragments for the milestone, resource, search and
 * property tabs. onCreate binds the views, builds the drawer toggle, adds HomeFragment and
 * installs the pager adapter. The tab click methods switch pages, restyle the bottom bar and
 * decide whether the toolbar shows by checking which fragment sits in that page's container. Back
 * navigation uses the static milestones, resources and properties lists as per-tab stacks of
 * fragments. Several menu actions restart this activity with a cleared task rather than changing
 * the current screen.
 */
package com.zalvotor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvotor.R;
import com.zalvotor.customFont.NonSwipeableViewPager;
import com.zalvotor.fragment.ChangePinFragment;
import com.zalvotor.fragment.ContainerFrag;
import com.zalvotor.fragment.ContainerFrag2;
import com.zalvotor.fragment.ContainerFrag3;
import com.zalvotor.fragment.ContainerFrag4;
import com.zalvotor.fragment.HomeFragment;
import com.zalvotor.fragment.MileStoneFragment;
import com.zalvotor.fragment.PropertiesFragment;
import com.zalvotor.fragment.ResourcesFragment;
import com.zalvotor.fragment.SearchFragment;
import com.zalvotor.fragment.SettingFragment;
import com.zalvotor.fragment.TermsFragment;
import com.zalvotor.fragment.budget.SuggestionFragment;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;

/**
 * Acts as the callback target for HomeFragment's menu button and ChangePinFragment, and both
 * callbacks just toggle the start drawer.
 */
public class HomeActivity extends AppCompatActivity implements HomeFragment.MenuButtonCallback, ChangePinFragment.ChangePinCallBack {
    private Tracker mTracker;
    @BindView(R.id.flPager)
    NonSwipeableViewPager flPager;
    private Context context;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    @BindView(R.id.drawer_layout)
    DrawerLayout dlHome;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.toolbarBottom)
    LinearLayout toolbarBottom;
    @BindView(R.id.tvMileStone)
    TextView tvMileStone;
    @BindView(R.id.tvResources)
    TextView tvResources;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvProperty)
    TextView tvProperty;
    @BindView(R.id.bottom_toolbar)
    LinearLayout bottom_toolbar;
    private String generateStatus;
    /**
     * Passed to CommonUtils.setStatusColor in the same slot as a color resource id whenever a
     * milestone or resource tab shows a nested screen. Nothing in this class assigns them, so they
     * stay 0 unless set from outside.
     */
    public static int milestonestatus, resourcestatus;
    @BindView(R.id.llExitProfile)
    LinearLayout llExitProfile;
    @BindView(R.id.llChangePin)
    LinearLayout llChangePin;
    @BindView(R.id.llCondition)
    LinearLayout llCondition;
    /**
     * Each list works as a back stack for one tab. onBackPressed shows the second-to-last entry
     * and drops the last. Being static, the lists are shared by every instance and outlive the
     * task restarts that homeClick and leftClick start.
     */
    public static ArrayList<Fragment> milestones = new ArrayList<>();
    public static ArrayList<Fragment> resources = new ArrayList<>();
    public static ArrayList<Fragment> properties = new ArrayList<>();

    @BindView(R.id.home_container)
    LinearLayout home_container;
    @BindView(R.id.tvChangepin)
    TextView tvChangepin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to run before setDrawerLayout and the rest of onCreate, because those touch
        // the @BindView fields.
        ButterKnife.bind(this);

        context = this;

        setDrawerLayout();


        HomeFragment fragment = new HomeFragment();
        // The HomeFragment add is not put on the back stack. onBackPressed therefore finds
        // HomeFragment in home_container and ends the task instead of popping it.
        FragmentTransaction fragmentTransaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.home_container, fragment, "homeFragment");
        fragmentTransaction.commit();

        screenTracker();


        ivRight.setImageResource(R.mipmap.settings);
        // A limit of 4 on a 4-page pager keeps every tab container alive. findFragmentById can
        // then find the fragment in any tab's container, not just the visible one.
        flPager.setOffscreenPageLimit(4);
        flPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // The bottom tab bar starts hidden because home_container, not the pager, is shown at
        // launch.
        toolbarBottom.setVisibility(View.GONE);

        dlHome.closeDrawer(Gravity.START);

        bottom_toolbar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the bottom bar, and the disallow request
                // keeps the parent from taking the gesture. Touches never reach views behind the
                // bar.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });

        flPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll callback, so the keyboard is dismissed as soon as a
                // page change begins.
                CommonUtils.hide_keyboard(HomeActivity.this);

                // Maps each pager position 0 to 3 to the container its tab fragment uses. Any
                // other position leaves View.NO_ID and the lock mode is not touched.
                int containerId = View.NO_ID;
                if (position == 0) {
                    containerId = R.id.flContainer;
                } else if (position == 1) {
                    containerId = R.id.flContainer2;
                } else if (position == 2) {
                    containerId = R.id.flContainer3;
                } else if (position == 3) {
                    containerId = R.id.flContainer4;
                }

                // The drawer can only be opened on the milestone and resource root screens
                if (containerId != View.NO_ID) {
                    // The containers are looked up in the activity's FragmentManager. The tab
                    // fragments therefore have to add their screens into these ids for the lock
                    // check to see them.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
                    if (fragment instanceof MileStoneFragment || fragment instanceof ResourcesFragment) {
                        // Any screen other than a root milestone or resource screen locks the
                        // drawer closed.
                        dlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else
                        dlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void screenTracker() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "01");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Visit");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Home Screen");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    public void leftClick() {

        if (home_container.getVisibility() == View.GONE) {
            Intent intentFocus = new Intent(this, HomeActivity.class);
            intentFocus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentFocus);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (fragment instanceof HomeFragment || fragment instanceof ChangePinFragment) {

            // SettingFragment is started as an activity through an Intent here, the same way
            // myProfileClick does it.
            startActivity(new Intent(this, SettingFragment.class));

        } else {
            Intent intentFocus = new Intent(this, HomeActivity.class);
            intentFocus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentFocus);
        }
    }

    private void setData() {


        // A null or empty stored value picks the "generate" label. Any other value picks the
        // change label. generateStatus records which label was chosen.
        String value = CommonUtils.getPreferencesString(context, "USER_PIN_NO");
        if (value == null || value.equalsIgnoreCase("")) {

            tvChangepin.setText(R.string.gerate_pin);
            generateStatus = "Generate Password";
        } else {

            tvChangepin.setText(R.string.change_pin);
            generateStatus = "Change Pin";

        }


    }

    private void setDrawerLayout() {
        // This first toggle is the one registered as the drawer listener, so its onDrawerSlide
        // hides the keyboard while the drawer moves. setupDrawerToggle then points mDrawerToggle
        // at a second toggle that is never added as a listener.
        mDrawerToggle = new ActionBarDrawerToggle(this, dlHome, toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                CommonUtils.hideSoftKeyboard(HomeActivity.this);
            }
        };

        dlHome.addDrawerListener(mDrawerToggle);
        setupDrawerToggle();

    }

    private ActionBarDrawerToggle mDrawerToggle;

    private void setupDrawerToggle() {
        // The built-in hamburger indicator is turned off, so the toolbar shows R.mipmap.menu. The
        // navigation click listener below opens and closes the drawer by hand.
        mDrawerToggle = new ActionBarDrawerToggle(this, dlHome, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.menu);

        // syncState is called after the indicator and icon are set, so the toolbar reflects the
        // toggle's final configuration.
        mDrawerToggle.syncState();

        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar icon flips the drawer. It closes if open and opens
                // otherwise, the same logic as clickEvent and sideMenuPin.
                if (dlHome.isDrawerOpen(Gravity.START)) {
                    dlHome.closeDrawer(Gravity.START);
                } else {
                    dlHome.openDrawer(Gravity.START);
                }
            }
        });
    }

    public void homeClick(View v) {
        toolbarBottom.setVisibility(View.GONE);
        // These view changes apply to the current instance only. The cleared-task restart below
        // replaces it with a fresh one that rebuilds the home screen in onCreate.
        home_container.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.settings);
        tvHeader.setText("ZalvoTor");

        Intent homeIntent = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        dlHome.closeDrawer(Gravity.START);
    }

    public void myProfileClick(View v) {
        startActivity(new Intent(this, SettingFragment.class));
    }

    public void changepinClick(View v) {

        // Opens WebViewActivity with a page address in the "URL" extra and the title in the
        // "title" extra, then closes the drawer.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("URL", "http://app-host.example/uploads/privacy_policy.html")
                .putExtra("title", "Privacy Policy"));
        dlHome.closeDrawer(Gravity.START);

    }

    public void conditionClick(View v) {
        toolbarBottom.setVisibility(View.GONE);
        flPager.setVisibility(View.GONE);
        home_container.setVisibility(View.VISIBLE);
        TermsFragment termsFragment = new TermsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing with a back-stack entry lets back navigation restore the previous
        // home_container fragment. onBackPressed reaches super.onBackPressed because TermsFragment
        // is not a HomeFragment. The pager is hidden, so the tab branches of onBackPressed do not
        // run.
        fragmentTransaction.replace(R.id.home_container, termsFragment, "termsFragment");

        fragmentTransaction.addToBackStack("termsFragment");
        fragmentTransaction.commit();
        dlHome.closeDrawer(Gravity.START);

    }

    public void contactUs(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "info@app-host.example", null));
        // The chooser lets the user pick a mail app for the mailto intent. The subject and body
        // are empty.
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "Complete Action Using"));

    }

    public void exitProfileClick(View v) {
        String applicationPackage = getPackageName();
        try {
            // The market scheme opens the store app. If no activity handles it,
            // ActivityNotFoundException falls back to the store's web page for the same package
            // name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackage)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationPackage)));
        }
    }

    public void milestoneClick() {
        flPager.setVisibility(View.VISIBLE);
        tvMileStone.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvProperty.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvSearch.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvResources.setTextColor(ContextCompat.getColor(context, R.color.textBlack));

        tvMileStone.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.milestones_selected, 0, 0);
        tvResources.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.resoures_bot, 0, 0);
        tvSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.search_bot, 0, 0);
        tvProperty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.property_bot, 0, 0);

        // The page is selected before the container lookup, and the offscreen limit already keeps
        // page 0 alive. At the root MileStoneFragment the toolbar shows with a gray status bar.
        // Deeper screens hide the toolbar and use milestonestatus.
        flPager.setCurrentItem(0);

        // Only the root fragment type counts as the tab's top screen. Any other fragment in
        // flContainer, including null, takes the else branch.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment instanceof MileStoneFragment) {
            toolbar.setVisibility(View.VISIBLE);
            tvHeader.setText("Milestones");
            ivRight.setImageResource(R.mipmap.home_red);

            CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        } else {
            toolbar.setVisibility(View.GONE);
            CommonUtils.setStatusColor((HomeActivity) context, milestonestatus);
        }

    }


    public void resourceClick() {
        flPager.setVisibility(View.VISIBLE);
        tvResources.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvProperty.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvSearch.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvMileStone.setTextColor(ContextCompat.getColor(context, R.color.textBlack));

        tvMileStone.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.milestones_bot, 0, 0);
        tvResources.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.resoures_selected, 0, 0);
        tvSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.search_bot, 0, 0);
        tvProperty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.property_bot, 0, 0);

        // Works like milestoneClick for page 1. A root ResourcesFragment shows the toolbar, and
        // other screens hide it and use resourcestatus for the status bar.
        flPager.setCurrentItem(1);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer2);
        if (fragment instanceof ResourcesFragment) {
            toolbar.setVisibility(View.VISIBLE);
            tvHeader.setText("Resources");
            ivRight.setImageResource(R.mipmap.home_red);

            CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        } else {
            toolbar.setVisibility(View.GONE);
            CommonUtils.setStatusColor((HomeActivity) context, resourcestatus);
        }

    }

    public void searchClick() {

        flPager.setVisibility(View.VISIBLE);
        tvSearch.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvProperty.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvResources.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvMileStone.setTextColor(ContextCompat.getColor(context, R.color.textBlack));

        tvMileStone.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.milestones_bot, 0, 0);
        tvResources.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.resoures_bot, 0, 0);
        tvSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.search_selected, 0, 0);
        tvProperty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.property_bot, 0, 0);

        flPager.setCurrentItem(2);

        // Unlike the first two tabs, the search tab sets the gray status bar whether or not
        // SearchFragment is at the root.
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer3);
        if (fragment instanceof SearchFragment) {
            toolbar.setVisibility(View.VISIBLE);
            tvHeader.setText("Search");
            ivRight.setImageResource(R.mipmap.home_red);
        } else {
            toolbar.setVisibility(View.GONE);

        }
    }

    public void propertyClick() {
        flPager.setVisibility(View.VISIBLE);
        tvProperty.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvSearch.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvResources.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        tvMileStone.setTextColor(ContextCompat.getColor(context, R.color.textBlack));


        tvMileStone.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.milestones_bot, 0, 0);
        tvResources.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.resoures_bot, 0, 0);
        tvSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.search_bot, 0, 0);
        tvProperty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.property__selected, 0, 0);

        flPager.setCurrentItem(3);

        // The property tab also always sets gray. Only the toolbar depends on whether
        // PropertiesFragment is in flContainer4.
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer4);
        if (fragment instanceof PropertiesFragment) {
            toolbar.setVisibility(View.VISIBLE);
            tvHeader.setText("Property");
            ivRight.setImageResource(R.mipmap.home_red);
        } else {
            toolbar.setVisibility(View.GONE);

        }
    }

    public void ivLeft() {
        // Delegates to onBackPressed, so the toolbar's left action follows the same per-tab stack
        // rules as the system back key.
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // While home_container is visible the pager branches are skipped. HomeFragment ends the
        // whole task, and any other fragment, such as TermsFragment, is popped by the framework.
        if (home_container.getVisibility() == View.VISIBLE) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
            if (fragment instanceof HomeFragment) {
                finishAffinity();
            } else {
                super.onBackPressed();

            }
            return;
        }

        // Back on a nested milestone screen shows the previous entry of milestones and drops the
        // last one. For example, with [root, A, B] it shows A and leaves [root, A]. At least two
        // entries must be present. remove(Object) drops the first entry equal to the last, so a
        // fragment listed twice leaves from its earlier slot.
        if (flPager.getCurrentItem() == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment instanceof MileStoneFragment) {
                finishAffinity();

            } else {

                // SuggestionFragment gets to persist its list before it is replaced, because
                // replace removes it from the container.
                if (fragment instanceof SuggestionFragment) {

                    ((SuggestionFragment) fragment).saveList();
                }

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.flContainer, milestones.get(milestones.size() - 2));
                fragmentTransaction.commit();
                milestones.remove(milestones.get(milestones.size() - 1));
                tvHeader.setText("Milestones");
                ivRight.setImageResource(R.mipmap.home_red);
            }
        }


        // The checks use separate ifs, not else-if. After the milestone branch the current item is
        // still 0, so none of the later branches run.
        if (flPager.getCurrentItem() == 1) {
            if (getSupportFragmentManager().findFragmentById(R.id.flContainer2) instanceof ResourcesFragment) {
                finishAffinity();
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Same stack step as the milestone tab, applied to resources and flContainer2.
                fragmentTransaction.replace(R.id.flContainer2, resources.get(resources.size() - 2));
                fragmentTransaction.commit();
                resources.remove(resources.get(resources.size() - 1));
                tvHeader.setText("Resources");
                ivRight.setImageResource(R.mipmap.home_red);
            }

        }
        // The search tab has no stack, so back always ends the task.
        if (flPager.getCurrentItem() == 2) {

            finishAffinity();

        }
        if (flPager.getCurrentItem() == 3) {

            if (getSupportFragmentManager().findFragmentById(R.id.flContainer4) instanceof PropertiesFragment) {
                finishAffinity();
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Same stack step for the property tab, using properties and flContainer4.
                fragmentTransaction.replace(R.id.flContainer4, properties.get(properties.size() - 2));
                fragmentTransaction.commit();
                properties.remove(properties.get(properties.size() - 1));
                tvHeader.setText("Property");
                ivRight.setImageResource(R.mipmap.home_red);
            }


        }


    }

    @Override
    public void clickEvent(String menu) {

        // The menu argument is not used. Every call simply opens or closes the start drawer.
        if (dlHome.isDrawerOpen(Gravity.START)) {
            dlHome.closeDrawer(Gravity.START);
        } else {
            dlHome.openDrawer(Gravity.START);
        }

    }

    @Override
    public void sideMenuPin(String status) {
        if (dlHome.isDrawerOpen(Gravity.START)) {
            dlHome.closeDrawer(Gravity.START);
        } else {
            dlHome.openDrawer(Gravity.START);
        }
    }

    /**
     * Supplies the four tab containers to the pager. As a FragmentStatePagerAdapter it may destroy
     * and recreate them, though the offscreen limit of 4 keeps all of them resident.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {


        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Each call builds a new container fragment for the position. Positions 0 to 3 match the
         * flContainer to flContainer4 checks elsewhere.
         */
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new ContainerFrag();
                case 1:
                    return new ContainerFrag2();
                case 2:
                    return new ContainerFrag3();
                case 3:
                    return new ContainerFrag4();
            }

            // Not reached by the pager, since getCount caps positions at 0 to 3.
            return null;
        }

        /**
         * Fixed at 4, matching the four tab click methods and the offscreen limit set in onCreate.
         */
        public int getCount() {
            return 4;
        }

    }
}
