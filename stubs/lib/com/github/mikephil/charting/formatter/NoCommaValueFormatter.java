// Stand-in for MPAndroidChart (not served by the registry here): shows a value with the given decimals and no thousands separator.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class NoCommaValueFormatter extends ValueFormatter {
    private final int digits;

    public NoCommaValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
