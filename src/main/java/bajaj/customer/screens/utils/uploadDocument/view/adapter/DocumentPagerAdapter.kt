/*
 * Builds one page view per bitmap: instantiateItem inflates a layout, shows the bitmap and adds
 * the view to the pager. That same view is the page's key for isViewFromObject and destroyItem.
 */
package bajaj.customer.screens.utils.uploadDocument.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R

/**
 * Shows each bitmap of items as one page; pages are rebuilt after notifyDataSetChanged.
 */
class DocumentPagerAdapter(val context: Context, val items: ArrayList<Bitmap>) : PagerAdapter() {
    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attachToRoot false returns the page rather than the container, so the
        // lookup below finds this page's image view and addView attaches it once.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_uploaded_item, container, false)
        root.findViewById<ImageView>(R.id.iv_image).setImageBitmap(items[position])
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
