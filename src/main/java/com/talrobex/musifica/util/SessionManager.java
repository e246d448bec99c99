/*
 * Stores and restores a ColorUtil through one private SharedPreferences file, with one key per
 * field. setTheme writes all five fields in a single edit. getTheme builds a new ColorUtil on each
 * call and falls back key by key, so a file holding only some keys mixes stored and default
 * values.
 */
package com.talrobex.musifica.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.talrobex.musifica.R;

/**
 * Keeps the chosen theme across launches in the app's SharedPreferences. Until one is saved, the
 * theme is yellow, with the values ThemeActivity.setColorUtil saves for it.
 */
public class SessionManager {
    private static final String PREF_NAME = "musifica";
    private static final String KEY_MAIN = "theme_main";
    private static final String KEY_LIGHT = "theme_light";
    private static final String KEY_ITEM = "theme_item";
    private static final String KEY_VIDEO = "theme_video";
    private static final String KEY_POSITION = "theme_position";

    private final Resources resources;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        resources = context.getResources();
        // MODE_PRIVATE keeps the file to this app, and every SessionManager opens the same file by
        // name.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setTheme(ColorUtil theme) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getTheme call right after this one already sees the new theme.
        pref.edit()
                .putInt(KEY_MAIN, theme.getMain())
                .putInt(KEY_LIGHT, theme.getLight())
                .putInt(KEY_ITEM, theme.getItem())
                .putString(KEY_VIDEO, theme.getVideo())
                .putInt(KEY_POSITION, theme.getPosition())
                .apply();
    }

    public ColorUtil getTheme() {
        ColorUtil theme = new ColorUtil();
        theme.setMain(pref.getInt(KEY_MAIN, resources.getColor(R.color.yellow_dark)));
        theme.setLight(pref.getInt(KEY_LIGHT, resources.getColor(R.color.yellow_light)));
        theme.setItem(pref.getInt(KEY_ITEM, resources.getColor(R.color.yellow_item)));
        theme.setVideo(pref.getString(KEY_VIDEO, "yellow"));
        // 5 is the yellow card's index in CardFragment.COLOURS, which matches the yellow colour
        // defaults above.
        theme.setPosition(pref.getInt(KEY_POSITION, 5));
        return theme;
    }
}
