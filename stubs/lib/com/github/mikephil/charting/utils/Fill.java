// Stand-in for MPAndroidChart (not served by the registry here): a bar fill from a start to an end colour.
package com.github.mikephil.charting.utils;

public class Fill {
    private final int startColor, endColor;

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
