/*
 * Contract for pagers of CardViews: a base elevation, a card for each position, and a count.
 */
package bajaj.customer.screens.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();

}
