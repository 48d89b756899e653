package com.gyf.immersionbar;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for ImmersionBar, with just the members the app calls under their scrambled names:
 * bar colours and icon shades, applied to the fragment's activity window by џ().
 */
public class ImmersionBar {

    private final Fragment fragment;
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;

    private ImmersionBar(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment);
    }

    /** Dark status-bar icons and text when true. */
    public ImmersionBar ಡ(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    /** Status-bar colour, such as "#ffffff". */
    public ImmersionBar ᢚ(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    /** Navigation-bar colour, such as "#ffffff". */
    public ImmersionBar ᓌ(String color) {
        navigationBarColor = Color.parseColor(color);
        return this;
    }

    /**
     * Dark navigation-bar icons when true. The alpha only matters where the system cannot shade
     * the icons, which every API level this app runs on can.
     */
    public ImmersionBar ས(boolean darkIcon, float alpha) {
        navigationBarDarkIcon = darkIcon;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void џ() {
        Window window = fragment.requireActivity().getWindow();
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(statusBarDarkFont);
        controller.setAppearanceLightNavigationBars(navigationBarDarkIcon);
    }
}
