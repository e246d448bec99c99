package com.talrobex.musifica.theme;

/**
 * Posted sticky on EventBus's default bus when ThemeActivity saves a theme.
 */
public class ThemeLoad {
}
