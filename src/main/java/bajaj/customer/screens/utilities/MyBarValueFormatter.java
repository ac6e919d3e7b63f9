/*
 * Supplies MPAndroidChart with bar labels through getFormattedValue, which the chart calls for
 * each value it draws.
 */
package bajaj.customer.screens.utilities;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyBarValueFormatter extends ValueFormatter {

    private DecimalFormat mFormat;
    private Context context;
    private String mFormatNew;
    int toggle = 0;
    float totalVal = 0.0f;

    public MyBarValueFormatter(Context context, float convalue) {
        this.context = context;
        // The float is cut to an int before formatting, so 12345.67f becomes 12345 and, with the
        // default locale's grouping, a string such as 12,345 that is only logged.
        mFormatNew = new DecimalFormat("#,###.#").format((int) convalue);
        AppLogs.e("AFTErVALFORMAT", mFormatNew);

    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds to at most one decimal, without grouping separators: 12345.67f gives
        // "12345.7"; 5.0f gives "5".
        DecimalFormat labelFormat = new DecimalFormat("#,###.#");
        labelFormat.setGroupingUsed(false);
        return labelFormat.format(value);


    }
}
