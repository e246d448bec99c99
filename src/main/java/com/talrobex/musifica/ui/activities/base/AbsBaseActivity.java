/*
 * Gives subclasses small helpers over the window. One sets system UI flags so content can extend
 * under the status bar; the others set the bar's colour, either directly or from the theme.
 */
package com.talrobex.musifica.ui.activities.base;

import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;

import com.talrobex.musifica.R;

/**
 * The app's base screen: lets a screen lay its content out under the status bar and colour that
 * bar.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    public void setDrawUnderStatusbar(boolean drawUnderStatusbar) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (drawUnderStatusbar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // Replaces every earlier system UI flag, so passing false also clears a fullscreen layout
        // that was set before.
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void setStatusbarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Colours the status bar with the app theme's colorPrimaryDark.
     */
    public void setStatusbarColorAuto() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
        setStatusbarColor(value.data);
    }
}
