/*
 * Restyles each visible page as the pager scrolls. The position argument is the page's offset from
 * the centre, in page widths, and transformPage turns it into a closeness value from 0 to 1. That
 * value then sets the elevation and, once enableScaling(true) is called, the scale. Scaling starts
 * off.
 */
package com.talrobex.musifica.theme;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Raises the card nearest the pager's centre above its neighbours, from the adapter's base
 * elevation up; with scaling on, its neighbours are also drawn smaller than it.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ELEVATION_FACTOR = 4;
    private static final float NEIGHBOUR_SCALE = 0.9f;

    private final CardFragmentPagerAdapter adapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardFragmentPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        // 1 for the centred card, down to 0 for one a whole page or more away.
        float centred = 1 - Math.min(1, Math.abs(position));
        float base = adapter.getBaseElevation();
        // With base 2, the centred card gets 2 + 2*4*1 = 10, and a card half a page off gets 2 +
        // 2*4*0.5 = 6.
        page.setElevation(base + base * MAX_ELEVATION_FACTOR * centred);
        // Half a page off gives 0.9 + 0.1*0.5 = 0.95.
        float scale = scalingEnabled ? NEIGHBOUR_SCALE + (1 - NEIGHBOUR_SCALE) * centred : 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
