package bajaj.customer.screens.addressChange.view.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.CUSTOMER_TYPE
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.NEW
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.OPUS_ONLY_CUSTOMER
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import models.MulLovObj
import pojo.AddressChangeReq
import pojo.SupportingDocumentList

/**
 * Address change screen. The address type and the same-as choice drive which old address is shown,
 * what data is loaded and what documents are uploaded.
 */
class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private var addressTypeRequested: String? = null

    internal lateinit var binding: FragmentAddressChangeBinding
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var isNRIAllowed: Boolean = false

    private var oldAddress: String? = null

    private lateinit var sameAsList: MutableSet<String>
    private lateinit var sameAsListServiceList: ArrayList<String>

    internal lateinit var countries: ArrayList<MulLovObj>
    private lateinit var addressChangeReq: AddressChangeReq

    private lateinit var profileAddressList: ArrayList<AddressDetails>

    internal lateinit var imageVal: ArrayList<SupportingDocumentList>
    private lateinit var multipleAddressList: ArrayList<AddressDetails>

    /**
     * The asterisk is appended as HTML. Each call adds another asterisk, and earlier formatting in
     * the hint is lost because the existing hint is turned into text first.
     */
    fun TextInputLayout.markRequired() {
        hint = HtmlCompat.fromHtml(
            "${hint} <font color=\"#FF0707\">*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun setSpinner() {
        // Opus-only customers get their own list of address types.
        val addressList =
            if (CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER) resources.getStringArray(R.array.address_list_opus)
                .toList()
            else resources.getStringArray(R.array.address_list).toList()
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            addressList
        )

        binding.etAddressType.setAdapter(arrayAdapter)
        // Matches the current change type case-sensitively, so only an exact repick is ignored. An
        // exact repick keeps the same-as choice, uploaded documents and loaded address data. A
        // pick that differs only in case goes through the full reset.
        binding.etAddressType.setOnItemClickListener { p0, _, position, _ ->
            if (addressChangeReq.address_change_type.equals(
                    p0.getItemAtPosition(position).toString(),
                    false
                )
            ) {
                return@setOnItemClickListener
            }
            setSuccessAction(p0.getItemAtPosition(position).toString())

        }


        // index of the requested address type, if any

        var indexOf = -1

        // When several entries match case-insensitively, the last one wins because the loop never
        // breaks.
        if (addressTypeRequested != null)
            for ((i, item) in addressList.withIndex()) {
                if (item.equals(addressTypeRequested, ignoreCase = true)) indexOf = i
            }

        // A value of -1 means there is no usable preselection, so the else branch offers every
        // service entry as a same-as option.
        if (indexOf > -1) {
            binding.etAddressType.setText(arrayAdapter.getItem(indexOf), false)
            addressChangeReq.address_change_type = arrayAdapter.getItem(indexOf).toString()

            sameAsList = mutableSetOf()

            binding.groupAddType.visibility = View.VISIBLE
            binding.groupIndian.visibility = View.VISIBLE



            // An address cannot be "same as" itself, so the chosen type is left out. The set also
            // drops duplicate service entries.
            for (outsideElements in sameAsListServiceList) {
                if (!arrayAdapter.getItem(indexOf).toString()
                        .equals(outsideElements, ignoreCase = true)
                ) {
                    sameAsList.add(outsideElements)
                }
            }


            //document
            binding.buttonSubmit.visibility = View.VISIBLE
            resetDocUpload()

            loadAddressData(NEW)


            // set same as adapter
            setSameAsAdapter(arrayListOf<String>().apply { addAll(sameAsList) })
        } else {
            sameAsList = mutableSetOf()
            sameAsList.addAll(sameAsListServiceList)
            setSameAsAdapter(arrayListOf<String>().apply { addAll(sameAsList) })
        }
    }

    private fun setSuccessAction(selectedItem: String) {

        try {
            if (CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER && !isNRIAllowed) binding.tvOcpInternational.visibility =
                View.VISIBLE

            // Cleared so that picking the same same-as value after a type change is not swallowed
            // by the repeat check in the same-as listener.
            addressChangeReq.confirmation_address_type_same_as = ""
            addressChangeReq.address_change_type = selectedItem

            oldAddress = ""
            // Uses substring matching, and the last matching profile address wins. If nothing
            // matches, oldAddress stays empty.
            for (item in profileAddressList) {
                // A null address_type throws here. The catch below then skips every remaining
                // step, including showing the groups and the submit button.
                if (item.address_type!!.contains(
                        addressChangeReq.address_change_type!!,
                        ignoreCase = true
                    )
                ) {
                    oldAddress = getOldAddress(item)
                }
            }

            // sameAs list

            sameAsList = mutableSetOf()

            binding.groupAddType.visibility = View.VISIBLE
            binding.groupIndian.visibility = View.VISIBLE


            for (outsideElements in sameAsListServiceList) {
                if (!selectedItem.equals(outsideElements, ignoreCase = true)) {
                    sameAsList.add(outsideElements)
                }
            }


            //document
            binding.buttonSubmit.visibility = View.VISIBLE
            resetDocUpload()

            loadAddressData(NEW)


            // set same as adapter
            setSameAsAdapter(arrayListOf<String>().apply { addAll(sameAsList) })
        } catch (npe: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }

    private fun getOldAddress(sortedListItem: AddressDetails): String {
        var formatedAddress = ""

        if (CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER) {
            if (!TextUtils.isEmpty(sortedListItem.address_1))
                formatedAddress += "${sortedListItem.address_1}, "

            if (!TextUtils.isEmpty(sortedListItem.address_2))
                formatedAddress += "${sortedListItem.address_2}, "

            if (!TextUtils.isEmpty(sortedListItem.post_area_nagar))
                formatedAddress += "${sortedListItem.post_area_nagar}, "

            if (!TextUtils.isEmpty(sortedListItem.city))
                formatedAddress += "${sortedListItem.city}, "

            if (!TextUtils.isEmpty(sortedListItem.district))
                formatedAddress += "${sortedListItem.district}, "

            if (!TextUtils.isEmpty(sortedListItem.state))
                formatedAddress += "${sortedListItem.state}, "

            if (!TextUtils.isEmpty(sortedListItem.country))
                // The code "IN" is looked up as "IND" in countries. Every other code is looked up
                // as it stands.
                formatedAddress += "${
                    if (sortedListItem.country.equals("IN", ignoreCase = true)) Utility.getCountryData(
                        "IND", false, countries
                    ) else Utility.getCountryData(
                        sortedListItem.country!!, false, countries
                    )
                }, "

            if (!TextUtils.isEmpty(sortedListItem.pincode))
                formatedAddress += "${sortedListItem.pincode}"
        } else {
            // The flag counts as international when its text equals either the yes string or the
            // true string, ignoring case.
            if (sortedListItem.international_address_flag.toString()
                    .equals(getString(R.string.yes), ignoreCase = true)
                || sortedListItem.international_address_flag.toString()
                    .equals(getString(R.string.true_condition), ignoreCase = true)
            ) {
                if (!TextUtils.isEmpty(sortedListItem.house_number))
                    formatedAddress += "${sortedListItem.house_number}, "

                if (!TextUtils.isEmpty(sortedListItem.building_floor_apartment))
                    formatedAddress += "${sortedListItem.building_floor_apartment}, "

                if (!TextUtils.isEmpty(sortedListItem.street_type_street_direction))
                    formatedAddress += "${sortedListItem.street_type_street_direction}, "

                if (!TextUtils.isEmpty(sortedListItem.landmark))
                    formatedAddress += "${sortedListItem.landmark}, "

                if (!TextUtils.isEmpty(sortedListItem.locality_province))
                    formatedAddress += "${sortedListItem.locality_province}, "

                if (!TextUtils.isEmpty(sortedListItem.state))
                    formatedAddress += "${sortedListItem.state}, "

                if (!TextUtils.isEmpty(sortedListItem.country))
                    formatedAddress += "${
                        if (sortedListItem.country.equals("IN", ignoreCase = true)) Utility.getCountryData(
                            "IND", false, countries
                        ) else Utility.getCountryData(
                            sortedListItem.country!!, false, countries
                        )
                    }, "

                if (!TextUtils.isEmpty(sortedListItem.po_box_no))
                    formatedAddress += "${sortedListItem.po_box_no}, "
            } else {
                // Fields in this branch are trimmed before the check, so whitespace-only values
                // are skipped.
                if (!TextUtils.isEmpty(sortedListItem.flat_floor_door_no.toString().trim()))
                    formatedAddress += "${sortedListItem.flat_floor_door_no}, "

                if (!TextUtils.isEmpty(sortedListItem.name_of_premises.toString().trim()))
                    formatedAddress += "${sortedListItem.name_of_premises}, "

                if (!TextUtils.isEmpty(sortedListItem.road_street_lane.toString().trim()))
                    formatedAddress += "${sortedListItem.road_street_lane}, "

                if (!TextUtils.isEmpty(sortedListItem.landmark.toString().trim()))
                    formatedAddress += "${sortedListItem.landmark}, "

                if (!TextUtils.isEmpty(sortedListItem.post_area_nagar.toString().trim()))
                    formatedAddress += "${sortedListItem.post_area_nagar}, "

                if (!TextUtils.isEmpty(sortedListItem.city.toString().trim()))
                    formatedAddress += "${sortedListItem.city}, "

                if (!TextUtils.isEmpty(sortedListItem.district.toString().trim()))
                    formatedAddress += "${sortedListItem.district}, "

                if (!TextUtils.isEmpty(sortedListItem.state.toString().trim()))
                    formatedAddress += "${sortedListItem.state}, "

                if (!TextUtils.isEmpty(sortedListItem.country.toString().trim()))
                    formatedAddress += "${
                        if (sortedListItem.country.equals("IN", ignoreCase = true)) Utility.getCountryData(
                            "IND", false, countries
                        ) else Utility.getCountryData(
                            sortedListItem.country!!, false, countries
                        )
                    }, "

                if (!TextUtils.isEmpty(sortedListItem.pincode.toString().trim()))
                    formatedAddress += "${sortedListItem.pincode}"
            }
        }
        // The trim runs first so the trailing comma is exposed, and only that one comma is
        // removed. For example, address_1 "12 MG Road", city "Pune" and state "MH" with no pincode
        // build "12 MG Road, Pune, MH, ", which becomes "12 MG Road, Pune, MH".
        return formatedAddress.trim().removeSuffix(",")
    }


    private fun resetDocUpload() {
        // Does nothing until the adapter exists and at least one document is held. It expects the
        // first document row to be laid out, because the cast throws if no holder is returned.
        if (docsGridAdapter != null && imageVal.size > 0) {
            imageVal.clear()
            val holder =
                binding.rvDocs.findViewHolderForAdapterPosition(0) as SrDocsUploadAdapter.SrDocsUploadViewHolder
            holder.okayImage.visibility = View.INVISIBLE
            docsGridAdapter!!.removeEyeImage(0)
        }
    }


    private fun setSameAsAdapter(sameAsList: ArrayList<String>) {
        val sameAsListAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            sameAsList
        )

        // The false argument sets the text without triggering dropdown filtering. It clears the
        // previous choice so it is not shown against the new list.
        binding.etSameAs.setText("", false)
        binding.etSameAs.setAdapter(sameAsListAdapter)

        binding.etSameAs.setOnItemClickListener { p0, _, position, _ ->

            val sameAsItemSelcted = p0.getItemAtPosition(position).toString()
            // Repicking the current same-as value is ignored, so uploads are not reset a second
            // time.
            if (sameAsItemSelcted.equals(
                    addressChangeReq.confirmation_address_type_same_as,
                    ignoreCase = true
                )
            ) {
                return@setOnItemClickListener
            }

            sameAsSpinnerSuccess(sameAsItemSelcted)

        }
    }

    private fun sameAsSpinnerSuccess(sameAsItemSelcted: String) {
        try {
            resetDocUpload()
            addressChangeReq.confirmation_address_type_same_as = sameAsItemSelcted

            // Submit becomes usable only after a same-as option is chosen.
            binding.buttonSubmit.isEnabled = true
            binding.buttonSubmit.alpha = 1f

            // Correspondence with more than one stored address needs the user to choose one, so
            // the alert is shown instead of loading data directly.
            if (sameAsItemSelcted.equals(
                    getString(R.string.correspondence_address), ignoreCase = true
                ) && multipleAddressList.size > 1
            ) multipleCorrespondenceAddressAlert() else loadAddressData(sameAsItemSelcted)
        } catch (npe: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }

}
