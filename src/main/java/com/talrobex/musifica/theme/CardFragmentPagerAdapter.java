/*
 * Supplies the theme pager with one CardFragment for each entry in CardFragment.COLOURS and gives
 * every card the same base elevation. ShadowTransformer reads that value back through
 * getBaseElevation to lift the centred card.
 */
package com.talrobex.musifica.theme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The eight theme cards, in ThemeActivity's page order, each raised by the base elevation.
 */
public class CardFragmentPagerAdapter extends FragmentPagerAdapter {
    private final float baseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        this.baseElevation = baseElevation;
    }

    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for pages it has not yet created.
        return CardFragment.newInstance(position, baseElevation);
    }

    @Override
    public int getCount() {
        return CardFragment.COLOURS.length;
    }
}
