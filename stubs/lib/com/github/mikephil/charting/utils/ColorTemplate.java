// Stand-in for MPAndroidChart (not served by the registry here): the colour constants the app reads (plain colours of its own).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0), Color.rgb(233, 30, 99)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
