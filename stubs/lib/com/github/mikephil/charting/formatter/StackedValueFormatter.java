// Stand-in for MPAndroidChart (not served by the registry here): shows a stacked bar's value with a suffix and the given decimals.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class StackedValueFormatter extends ValueFormatter {
    private final String suffix;
    private final int decimals;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.suffix = suffix;
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%,." + decimals + "f", value) + suffix;
    }
}
