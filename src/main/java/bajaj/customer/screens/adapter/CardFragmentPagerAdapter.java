/*
 * Pages a fixed set of CardFragment pages and exposes each page's CardView through CardAdapter.
 * The constructor fills fragments with MAX_ELEVATION_FACTOR placeholders, which is 8 pages.
 * instantiateItem then swaps each placeholder for the fragment actually attached at that position,
 * so getCardViewAt returns the live page's card.
 */
package bajaj.customer.screens.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bajaj.customer.screens.fragments.CardFragment;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentPagerAdapter implements CardAdapter {

    private List<CardFragment> fragments;
    private float baseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;

        for (int i = 0; i < MAX_ELEVATION_FACTOR; i++) {
            addCardFragment(new CardFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for this position.
        return CardFragment.getInstance(position);
    }

    public void addCardFragment(CardFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // set needs a position below fragments.size(). The constructor's placeholders ensure this
        // for positions 0 to 7.
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }
}
