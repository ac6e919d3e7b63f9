/*
 * Supplies banner pages to a ViewPager. instantiateItem inflates a card, loads the banner image
 * with Picasso, adds the card to the container and returns that same view as the page key.
 * destroyItem removes that view, and isViewFromObject matches it by identity. Tapping a banner
 * image passes its Banner to the callback.
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import bajaj.customer.screens.R
import bajaj.customer.screens.model.Banner

import com.squareup.picasso.Picasso

class DashboardBannersPagerAdapter(
    private val mContext: Context, mListData: ArrayList<Banner>,
    clickListener: (Banner) -> Unit
) :
    PagerAdapter() {

    private val mItemList: List<Banner> = mListData
    private val clickAct: (Banner) -> Unit = clickListener

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mItemList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root =
            LayoutInflater.from(mContext).inflate(R.layout.dashboard_banners_card_layout, container, false) as ViewGroup
        val ivAlbumArt: ImageView = root.findViewById(R.id.bannerImageView) as ImageView

        // The bonus_banner drawable shows until the image loads.
        Picasso.with(mContext).load(mItemList[position].img).placeholder(R.drawable.bonus_banner).into(ivAlbumArt)
        ivAlbumArt.setOnClickListener { clickAct(mItemList[position]) }
        container.addView(root)

        return root
    }

    /**
     * Keeps the default POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages already
     * created.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
