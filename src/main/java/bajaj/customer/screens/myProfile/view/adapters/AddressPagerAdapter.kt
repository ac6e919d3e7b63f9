/*
 * Supplies a ViewPager with one page per address, joining each entry's fields into a single
 * comma-separated line. instantiateItem inflates the page, fills the heading, the address text and
 * an edit-or-add link, attaches the view to the container and returns that view as the page key.
 * isViewFromObject matches keys by identity, and destroyItem removes the same view. The link
 * passes the address type, or the residence-address string for the no-data entry, to the supplied
 * callback. The international flag decides which fields are joined, and country codes go through
 * Utility.getCountryData with the supplied country list.
 */
package bajaj.customer.screens.myProfile.view.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import models.MulLovObj

class AddressPagerAdapter(private val mContext: Context, private val mListData: ArrayList<AddressDetails>, private val countryListData: ArrayList<MulLovObj>, private val clickListener: (String) -> Unit) : PagerAdapter() {

    private val mItemList: List<AddressDetails> = mListData
    private val clickAct: (String) -> Unit = clickListener

    override fun getCount(): Int {
        return mListData.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * The base implementation returns POSITION_UNCHANGED, so pages already built are kept, not
     * rebuilt, when the data set changes.
     */
    override fun getItemPosition(`object`: Any): Int {

        return super.getItemPosition(`object`)

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = LayoutInflater.from(mContext)
        val itemView = layoutInflater.inflate(R.layout.profile_address_details_layout, container, false)
        val headTv = itemView.findViewById<TextView>(R.id.addressHeadTV)
        val detailsTv = itemView.findViewById<TextView>(R.id.addressDetailsTV)
        val editTv = itemView.findViewById<TextView>(R.id.editProfileAddress)
        // An entry whose non-blank address_type equals the no_data string, ignoring case, is shown
        // as empty with an add link, and its heading is left as the layout sets it. A null or
        // blank type skips this branch and is rendered as a normal address.
        if (!mListData[position].address_type.isNullOrBlank() && mListData[position].address_type.toString().equals(mContext.getString(R.string.no_data), true)) {
            detailsTv.text = mContext.getString(R.string.no_data)
            editTv.text = mContext.getString(R.string.add)

            // From the empty entry the callback always gets the residence-address string, not the
            // entry's own type.
            editTv.setOnClickListener { clickAct(mContext.getString(R.string.residence_address)) }

        } else {
            editTv.text = mContext.getString(R.string.edit)
            headTv.text = mListData[position].address_type
            // Each non-empty field is appended with a trailing comma and space in the order of the
            // checks below, so empty fields leave no gap.
            var address = ""
            // The flag is matched, ignoring case, against the yes and true_condition strings; a
            // null flag becomes the text null through toString and so takes the domestic branch.
            if(mListData[position].international_address_flag.toString().equals(mContext.getString(R.string.yes),true) || mListData[position].international_address_flag.toString().equals(mContext.getString(R.string.true_condition),true)){
                if(!mListData[position].house_number.isNullOrEmpty()){
                    address += "${mListData[position].house_number}, "
                }
                if(!mListData[position].building_floor_apartment.isNullOrEmpty()){
                    address += "${mListData[position].building_floor_apartment}, "
                }
                if(!mListData[position].street_type_street_direction.isNullOrEmpty()){
                    address += "${mListData[position].street_type_street_direction}, "
                }
                if(!mListData[position].landmark.isNullOrEmpty()){
                    address += "${mListData[position].landmark}, "
                }
                if(!mListData[position].locality_province.isNullOrEmpty()){
                    address += "${mListData[position].locality_province}, "
                }
                if(!mListData[position].state.isNullOrEmpty()){
                    address += "${mListData[position].state}, "
                }
                if(!mListData[position].country.isNullOrEmpty()){
                    // The code IN, in any case, is sent to the lookup as IND; any other code is
                    // passed unchanged.
                    val cName = if(mListData[position].country!!.equals("IN",true)){
                        "${Utility.getCountryData("IND",false,countryListData)}, "
                    }else{
                        "${Utility.getCountryData("${mListData[position].country!!}",false,countryListData)}, "
                    }
                    address += cName
                }
                if(!mListData[position].po_box_no.isNullOrEmpty()){
                    address += "${mListData[position].po_box_no}, "
                }
            }else{
                // TextUtils.isEmpty treats null and the empty string as empty, the same test as
                // isNullOrEmpty above; strings of only spaces are still appended.
                if(!TextUtils.isEmpty(mListData[position].flat_floor_door_no)){
                    address += "${mListData[position].flat_floor_door_no}, "
                }
                if(!TextUtils.isEmpty(mListData[position].name_of_premises)){
                    address += "${mListData[position].name_of_premises}, "
                }
                if(!TextUtils.isEmpty(mListData[position].road_street_lane)){
                    address += "${mListData[position].road_street_lane}, "
                }
                if(!TextUtils.isEmpty(mListData[position].landmark)){
                    address += "${mListData[position].landmark}, "
                }
                if(!TextUtils.isEmpty(mListData[position].post_area_nagar)){
                    address += "${mListData[position].post_area_nagar}, "
                }
                if(!TextUtils.isEmpty(mListData[position].city)){
                    address += "${mListData[position].city}, "
                }
                if(!TextUtils.isEmpty(mListData[position].district)){
                    address += "${mListData[position].district}, "
                }
                if(!TextUtils.isEmpty(mListData[position].state)){
                    address += "${mListData[position].state}, "
                }
                if(!TextUtils.isEmpty(mListData[position].country)){
                    val cName = if(mListData[position].country!!.equals("IN",true)){
                        "${Utility.getCountryData("IND",false,countryListData)}, "
                    }else{
                        "${Utility.getCountryData("${mListData[position].country!!}",false,countryListData)}, "
                    }
                    address += cName
                }
                if(!TextUtils.isEmpty(mListData[position].pincode)){
                    // Pincode comes last, so it is appended without a separator.
                    address += "${mListData[position].pincode}"
                }
            }
            // Trimming drops the trailing space, and removeSuffix then drops one comma, so "Flat
            // 4, Pune, " becomes "Flat 4, Pune". If no field was set, the text stays empty.
            detailsTv.text = address.trim().removeSuffix(",")
            // The lambda reads the list at click time, so it reports the type of whatever entry
            // then sits at this position.
            editTv.setOnClickListener { clickAct(mListData[position].address_type.toString()) }
        }

        // The pager expects instantiateItem to attach the page itself; the returned view is the
        // key that isViewFromObject and destroyItem receive back.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
