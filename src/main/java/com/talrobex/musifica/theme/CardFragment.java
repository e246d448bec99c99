/*
 * Builds one plain coloured card for each theme page. newInstance packs a page index and an
 * elevation into the fragment's arguments, and onCreateView reads them back to pick the colour
 * from COLOURS and raise the view. The length of COLOURS also sets how many pages the pager
 * adapter reports.
 */
package com.talrobex.musifica.theme;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrobex.musifica.R;

/**
 * One theme's card: a plain placeholder for the theme's art, a solid shape in its main colour.
 */
public class CardFragment extends Fragment {
    /** Main colours in page order: beach, bubbles, cloud, rainy, rose, yellow, leaves, red. */
    static final int[] COLOURS = {R.color.beach_dark, R.color.bubbles_dark, R.color.cloud_dark,
            R.color.rain_dark, R.color.rose_dark, R.color.yellow_dark, R.color.leaves_dark, R.color.red_dark};
    private static final String ARG_POSITION = "position";
    private static final String ARG_ELEVATION = "elevation";

    public static CardFragment newInstance(int position, float elevation) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putFloat(ARG_ELEVATION, elevation);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View card = new View(inflater.getContext());
        // The position must index COLOURS: 5 picks yellow_dark, while 8 would run past the end of
        // the array.
        card.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), COLOURS[getArguments().getInt(ARG_POSITION)]));
        card.setElevation(getArguments().getFloat(ARG_ELEVATION));
        return card;
    }
}
