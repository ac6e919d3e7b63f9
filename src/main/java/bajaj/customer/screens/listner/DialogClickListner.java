/*
 * Callback interface with two hooks: one receives a list of policy detail models and one takes no
 * arguments.
 */
package bajaj.customer.screens.listner;

import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;

import java.util.ArrayList;

public interface DialogClickListner {
    void renewLapsePolicydialogListner(ArrayList<UserProfilePolicyDetailsModel> userProfilePolicyDetailsModels);
    void  updateInfoDialogListner();

}
