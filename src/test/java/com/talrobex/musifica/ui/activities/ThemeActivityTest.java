/*
 * Drives ThemeActivity through Robolectric to check the theme screen end to end. It opens on the
 * saved card, previews each card's title and colours as pages change, and saves the chosen theme
 * and posts ThemeLoad on apply. It also maps theme names to card indices. Each test starts from
 * empty preferences, so a first launch sees SessionManager's yellow defaults.
 */
package com.talrobex.musifica.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrobex.musifica.R;
import com.talrobex.musifica.theme.ThemeLoad;
import com.talrobex.musifica.util.ColorUtil;
import com.talrobex.musifica.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    private static ThemeActivity launch() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // pager and toolbar exist before any check.
        return Robolectric.buildActivity(ThemeActivity.class).setup().get();
    }

    private static ViewPager pager(ThemeActivity activity) {
        return activity.findViewById(R.id.viewPager);
    }

    private static int background(View view) {
        // Assumes the background was set as a plain colour, which yields a ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * A card's light colour goes on both the page background and the toolbar, and its dark colour
     * goes on the status bar.
     */
    private static void assertColours(ThemeActivity activity, int light, int dark) {
        int lightColour = activity.getResources().getColor(light);
        assertEquals(lightColour, background(activity.bgrr));
        assertEquals(lightColour, background(activity.toolbar));
        assertEquals(activity.getResources().getColor(dark), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void opensOnTheSavedYellowCardWithUpArrow() {
        ThemeActivity activity = launch();

        // Position 5 comes from SessionManager's default, since nothing has been saved yet.
        assertEquals(5, pager(activity).getCurrentItem());
        assertEquals(8, pager(activity).getAdapter().getCount());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Fall of Yellow leaves", activity.theme_title.getText().toString());
        assertColours(activity, R.color.yellow_light, R.color.yellow_dark);
    }

    @Test
    public void swipingPreviewsEachCard() {
        ThemeActivity activity = launch();

        // Passing false skips the smooth scroll, so the preview can be checked at once.
        pager(activity).setCurrentItem(3, false);
        assertEquals("Chill with Rain", activity.theme_title.getText().toString());
        assertColours(activity, R.color.rain_light, R.color.rain_dark);

        pager(activity).setCurrentItem(5, false);
        assertColours(activity, R.color.yellow_light, R.color.yellow_dark);

        // 8 is past the last card. The test expects beach colours while the title stays from the
        // previous card.
        activity.set_themebg(8);
        assertEquals("Fall of Yellow leaves", activity.theme_title.getText().toString());
        assertColours(activity, R.color.beach_light, R.color.beach_dark);
    }

    @Test
    public void applyingSavesTheCardsThemeAndReopensOnIt() {
        ThemeActivity activity = launch();
        // The default EventBus is shared across the whole process, so an old sticky ThemeLoad is
        // cleared first. Otherwise the later check could pass without this apply.
        EventBus.getDefault().removeAllStickyEvents();

        pager(activity).setCurrentItem(2, false);
        activity.settheme.performClick();

        ColorUtil saved = new SessionManager(activity).getTheme();
        assertEquals(activity.getResources().getColor(R.color.cloud_dark), saved.getMain());
        assertEquals(activity.getResources().getColor(R.color.cloud_light), saved.getLight());
        assertEquals(activity.getResources().getColor(R.color.cloud_item), saved.getItem());
        assertEquals("cloud", saved.getVideo());
        assertEquals(2, saved.getPosition());
        assertNotNull(EventBus.getDefault().getStickyEvent(ThemeLoad.class));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Theme Applied", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());

        // A second launch must open on the saved card 2, not the yellow default.
        ThemeActivity again = launch();
        assertEquals(2, pager(again).getCurrentItem());
        // Index 8 is expected to save the yellow defaults: video "yellow" at position 5.
        again.setColorUtil(8);
        assertEquals("yellow", new SessionManager(again).getTheme().getVideo());
        assertEquals(5, new SessionManager(again).getTheme().getPosition());
    }

    @Test
    public void upArrowFinishes() {
        ThemeActivity activity = launch();

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void whichThemeMapsNamesToCardsInAnyCase() {
        ThemeActivity activity = launch();

        // Names match in any case; an unknown name falls to card 0, and null throws.
        assertEquals(3, activity.which_theme("RAINY"));
        assertEquals(7, activity.which_theme("red"));
        assertEquals(0, activity.which_theme("sunset"));
        assertThrows(NullPointerException.class, () -> activity.which_theme(null));
    }

    @Test
    public void unbindClearsTheBindingsOnce() {
        ThemeActivity activity = launch();
        // Binding again returns an Unbinder for the activity's fields. unbind sets those fields to
        // null, and a second unbind is refused with IllegalStateException.
        Unbinder unbinder = ButterKnife.bind(activity);

        unbinder.unbind();

        assertNull(activity.toolbar);
        assertNull(activity.theme_title);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
