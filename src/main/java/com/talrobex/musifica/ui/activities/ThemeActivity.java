/*
 * Lets the user page through eight theme cards, previewing each one live and saving the chosen
 * theme. onCreate binds the views, creates the SessionManager, wires the ViewPager to the card
 * adapter and shadow transformer, and opens on the saved theme's page. While the user scrolls,
 * set_themebg recolors the screen as a preview only. The set-theme button passes the current page
 * to setColorUtil, which stores the theme, posts a sticky ThemeLoad event and shows a dialog whose
 * OK closes the activity. SM must exist before setUpToolbar, setStatusbarColorAuto or setColorUtil
 * run, because each of them reads or writes the stored theme.
 */
package com.talrobex.musifica.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrobex.musifica.R;
import com.talrobex.musifica.theme.CardFragmentPagerAdapter;
import com.talrobex.musifica.theme.ShadowTransformer;
import com.talrobex.musifica.theme.ThemeLoad;
import com.talrobex.musifica.ui.activities.base.AbsBaseActivity;
import com.talrobex.musifica.util.ColorUtil;
import com.talrobex.musifica.util.SessionManager;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ThemeActivity extends AbsBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the name of the theme being previewed; set_themebg sets it for pages 0 to 7.
     */
    @BindView(R.id.theme_title)
    TextView theme_title;
    /**
     * Unlike toolbar and theme_title, these are looked up with findViewById in onCreate rather
     * than bound by ButterKnife.
     */
    Button settheme;
    /**
     * Created in onCreate; holds the saved ColorUtil that sets the starting page, toolbar and
     * status bar colors, and that setColorUtil replaces.
     */
    SessionManager SM;
    RelativeLayout bgrr;

    /**
     * Multiplies by screen density, so 2 dp at density 3.0 gives 6.0 pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Needs toolbar bound and SM created, which is why onCreate calls it last; it colors the
     * toolbar with the saved theme's main color.
     */
    private void setUpToolbar() {
        toolbar.setBackgroundColor(SM.getTheme().getMain());
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed; the up arrow it enables is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme);
        setDrawUnderStatusbar(true);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        SM = new SessionManager(this);

        settheme = findViewById(R.id.settheme);
        bgrr = findViewById(R.id.bgrr);

        final ViewPager viewPager = findViewById(R.id.viewPager);
        // The second argument is 2 dp converted to pixels for the current screen.
        final CardFragmentPagerAdapter fragmentPagerAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager(), dpToPixels(2, this));
        final ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(viewPager, fragmentPagerAdapter);

        fragmentCardShadowTransformer.enableScaling(true);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards are
        // not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);

        // setColorUtil stores the same 0 to 7 index the pages use, so the saved theme reopens on
        // its own card; the fallback theme is stored as 5.
        viewPager.setCurrentItem(SM.getTheme().getPosition());
        settheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColorUtil(viewPager.getCurrentItem());
            }
        });
        // onPageScrolled fires repeatedly during a swipe with the index of the first visible page,
        // so the preview follows the drag instead of waiting for a selection.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                set_themebg(position);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts with the saved theme's light color; set_themebg replaces it once scrolling
        // reports a page.
        bgrr.setBackgroundColor(SM.getTheme().getLight());
        setStatusbarColorAuto();
        setUpToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow, which is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("-------<><><><><><>");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Turns a page index into a ColorUtil holding three color resources (dark as main, light as
     * light, item as item), a video name and the index. For example, 3 gives the rain colors,
     * video "rainy" and position 3. Any index outside 0 to 7 gets the yellow theme with position
     * 5, matching page 5 and which_theme("yellow").
     */
    public void setColorUtil(int position) {
        ColorUtil colorUtil;
        if (position == 0) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.beach_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.beach_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.beach_item));

            colorUtil.setVideo("beach");
            colorUtil.setPosition(0);
        } else if (position == 1) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.bubbles_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.bubbles_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.bubbles_item));

            colorUtil.setVideo("bubbles");
            colorUtil.setPosition(1);
        } else if (position == 2) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.cloud_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.cloud_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.cloud_item));

            colorUtil.setVideo("cloud");
            colorUtil.setPosition(2);
        } else if (position == 3) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.rain_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.rain_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.rain_item));

            colorUtil.setVideo("rainy");
            colorUtil.setPosition(3);
        } else if (position == 4) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.rose_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.rose_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.rose_item));

            colorUtil.setVideo("rose");
            colorUtil.setPosition(4);
        } else if (position == 5) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.yellow_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.yellow_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.yellow_item));

            colorUtil.setVideo("yellow");
            colorUtil.setPosition(5);
        } else if (position == 6) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.leaves_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.leaves_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.leaves_item));

            colorUtil.setVideo("leaves");
            colorUtil.setPosition(6);
        } else if (position == 7) {
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.red_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.red_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.red_item));

            colorUtil.setVideo("red");
            colorUtil.setPosition(7);
        } else {
            // Unknown positions fall back to the yellow theme
            colorUtil = new ColorUtil();
            colorUtil.setMain(getApplicationContext().getResources().getColor(R.color.yellow_dark));
            colorUtil.setLight(getApplicationContext().getResources().getColor(R.color.yellow_light));
            colorUtil.setItem(getApplicationContext().getResources().getColor(R.color.yellow_item));

            colorUtil.setVideo("yellow");
            colorUtil.setPosition(5);
        }
        // Saving here is what later SM.getTheme calls read, including the starting page and colors
        // the next time this activity opens.
        SM.setTheme(colorUtil);
        // Posting sticky keeps the event, so subscribers that register after this point still
        // receive it.
        EventBus.getDefault().postSticky(new ThemeLoad());
        // Theme is already saved before the dialog appears; OK only closes the activity.
        new MaterialDialog.Builder(this)
                .title("Theme Applied")
                .positiveText(android.R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }

                })
                .build().show();
    }

    @Override
    public void setStatusbarColorAuto() {
        // Uses the saved theme's main color, the same one setUpToolbar gives the toolbar.
        setStatusbarColor(SM.getTheme().getMain());
    }

    /**
     * Preview only: nothing is saved. For pages 0 to 7 it sets the title, puts the light color on
     * the background and toolbar, and the dark color on the status bar. Any other index gets beach
     * colors and leaves the title text as it was.
     */
    public void set_themebg(int position) {
        if (position == 0) {
            theme_title.setText("Beach Side");
            bgrr.setBackgroundColor(getResources().getColor(R.color.beach_light));
            setStatusbarColor(getResources().getColor(R.color.beach_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.beach_light));
        } else if (position == 1) {
            theme_title.setText("Play with Bubbles");
            bgrr.setBackgroundColor(getResources().getColor(R.color.bubbles_light));
            setStatusbarColor(getResources().getColor(R.color.bubbles_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.bubbles_light));
        } else if (position == 2) {
            theme_title.setText("Cloudy Day");
            bgrr.setBackgroundColor(getResources().getColor(R.color.cloud_light));
            setStatusbarColor(getResources().getColor(R.color.cloud_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.cloud_light));
        } else if (position == 3) {
            theme_title.setText("Chill with Rain");
            bgrr.setBackgroundColor(getResources().getColor(R.color.rain_light));
            setStatusbarColor(getResources().getColor(R.color.rain_dark));

            toolbar.setBackgroundColor(getResources().getColor(R.color.rain_light));
        } else if (position == 4) {
            theme_title.setText("Rose flowers in winds");
            bgrr.setBackgroundColor(getResources().getColor(R.color.rose_light));
            setStatusbarColor(getResources().getColor(R.color.rose_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.rose_light));
        } else if (position == 5) {
            theme_title.setText("Fall of Yellow leaves");
            bgrr.setBackgroundColor(getResources().getColor(R.color.yellow_light));
            setStatusbarColor(getResources().getColor(R.color.yellow_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.yellow_light));
        } else if (position == 6) {
            theme_title.setText("Dancing Leaves");
            bgrr.setBackgroundColor(getResources().getColor(R.color.leaves_light));
            setStatusbarColor(getResources().getColor(R.color.leaves_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.leaves_light));
        } else if (position == 7) {
            theme_title.setText("Breezy Red buds");
            bgrr.setBackgroundColor(getResources().getColor(R.color.red_light));
            setStatusbarColor(getResources().getColor(R.color.red_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.red_light));
        } else {
            bgrr.setBackgroundColor(getResources().getColor(R.color.beach_light));
            setStatusbarColor(getResources().getColor(R.color.beach_dark));
            toolbar.setBackgroundColor(getResources().getColor(R.color.beach_light));
        }
    }

    /**
     * Maps a theme's video name back to its page index, ignoring case, so "Rainy" gives 3; any
     * unknown name gives 0. Calling it with null throws NullPointerException on equalsIgnoreCase.
     */
    public int which_theme(String current) {
        if (current.equalsIgnoreCase("beach")) {
            return 0;
        } else if (current.equalsIgnoreCase("bubbles")) {
            return 1;
        } else if (current.equalsIgnoreCase("cloud")) {
            return 2;
        } else if (current.equalsIgnoreCase("rainy")) {
            return 3;
        } else if (current.equalsIgnoreCase("rose")) {
            return 4;
        } else if (current.equalsIgnoreCase("yellow")) {
            return 5;
        } else if (current.equalsIgnoreCase("leaves")) {
            return 6;
        } else if (current.equalsIgnoreCase("red")) {
            return 7;
        } else {
            return 0;
        }
    }
}
