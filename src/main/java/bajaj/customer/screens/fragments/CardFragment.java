/*
 * Page fragment that inflates a card layout and raises the card's maximum elevation. The static
 * factory passes the page position through the arguments bundle.
 */
package bajaj.customer.screens.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import bajaj.customer.screens.R;

public class CardFragment extends Fragment {

    private CardView cardView;

    /**
     * The position is stored in the arguments bundle, which the platform keeps when the fragment
     * is recreated.
     */
    public static Fragment getInstance(int position) {
        Fragment f = new CardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    /**
     * Null until onCreateView has run.
     */
    public CardView getCardView() {
        return cardView;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.list_item_switch_fund_into_new, container, false);

        cardView = (CardView) v.findViewById(R.id.cardView);
        // Max elevation is eight times the current elevation. For example, an elevation of 4 gives
        // a maximum of 32.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 8.0F);

        return v;
    }

}
