package bajaj.customer.screens.nomineeChange.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.gson.Gson
import models.NomineesListRes
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NonPersonNomineeDetails
import java.util.Locale

class NomineeChange1Fragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    /**
     * This stays null until a call with "Old" is made. While it is null, the response is never
     * reset from JSON.
     */
    private var nomineesListResStr: String? = null
    private lateinit  var  nomineesListRes: NomineesListRes

    private lateinit var oldNomineeList : ArrayList<NewBenDetailsList>
    private lateinit var  tableNonePersonNomineeList  : ArrayList<NonPersonNomineeDetails>
    private lateinit var tableNomineeList : ArrayList<NewBenDetailsList>


    // Copies the nominees of the response into the list picked by "from" ("Table", "Edit" or "Old").
    private fun keepOldValues(from: String) {

        initiateNonPersonObject()
        // Only "Table", "Edit" and "Old" clear their list first. Any other value falls to the else
        // branch below and appends to tableNomineeList without clearing it.
        when (from) {
            "Table" -> tableNomineeList.clear()
            "Edit" -> EditData.allNomineeDetailsList.clear()
            "Old" -> {
                // The snapshot is taken after initiateNonPersonObject has run, so the response
                // that was just restored becomes the new saved copy. From then on, every later
                // call starts from this copy, not from the live response.
                nomineesListResStr = Gson().toJson(nomineesListRes).toString()
                oldNomineeList.clear()
            }
        }
        // If the response has no nominees, the chosen list stays empty and the display still
        // refreshes.
        if (!nomineesListRes.new_ben_details_list.isNullOrEmpty())
            for (person in  nomineesListRes.new_ben_details_list!!) {

                // Each nominee and each appointee is rebuilt as a new object, so editing the
                // copies leaves the response's objects untouched.
                val nomineeItem = NewBenDetailsList()
                nomineeItem.also {
                    // A blank percentage falls back to nominee_share, and both fields end up
                    // holding the same value. For example, "" with a share of "50" gives "50" in
                    // both, and null in both gives "0".
                    if (person.nom_benefit_percentage.isNullOrBlank()) {
                        it.nom_benefit_percentage = person.nominee_share?: "0"
                        it.nominee_share = person.nominee_share?: "0"
                    } else {
                        it.nom_benefit_percentage = person.nom_benefit_percentage?: "0"
                        it.nominee_share = person.nom_benefit_percentage?: "0"
                    }
                    // Both relation fields are filled from whichever one is set, preferring
                    // relation.
                    if (person.relation.isNullOrBlank()) {
                        it.relation = person.relationship_with_policy_holder?: ""
                        it.relationship_with_policy_holder = person.relationship_with_policy_holder
                            ?: ""
                    } else {
                        it.relation = person.relation?: ""
                        it.relationship_with_policy_holder = person.relation?: ""
                    }
                    it.preferences = person.preferences?: ""
                    it.nominee_birth_place = person.nominee_birth_place?: ""
                    it.nominee_dob = person.nominee_dob?: ""
                    it.nominee_name = person.nominee_name?: ""
                    it.nom_citizenship = person.nom_citizenship?: ""
                    it.nom_country_of_residence = person.nom_country_of_residence?: ""
                    it.nom_effective_date = person.nom_effective_date?: ""
                    it.nom_email_id = person.nom_email_id?: ""
                    it.nom_first_name = person.nom_first_name?: ""
                    it.nom_gender = person.nom_gender?: ""
                    it.nom_id_proof_document_number = person.nom_id_proof_document_number?: ""
                    it.nom_id_proof_document_type = person.nom_id_proof_document_type?: ""
                    it.nom_last_name = person.nom_last_name?: ""
                    it.nom_middle_name = person.nom_middle_name?: ""
                    it.nom_mobile_no = person.nom_mobile_no?: ""
                    it.nom_nationality = person.nom_nationality?: ""
                    it.nom_suffix = person.nom_suffix?: ""
                    it.nom_salutation = person.nom_salutation?: ""
                    it.new_nominee_cp_id = person.new_nominee_cp_id?: ""
                    it.party_type = person.party_type?: ""
                    if(person.nominee_type.isNullOrBlank()){
                        it.nominee_type =person.type?: getString(R.string.person)
                        it.type = person.type?: getString(R.string.person)
                        // The elvis operator only covers null. A blank type such as "" gets the
                        // person default here.
                        if(it.type.isNullOrBlank()){
                            it.nominee_type = getString(R.string.person)
                            it.type = getString(R.string.person)
                        }
                    }else{
                        it.nominee_type = person.nominee_type?: getString(R.string.person)
                        it.type = person.nominee_type?: getString(R.string.person)
                    }
                    if (person.appointee_details_list == null) {
                        it.appointee_details_list = ArrayList()
                    } else {
                        if (person.appointee_details_list != null) {
                            val appointeeDetailsList = ArrayList<AppointeeDetailsList>()
                            for (appointeeDetailsList1 in person.appointee_details_list!!) {
                                val appointee = AppointeeDetailsList()
                                appointee.also {
                                    it.app_RelToNom = appointeeDetailsList1.app_RelToNom?: ""
                                    it.app_dob = appointeeDetailsList1.app_dob?: ""
                                    it.appointee_dob = appointeeDetailsList1.appointee_dob?: ""
                                    it.app_email_id = appointeeDetailsList1.app_email_id?: ""
                                    it.app_first_name = appointeeDetailsList1.app_first_name?: ""
                                    it.name_of_appointee = appointeeDetailsList1.name_of_appointee?: ""
                                    it.app_gender = appointeeDetailsList1.app_gender?: ""
                                    it.app_id_proof_document_number = appointeeDetailsList1.app_id_proof_document_number?: ""
                                    it.app_id_proof_document_type = appointeeDetailsList1.app_id_proof_document_type?: ""
                                    it.app_last_name = appointeeDetailsList1.app_last_name?: ""
                                    it.app_middle_name = appointeeDetailsList1.app_middle_name?: ""
                                    it.app_phone_number = appointeeDetailsList1.app_phone_number?: ""
                                    it.app_relationship_to_insured =
                                        appointeeDetailsList1.app_relationship_to_insured?: ""
                                    it.relationship_with_nominee =
                                        appointeeDetailsList1.relationship_with_nominee?: ""
                                    it.app_salutation = appointeeDetailsList1.app_salutation?: ""
                                    it.app_suffix = appointeeDetailsList1.app_suffix?: ""
                                }
                                appointeeDetailsList.add(appointee)
                            }
                            it.appointee_details_list = appointeeDetailsList

                        }
                    }
                    // Copies made for "Old" get no action. All other copies are marked with the
                    // uppercased update string.
                    when (from) {
                        "Edit" -> {
                            it.action = getString(R.string.update).uppercase(Locale.getDefault())
                            EditData.allNomineeDetailsList.add(it)
                        }
                        "Old" -> {
                            oldNomineeList.add(it)
                        }
                        else -> {
                            it.action = getString(R.string.update).uppercase(Locale.getDefault())
                            tableNomineeList.add(it)
                        }
                    }
                }
            }
        displayDetailsOnPolicyBasis()
    }

    // Restores the response from its saved JSON copy, if any, and takes its non-person nominees.
    private fun initiateNonPersonObject() {

        if (!nomineesListResStr.isNullOrBlank())
            // The lateinit nomineesListRes must already be set, because its javaClass is read
            // here. If it is not, this throws UninitializedPropertyAccessException.
            nomineesListRes = Gson().fromJson(nomineesListResStr, nomineesListRes.javaClass)
        if (nomineesListRes.non_person_nominee_details != null)
            // The field's list is taken as is, without a copy. The cast throws if the deserialized
            // list is not an ArrayList.
            tableNonePersonNomineeList = nomineesListRes.non_person_nominee_details as ArrayList<NonPersonNomineeDetails>
    }

}
