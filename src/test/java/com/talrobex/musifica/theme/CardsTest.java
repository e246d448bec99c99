/*
 * Checks the theme cards without an activity. The adapter must list the eight colours in page
 * order at the base elevation. ShadowTransformer must lift the centred card and, only once scaling
 * is on, draw it larger than its neighbours.
 */
package com.talrobex.musifica.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.talrobex.musifica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A null FragmentManager is enough because the tests call only getItem and getCount, and
     * neither touches it. The base elevation is 2.
     */
    private final CardFragmentPagerAdapter adapter = new CardFragmentPagerAdapter(null, 2f);

    @Test
    public void pagerHoldsTheEightCardsInPageOrder() {
        int[] order = {R.color.beach_dark, R.color.bubbles_dark, R.color.cloud_dark, R.color.rain_dark,
                R.color.rose_dark, R.color.yellow_dark, R.color.leaves_dark, R.color.red_dark};

        assertEquals(8, adapter.getCount());
        for (int i = 0; i < order.length; i++) {
            // Calls onCreateView directly with no container, since the card view is built in code
            // rather than inflated.
            View card = adapter.getItem(i).onCreateView(LayoutInflater.from(context), null, null);
            assertEquals(context.getResources().getColor(order[i]), ((ColorDrawable) card.getBackground()).getColor());
            assertEquals(2f, card.getElevation(), 0f);
        }
    }

    @Test
    public void centredCardIsRaisedAndLargerOnlyWithScaling() {
        ShadowTransformer transformer = new ShadowTransformer(new ViewPager(context), adapter);
        View card = new View(context);

        // Centred: the elevation is 2 + 2*4 = 10, and the scale stays 1 because scaling starts
        // off.
        transformer.transformPage(card, 0f);
        assertTrue(card.getElevation() > 2f);
        assertEquals(1f, card.getScaleX(), 0f);
        transformer.transformPage(card, 1f);
        assertEquals(2f, card.getElevation(), 0f);
        assertEquals(1f, card.getScaleX(), 0f);

        transformer.enableScaling(true);
        // With scaling on, a page one width away gets 0.9 and the centred page gets 1.
        transformer.transformPage(card, -1f);
        float neighbour = card.getScaleX();
        transformer.transformPage(card, 0f);
        assertTrue(card.getScaleX() > neighbour);
    }
}
