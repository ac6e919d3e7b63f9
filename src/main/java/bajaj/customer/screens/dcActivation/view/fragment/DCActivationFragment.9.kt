package bajaj.customer.screens.dcActivation.view.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputEditText

class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {
    var docsCheckList: DocsChekList? = null
    private var doVerifyIfsc = false
    var mIsIFSCVerified = false

    private lateinit var binding: FragmentDcActivationBinding

    var accNo = ""


    private fun addTextWatchers() {
        binding.etIfscCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Any edit cancels an earlier IFSC verification.
                mIsIFSCVerified = false
            }

            override fun afterTextChanged(editable: Editable) {
                binding.tilIfscCode.error = null
                binding.tilIfscCode.isErrorEnabled = false
                // An empty field gets no error here, and a length above 11 only clears the error.
                if (!TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text)) {
                    if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! == 11) {
                        doVerifyIfsc = true
                        verifyIfsc(view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text.toString())
                    } else if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! <= 10) {
                        doVerifyIfsc = false
                        mIsIFSCVerified = false
                        if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {
                            // removeSuffix drops the trailing "*" from the label text.
                            binding.tilIfscCode.error = getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix("*")
                        } else {
                            binding.tilIfscCode.error = getString(R.string.please_enter) + " valid " + getString(R.string.ifsc_code).removeSuffix("*")
                        }
                        binding.etIfscCode.requestFocus()
                    }
                }
            }
        })

        // Inserts a space after every four characters while typing the account number
        val accNoTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAccountNo.error = null
                binding.tilAccountNo.isErrorEnabled = false
                // A shorter new text than the last stored value means a deletion, so no space is
                // inserted while the user is erasing.
                val IS_DELETE = accNo.length > s.toString().length
                accNo = binding.etAccountNo.text.toString()

                // A length that is a multiple of 5 means a fifth character has just followed a
                // full group, e.g. "12345" becomes "1234 5". The setText call fires this watcher
                // again, but at length 6 the check fails, so it does not loop.
                if (accNo.length>0 && accNo.length % 5 == 0 && IS_DELETE==false)
                {
                    accNo = accNo.substring(0, accNo.length - 1) + " " + accNo.get(accNo.length - 1)
                    binding.etAccountNo.setText(accNo)
                    // setText moves the cursor to the start, so it is put back at the end.
                    binding.etAccountNo.setSelection(binding.etAccountNo.text.toString().length)
                }
            }
        }
       // Masks all but the last group of the account number when the field loses focus
       binding.etAccountNo.setOnFocusChangeListener { _, hasFocus ->
           if(!hasFocus && accNo.trim().length > 3)
           {
               // The watcher is detached first so that the masked text does not overwrite accNo.
               binding.etAccountNo.removeTextChangedListener(accNoTextWatcher)
               var space = 4
               // The last four characters stay visible, or five when they include a space. For
               // example, "1234 5678" is shown as "XXXX 5678", with spaces kept in the masked
               // part.
               var endChar = accNo.trim().substring(accNo.trim().length -4)
               var s:String = ""
               if(!endChar.contains(" "))
               {
                   endChar = accNo.trim().substring(accNo.trim().length - 4)
               }
               else
               {
                   endChar = accNo.trim().substring(accNo.trim().length - 5)
                   space = 5
               }

               for (i in 0 until accNo.trim().length - space)
               {
                   if(accNo.get(i).toString() == " ")
                       s += " "
                   else
                       s += "X"
               }
               val showText = s+endChar
               binding.etAccountNo.setText(showText)
           }
           else
           {
               // On focus gain the real number is put back from accNo, since the field may be
               // showing the mask.
               binding.etAccountNo.setText(accNo.trim())
               binding.etAccountNo.setSelection(accNo.trim().length)
               binding.etAccountNo.addTextChangedListener(accNoTextWatcher)
           }
       }

        binding.etConfirmAccountNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    // Both fields are grouped the same way, so the confirm text is checked as a
                    // prefix of the formatted account number while it is typed.
                    if (s.toString().length > 0 && !accNo.startsWith(s.toString())) {
                        binding.tilConfirmAccountNo.error = getString(R.string.confirm_account_number_error)
                    }
                    else
                    {
                        binding.tilConfirmAccountNo.error = null
                        binding.tilConfirmAccountNo.isErrorEnabled = false
                    }

                // This follows the same grouping rule as the account number field.
                val IS_DELETE = confirmAccNo.length > s.toString().length
                confirmAccNo = binding.etConfirmAccountNo.text.toString()

                if (confirmAccNo.length>0 && confirmAccNo.length % 5 == 0 && IS_DELETE==false)
                {
                    confirmAccNo = confirmAccNo.substring(0, confirmAccNo.length - 1) + " " + confirmAccNo.get(confirmAccNo.length - 1)
                    binding.etConfirmAccountNo.setText(confirmAccNo)
                    binding.etConfirmAccountNo.setSelection(binding.etConfirmAccountNo.text.toString().length)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etRequestType.addTextChangedListener(TextValidator(binding.tilRequestType))
        binding.etAccountType.addTextChangedListener(TextValidator(binding.tilAccountType))
        binding.etAccountHolderName.addTextChangedListener(TextValidator(binding.tilAccountHolderName, 90))
        binding.etNameOfBank.addTextChangedListener(TextValidator(binding.tilNameOfBank))
        binding.etBranchName.addTextChangedListener(TextValidator(binding.tilBranchName))
        binding.etMicrCode.addTextChangedListener(TextValidator(binding.tilMicrCode))
    }
}
