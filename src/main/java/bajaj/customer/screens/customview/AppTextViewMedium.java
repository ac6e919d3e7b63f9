/*
 * Each constructor ends in the two-argument one, which sets the medium sans-serif typeface after
 * the superclass has read the XML attributes, so any typeface from those attributes is replaced.
 */
package bajaj.customer.screens.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in the medium weight of the sans-serif font. */
public class AppTextViewMedium extends AppCompatTextView {

    public AppTextViewMedium(Context context) {
        this(context, null);
    }

    public AppTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // NORMAL adds no bold or italic, so the weight comes only from the family name.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
