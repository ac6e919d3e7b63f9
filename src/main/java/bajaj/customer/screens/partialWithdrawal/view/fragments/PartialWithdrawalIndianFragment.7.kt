package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj

class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding

    private lateinit var switchOutList : ArrayList<String>
    private lateinit var withdrawalMethods : ArrayList<MulLovObj>

    private lateinit var accountTypeList : ArrayList<String>

    lateinit var myContext: Context

    private fun validationErrorAlert(msg: String){

        // On OK, scroll back to the withdrawal options so the user can correct the input
        DialogUtility().showFailureAlertDialog(myContext, getString(R.string.alert), msg, resources.getString(R.string.ok), object :
            OnDialogOptionSelected {
            override fun onYes() {
                binding!!.scrollViewLayout.scrollTo(0, binding!!.hsWOptions.y.toInt())
            }
            override fun onNo() {

            }
        })
    }

    private fun getLovList(){

        (myContext as MainActivity).showHideProgress(true)

        // Both LOV names go in one request, joined by "&", and the response is split by lovName
        // below.
        var lov = LovConstants.FUND_SWITCH_OUT+"&"+ LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL

        getLaViewModel().getMultipleLov(lov,myContext).observe(myContext as MainActivity, {
            when(it!!.status){

                Status.SUCCESS->{
                    val response = it.data as MultipleLovRes
                    // Both the code "200" and the status "Success" must match, case-insensitively,
                    // before the lists are replaced.
                    if("200".equals(response.status_code.toString(),true)){

                        if ("Success".equals(response.status.toString(), true)) {

                            var switchOut = response.lovData as ArrayList<MultipleLovResObj>

                            // Clearing first keeps a repeated emission from appending duplicate
                            // entries.
                            switchOutList.clear()
                            accountTypeList.clear()
                            withdrawalMethods.clear()

                            for (data in switchOut) {

                                if (data.lovName.equals(LovConstants.FUND_SWITCH_OUT, true)) {
                                    var lovData = data.lovData as ArrayList<MulLovObj>
                                    // The spinner is filled from this same list in order, so a
                                    // spinner position also indexes withdrawalMethods.
                                    withdrawalMethods = data.lovData as ArrayList<MulLovObj>
                                    lovData.forEach {
                                        // A null value throws here and ends the observer callback
                                        // before the spinners are set.
                                        switchOutList.add(it.value!!)
                                    }
                                }

                                if (data.lovName.equals(LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL, true)) {
                                    var lovData = data.lovData as ArrayList<MulLovObj>
                                    // Each value is inserted at the front, so the list ends up in reverse order
                                    lovData.forEach {
                                        accountTypeList.add(0, it.value!!)
                                    }
                                }

                            }

                            // Spinners are rebuilt only on full success; on failure the previous
                            // entries stay shown.
                            setSpinner()
                            setAccSpinner()

                        }
                        else {
                            Utility.validateServiceFailure(myContext, response.status_code.toString(), response.status_msg!!)
                            (myContext as MainActivity).showHideProgress(false)
                        }

                    }
                    else {
                        Utility.validateServiceErrors(myContext, response.status_code.toString(), response.status_msg!!)
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    // Runs for every SUCCESS response, including those rejected by status code or
                    // status text, so bank details load even when the lists are not rebuilt.
                    loadBankDetails()
                }

                Status.LOADING->{
                    (myContext as MainActivity).showHideProgress(true)
                }

                Status.ERROR->{
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        })
    }

    private fun setSpinner(setDefaultValue : Boolean = false){
        // Any exception, such as getItem(0) on an empty list when a default is asked for, is only
        // logged and leaves the adapter unattached.
        try {

            var list: List<String> = switchOutList.toList()
            var adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)

            // With a default value the first method is preselected and the choice is locked
            if(setDefaultValue){
                setWithdrawalItemValue(adapter.getItem(0).toString())
                binding.withdrawalMethod.isEnabled = false
                binding.withdrawalMethod.isClickable = false
            } else{
                binding.withdrawalMethod.isEnabled = true
                binding.withdrawalMethod.isClickable = true
            }

            binding.selectWithdrawalMethod.setAdapter(adapter)

            // The handler gets the displayed text, not the MulLovObj.
            binding.selectWithdrawalMethod.setOnItemClickListener { parent, view, position, id ->
                var selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem",parent.getItemAtPosition(position).toString())
                setWithdrawalItemValue(selectedItem)
            }
            
        } catch (e : Exception) {
            Log.d("PW Indian Frag","PW Indian Frag Exception")
        }
    }

    private fun setAccSpinner(){
        try {

            var list: List<String> = accountTypeList.toList()
            var adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)

            binding.etAccountType.setAdapter(adapter)

            binding.etAccountType.setOnItemClickListener { parent, view, position, id ->
                var selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem",parent.getItemAtPosition(position).toString())
                setItemValue(selectedItem)
            }

        } catch (e : Exception) {
            Log.d("PW Indian Frag","PW Indian Frag Exception")
        }
    }

    /**
     * Choosing an account type clears the error on both the field and its layout.
     */
    private fun setItemValue(selectedItem: String) {
        binding.etAccountType.error = null
        binding.tilAccountType.error = null
    }
    
    
}
