/*
 * Plain holder with no logic. SessionManager copies each field to and from SharedPreferences, so a
 * new field needs a key there too.
 */
package com.talrobex.musifica.util;

/**
 * A theme as ThemeActivity saves it: its main, light and item colours, the name of its video and
 * the position of its card in the theme pager.
 */
public class ColorUtil {
    /**
     * Colour values, not resource ids: SessionManager's defaults resolve the ids before storing
     * them here.
     */
    private int main;
    private int light;
    private int item;
    private String video;
    /**
     * Card index in the pager, as used with CardFragment.COLOURS; 5 is yellow.
     */
    private int position;

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
