package com.talrobex.musifica.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talrobex.musifica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nothingSavedGivesYellow() {
        ColorUtil theme = new SessionManager(context).getTheme();

        assertEquals(context.getResources().getColor(R.color.yellow_dark), theme.getMain());
        assertEquals(context.getResources().getColor(R.color.yellow_light), theme.getLight());
        assertEquals(context.getResources().getColor(R.color.yellow_item), theme.getItem());
        assertEquals("yellow", theme.getVideo());
        assertEquals(5, theme.getPosition());
    }
}
