package bajaj.customer.screens.dcActivation.view.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler{
    private var typeOfReq = String()
    private lateinit var binding: FragmentDcActivationBinding
    private var adapterAccountType: ArrayAdapter<String>? = null

    /**
     * addOnlyOption offers only "add new account"; otherwise OPUS customers get add and
     * deactivate, and all others get four options. The order matters because the click position
     * indexes this list.
     */
    private fun setSpinner(addOnlyOption: Boolean) {
        val itemsRequestType = arrayListOf<String>()
        itemsRequestType.clear()

        if (addOnlyOption) {
            itemsRequestType.add(getString(R.string.add_new_account))
        } else if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
            || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
        ) {
            itemsRequestType.add(getString(R.string.add_new_account))
            itemsRequestType.add(getString(R.string.deactivate_account))
        } else {
            itemsRequestType.add(getString(R.string.add_new_account))
            itemsRequestType.add(getString(R.string.update_account))
            itemsRequestType.add(getString(R.string.activate_deactivate_account))
            itemsRequestType.add(getString(R.string.delete_account))
        }

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                requireContext(), R.layout.item_spinner, itemsRequestType.toList()
            )
        binding.etRequestType.setAdapter(adapter)
        binding.tvCurrentDirectCreditDetails.visibility = View.GONE

        binding.etRequestType.onItemClickListener = (AdapterView.OnItemClickListener { parent, view, position, id ->
           if(typeOfReq == itemsRequestType[position]){
               return@OnItemClickListener
           }else{
               typeOfReq = itemsRequestType[position]
           }

            // endFakeDrag is called only while a fake drag is active.
            if (binding.viewPagerForChartGraphs.isFakeDragging) {
                binding.viewPagerForChartGraphs.endFakeDrag()
            }
            binding.viewPagerForChartGraphs.alpha = 1f

            // Clear the form before the new request type's action runs, so values from the
            // previous type don't carry over.
            setEmptyValues()
            doSpinnerClickAction(typeOfReq, addOnlyOption, itemsRequestType, position)
        })


        val items = resources.getStringArray(R.array.account_list)
        adapterAccountType = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner, items.toList()
        )
        binding.etAccountType.setAdapter(adapterAccountType)
    }

   
}
