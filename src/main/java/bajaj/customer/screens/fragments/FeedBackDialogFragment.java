/*
 * Shows a feedback dialog that loads its question texts from the server, lets the user rate from
 * one to five stars, sends the answers, and then ends the session. The question list is requested
 * once while the view is built (service id 81) and kept in mResponseModel. Each star tap copies
 * that list into the check box labels and the 4- and 5-star question strings through
 * setValueToController. OK sends the save request (82) and, for five stars with valid contact
 * blocks, also a lead request (83). A successful save swaps in a thank-you view and logs out two
 * seconds later, while closing, a rejected save or a zero rating go straight to callLogout. Every
 * reply comes back through the ServiceCallBack methods, which branch on the service id.
 */
package bajaj.customer.screens.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LoginActivity;
import bajaj.customer.screens.activites.PostLoginBaseActivity;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.FeedBackLeadGen;
import bajaj.customer.screens.model.String20Model;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FeedbackSaveModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FeedbackSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.GetFeedbackModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.P_in_obj_1_it;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment is its own click listener for the stars, close, OK and the add and remove buttons,
 * and its own ServiceCallBack for every request it starts, so both onClick and the callbacks
 * dispatch on ids rather than on separate listener objects.
 */
public class FeedBackDialogFragment extends DialogFragment implements View.OnClickListener,ServiceCallBack {

    /**
     * Root of the inflated layout. Every view lookup in initUI, initUILeadGen and the logo lookup
     * in onRequestComplete goes through it, so it must be assigned before either init method runs.
     */
    private View mView;

    /**
     * Set in onAttach and used for preferences, alerts and connection checks, and cast to Activity
     * in callLogout and the logout reply, so the host is expected to be an Activity.
     */
    private Context mContext;
    LinearLayout llStarLayout,llThanks;
    private LinearLayout llQuestion;

    ImageView imgStar1,imgStar2,imgStar3,imgStar4,imgStar5;
    private ImageView imgClose;
    private Button btnOK;
    private TextView txtQuestion;
    /**
     * Question texts for the 4- and 5-star views, filled from codes 1006 and 1007 by
     * setValueToController. They stay empty until the question list has arrived and a star has
     * been tapped.
     */
    private String mQuestion4="",mQuestion5="";
    /**
     * Zero means no star has been tapped yet; callSaveAPI treats zero as a close and logs out
     * instead of saving.
     */
    private int rating =0;
    /**
     * Free-text remark sent with the save; every rating branch in callSaveAPI rewrites it before
     * the request is built, so a value from an earlier attempt does not carry over.
     */
    private String ratingRemark ="";

    private CheckBox chk1,chk2,chk3,chk4,chk5;
    private EditText edtRemark,edtOtherRemark;

    /**
     * Question list from reply 81. It stays null until that reply succeeds, and while it is null
     * star taps leave the check box labels and the two question strings unchanged.
     */
    private ArrayList<P_in_obj_1_it> mResponseModel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here because onCreateView, through initUI and callGetFeedBackQuestion, already
        // needs a context before any other callback runs.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dialog_feedback,container,false);
        initUI();
        // The lead-gen views are looked up after the main ones; star taps and setValueToController
        // both touch them, so both lookups must finish before the view is returned and can be
        // clicked.
        initUILeadGen();
        return mView;
    }


    private void initUI() {
        imgClose = (ImageView)mView.findViewById(R.id.img_close);
        btnOK = (Button)mView.findViewById(R.id.btn_accept);

        imgClose.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        llStarLayout = (LinearLayout)mView.findViewById(R.id.ll_start_layout);
        llThanks =(LinearLayout)mView.findViewById(R.id.ll_thanks);
        llQuestion = (LinearLayout)mView.findViewById(R.id.ll_first_three);
        txtQuestion =(TextView)mView.findViewById(R.id.txt_question);

        edtOtherRemark=(EditText)mView.findViewById(R.id.edt_ans_other);
        edtRemark=(EditText)mView.findViewById(R.id.edt_ans);

        imgStar1 =(ImageView)mView.findViewById(R.id.img_star_1);
        imgStar2 =(ImageView)mView.findViewById(R.id.img_star_2);
        imgStar3 =(ImageView)mView.findViewById(R.id.img_star_3);
        imgStar4 =(ImageView)mView.findViewById(R.id.img_star_4);
        imgStar5 =(ImageView)mView.findViewById(R.id.img_star_5);

        chk1 =(CheckBox)mView.findViewById(R.id.checkBox1);
        chk2 =(CheckBox)mView.findViewById(R.id.checkBox2);
        chk3 =(CheckBox)mView.findViewById(R.id.checkBox3);
        chk4 =(CheckBox)mView.findViewById(R.id.checkBox4);
        chk5 =(CheckBox)mView.findViewById(R.id.checkBox5);



        imgStar1.setOnClickListener(this);
        imgStar2.setOnClickListener(this);
        imgStar3.setOnClickListener(this);
        imgStar4.setOnClickListener(this);
        imgStar5.setOnClickListener(this);

        // The "other" box is shown only while chk5 is checked, and callSaveAPI reads its text only
        // on that same condition.
        chk5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                if (isChecked)
                {
                    edtOtherRemark.setVisibility(View.VISIBLE);
                }
                else {
                    edtOtherRemark.setVisibility(View.GONE);
                }
            }
        });




        // Fetching the questions is the last step so every view it may later update already
        // exists; the reply comes back through onRequestComplete with id 81.
        callGetFeedBackQuestion();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
            {
                // Closing takes the same exit path as the end of a successful save.
                callLogout();
                break;
            }
            case R.id.btn_accept:
            {
                // Five stars must pass the contact checks first; when isValidData fails it has
                // already shown an alert, nothing is sent and the dialog stays open. On success
                // both requests start back to back, and the lead request does not wait for the
                // save reply. Ratings 0 to 4 go straight to callSaveAPI, which logs out for 0.
                if(rating==5){
                    if(isValidData())
                    {
                        callSaveAPI();
                        callLeadGenerateAPI();
                    }
                }
                else
                {
                    callSaveAPI();
                }

                break;
            }
            case R.id.img_star_1:
            {
                // Ratings one to three share a single view: the check box list under a fixed
                // apology prompt, built by setThreeStar.
                setImageBackground(1);
                setThreeStar();
                break;
            }
            case R.id.img_star_2:
            {
                setImageBackground(2);
                setThreeStar();
                break;
            }
            case R.id.img_star_3:
            {
                setImageBackground(3);
                setThreeStar();
                break;
            }
            case R.id.img_star_4:
            {
                // Four stars hides the check boxes and shows one remark box under the question for
                // code 1006. setValueToController runs before setText so mQuestion4 is refreshed
                // from the list first; the lead-gen section stays hidden.
                setImageBackground(4);
                setValueToController();
                txtQuestion.setText(mQuestion4);
                llQuestion.setVisibility(View.GONE);
                edtRemark.setVisibility(View.VISIBLE);
                ll_5star_leadgen.setVisibility(View.GONE);
                break;
            }
            case R.id.img_star_5:
            {
                // Same as four stars but with the code 1007 question, and the lead-gen section is
                // shown, which makes isValidData and callLeadGenerateAPI apply when OK is pressed.
                setImageBackground(5);
                setValueToController();
                txtQuestion.setText(mQuestion5);
                llQuestion.setVisibility(View.GONE);
                edtRemark.setVisibility(View.VISIBLE);
                ll_5star_leadgen.setVisibility(View.VISIBLE);
                break;
            }


            // Block 1 needs a name and a number, and an email only when one is typed and
            // Utility.isValidEmailID rejects it; the first failure shows one alert. Only when all
            // checks pass is block 2 revealed.
            case R.id.btn_add_1:
            {
                if (edtName1.getText().toString().trim().length()==0){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter contact name",mContext);
                }else if (edtContactNo1.getText().toString().trim().length()==0){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter contact number",mContext);
                }else if (edtEmail1.getText().toString().trim().length()>0 && !Utility.isValidEmailID(edtEmail1.getText().toString())){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter valid email id",mContext);
                }
                else {
                    ll_lead_gen_contact_2.setVisibility(View.VISIBLE);
                }
                break;
            }

            // The same checks on block 2 gate revealing block 3.
            case R.id.btn_add_2:
            {
                if (edtName2.getText().toString().trim().length()==0){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter contact name",mContext);
                }else if (edtContactNo2.getText().toString().trim().length()==0){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter contact number",mContext);
                }else if (edtEmail2.getText().toString().trim().length()>0 && !Utility.isValidEmailID(edtEmail2.getText().toString())){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter valid email id",mContext);
                }else {
                    ll_lead_gen_contact_3.setVisibility(View.VISIBLE);
                }
                break;
            }

            // Removing only hides a block; its text stays in the fields, but a hidden block is
            // skipped by isValidData and callLeadGenerateAPI because both test visibility.
            case R.id.btn_remove_1:
            {
                ll_lead_gen_contact_2.setVisibility(View.GONE);
                break;
            }

            case R.id.btn_remove_2:
            {
                ll_lead_gen_contact_2.setVisibility(View.GONE);
                break;
            }

            case R.id.btn_remove_3:
            {
                ll_lead_gen_contact_3.setVisibility(View.GONE);
                break;
            }




        }
    }

    /**
     * Stores the rating, then fills stars 1 to starCount blue and leaves the rest plain; for
     * example, starCount = 3 colours three stars. A value outside 1 to 5 updates the rating without changing any image.
     */
    private void setImageBackground(int starCount){
        rating =starCount;
        if(starCount==1)
        {
            imgStar1.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar2.setBackgroundResource(R.drawable.star_shape);
            imgStar3.setBackgroundResource(R.drawable.star_shape);
            imgStar4.setBackgroundResource(R.drawable.star_shape);
            imgStar5.setBackgroundResource(R.drawable.star_shape);
        }else if(starCount==2){
            imgStar1.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar2.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar3.setBackgroundResource(R.drawable.star_shape);
            imgStar4.setBackgroundResource(R.drawable.star_shape);
            imgStar5.setBackgroundResource(R.drawable.star_shape);
        }else if(starCount==3){
            imgStar1.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar2.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar3.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar4.setBackgroundResource(R.drawable.star_shape);
            imgStar5.setBackgroundResource(R.drawable.star_shape);
        }else if(starCount==4){
            imgStar1.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar2.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar3.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar4.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar5.setBackgroundResource(R.drawable.star_shape);
        }else if(starCount==5){
            imgStar1.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar2.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar3.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar4.setBackgroundResource(R.drawable.star_shape_blue);
            imgStar5.setBackgroundResource(R.drawable.star_shape_blue);
        }
    }
    /**
     * Shared by ratings one to three: sets the fixed prompt, shows the check box group, hides the
     * remark box and the lead-gen section, then refreshes the check box labels from the question
     * list.
     */
    private void setThreeStar()
    {
        txtQuestion.setText("We are committed to provide you a better experience. Please let us know what went wrong.");
        llQuestion.setVisibility(View.VISIBLE);
        edtRemark.setVisibility(View.GONE);
        ll_5star_leadgen.setVisibility(View.GONE);
        setValueToController();
    }

    /**
     * Dispatches on the service id: 81 is the question list, 82 the save and 26 the logout. Any
     * other id is ignored here.
     */
    @Override
    public void onRequestComplete(Object result, int serviceId) {

        if(serviceId == 81)
        {
            System.out.println("API_GET_FEEDBACK_DATA ------");
            GetFeedbackModel mModel = (GetFeedbackModel) result;
            // A reply with no error code leaves mResponseModel as it was and shows nothing; any
            // code other than SUCCESS, compared ignoring case, shows the server message instead.
            if (mModel.getP_error_code() != null)
            {
                if (mModel.getP_error_code().equalsIgnoreCase("SUCCESS"))
                {
                    mResponseModel = mModel.getQues_list();

                } else
                {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(mModel.getP_message(), mContext);
                }
            }
        }
        else if(serviceId == 82)
        {
            System.out.println("API_GET_FEEDBACK_DATA ------");
            BaseResponseModel mModel = (BaseResponseModel) result;
            // A save reply without SUCCESS, or with no code at all, logs out at once and never
            // shows the thank-you view.
            if (mModel.getErrorCode() != null)
            {
                if (mModel.getErrorCode().equalsIgnoreCase("SUCCESS"))
                {
                    // On success the star layout is replaced by the thank-you view, the logo is
                    // hidden, and setTimer starts the delayed logout.
                    llStarLayout.setVisibility(View.GONE);
                    llThanks.setVisibility(View.VISIBLE);
                    ImageView img =(ImageView)mView.findViewById(R.id.logo);
                    img.setVisibility(View.INVISIBLE);
                    setTimer();
                } else
                {
                    callLogout();
                }
            }
            else
            {
                callLogout();
            }
        }
        else if (serviceId == 26) {
            // The dialog is dismissed before the result is checked, so a rejected logout leaves
            // only the alert on screen.
            dismiss();
            BaseResponseModel logOutServiceModel = ((BaseResponseModel) result);
            if ("SUCCESS".equals(logOutServiceModel.getErrorCode())) {

                // The token and user id are cleared before LoginActivity starts. CLEAR_TASK with
                // NEW_TASK removes the post-login activities, so login is the only screen left.
                AppSharedPreferences.getInstance().putAppSharedPreferences(mContext, "SharedLoginTokenKey", "");
                AppSharedPreferences.getInstance().putAppSharedPreferences(mContext, "SharedUserId", "");

                startActivity(new Intent(mContext, LoginActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                ((Activity) mContext).finish();

            }
            else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(logOutServiceModel.getMessage(), mContext);
            }

        }



    }


    @Override
    public void onRequestCancel(String error, int serviceId) {
        // A cancelled or failed logout call closes the dialog, as a failed logout reply does, and
        // is not sent again. Every error is shown as an alert.
        if (serviceId == 26) {
            dismiss();
        }
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);
    }

    /**
     * Handled like onRequestCancel: a logout error dismisses the dialog, and every error from any
     * service is shown as an alert with the given text.
     */
    @Override
    public void onError(String error, int serviceId) {
        if (serviceId == 26) {
            dismiss();
        }
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);

    }

    /**
     * Builds one save request from the current rating. Ratings one to three add an entry for each
     * checked box, four and five add a single entry holding the question on screen, and each entry
     * carries its code from 1001 to 1007. For example, rating 2 with chk1 and chk3 checked sends
     * codes 1001 and 1003 and an empty remark. Rating 0 skips all of this and logs out.
     */
    private void callSaveAPI()
    {
        ArrayList<FeedbackSaveModel> feedBackList =new ArrayList<>();
        FeedbackSaveModel feedbackSaveModel;

        if (rating == 0){
            callLogout();
        }else {

            // Each entry holds the code in Stringval1 and the shown label in Stringval2, the same
            // pairing setValueToController reads from the question list.
            if(rating<=3)
            {
                ratingRemark = "";

                if (chk1.isChecked())
                {
                    feedbackSaveModel = new FeedbackSaveModel();
                    feedbackSaveModel.setStringval1("1001");
                    feedbackSaveModel.setStringval2(chk1.getText().toString());
                    feedBackList.add(feedbackSaveModel);
                }
                if (chk2.isChecked())
                {
                    feedbackSaveModel = new FeedbackSaveModel();
                    feedbackSaveModel.setStringval1("1002");
                    feedbackSaveModel.setStringval2(chk2.getText().toString());
                    feedBackList.add(feedbackSaveModel);
                }
                if (chk3.isChecked())
                {
                    feedbackSaveModel = new FeedbackSaveModel();
                    feedbackSaveModel.setStringval1("1003");
                    feedbackSaveModel.setStringval2(chk3.getText().toString());
                    feedBackList.add(feedbackSaveModel);
                }
                if (chk4.isChecked())
                {
                    feedbackSaveModel = new FeedbackSaveModel();
                    feedbackSaveModel.setStringval1("1004");
                    feedbackSaveModel.setStringval2(chk4.getText().toString());
                    feedBackList.add(feedbackSaveModel);
                }
                if (chk5.isChecked())
                {
                    feedbackSaveModel = new FeedbackSaveModel();
                    feedbackSaveModel.setStringval1("1005");
                    feedbackSaveModel.setStringval2(chk5.getText().toString());
                    // ratingRemark is a field, not a local. On this path it is cleared first and set
                    // here only when chk5 is checked, and then only from the "other" text box.
                    if(edtOtherRemark.getText().toString().isEmpty())
                    {
                        ratingRemark="";
                    }
                    else
                    {
                        ratingRemark = edtOtherRemark.getText().toString();
                    }
                    feedBackList.add(feedbackSaveModel);
                }

            }else if(rating==4)
            {
                // The question is read back from the TextView, so it is whatever onClick placed
                // there from mQuestion4, which is empty if the list never arrived.
                String strQuestion = txtQuestion.getText().toString();
                Log.v("strQuestion",""+strQuestion);
                feedbackSaveModel = new FeedbackSaveModel();
                feedbackSaveModel.setStringval1("1006");
                feedbackSaveModel.setStringval2(strQuestion);
                if(edtRemark.getText().toString().isEmpty())
                {
                    ratingRemark = "";
                }
                else
                {
                    ratingRemark = edtRemark.getText().toString();
                }
                feedBackList.add(feedbackSaveModel);

            }else if(rating==5)
            {
                // As for four stars, but coded 1007 and taken from the text that onClick set from
                // mQuestion5.
                String strQuestion = txtQuestion.getText().toString();
                Log.v("strQuestion",""+strQuestion);
                feedbackSaveModel = new FeedbackSaveModel();
                feedbackSaveModel.setStringval1("1007");
                feedbackSaveModel.setStringval2(strQuestion);
                if(edtRemark.getText().toString().isEmpty())
                {
                    ratingRemark = "";
                }
                else
                {
                    ratingRemark = edtRemark.getText().toString();
                }
                feedBackList.add(feedbackSaveModel);
            }
            // User id, CP id and policy number come from shared preferences written elsewhere;
            // whatever is stored there is sent as it is.
            String phoneNumberID = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId");
            String custCP = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "CPID");
            String getPolicyNo = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "POLICY_NO");
            FeedbackSaveRequestModel feedbackSaveRequestModel = new FeedbackSaveRequestModel();



            feedbackSaveRequestModel.setModule_flag("LIFE_ASSIST");
            feedbackSaveRequestModel.setCust_cp(custCP);
            // The rating goes out as its decimal string, for example 4 becomes "4".
            feedbackSaveRequestModel.setRating(String.valueOf(rating));
            feedbackSaveRequestModel.setP_user_id(phoneNumberID);
            feedbackSaveRequestModel.setP_policy_no(getPolicyNo);
            feedbackSaveRequestModel.setDevice("ANDROID");

            feedbackSaveRequestModel.setRemarks(ratingRemark);
            feedbackSaveRequestModel.setP_application("ANDROID");
            feedbackSaveRequestModel.setQues_list(feedBackList);
            // Offline, an alert is shown and nothing is sent; the dialog stays open so OK can be
            // pressed again.
            if (ConnectionChecker.getInstance().isConnected(mContext)) {
                PostLoginAPIManager.getInstants().callSaveFeedBack(mContext, feedbackSaveRequestModel, this, 82);
            } else
            {
                 AppDialogError.getDialog();
                 AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }
        }
    }
    /**
     * Sends the module, platform, user id and policy number as a parameter map; the reply arrives
     * as id 81. Offline, only an alert is shown, mResponseModel stays null, and the check boxes
     * keep their layout labels.
     */
    private void callGetFeedBackQuestion()
    {
        String phoneNumberID = AppSharedPreferences.getInstance().getAppSharedPreferences( mContext, "SharedUserId");
        String getPolicyNo = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "POLICY_NO");

        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("module_flag", "LIFE_ASSIST");
        params.put("p_application", "ANDROID");
        params.put("p_user_id", phoneNumberID);
        params.put("p_policy_no", getPolicyNo);
        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            PostLoginAPIManager.getInstants().callGetFeedBack(mContext, params, this, 81);
        } else
        {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Matches each item's code ignoring case; unknown codes are skipped, and a repeated code
     * overwrites the earlier one, so the last match in list order wins. Codes 10001 to 10004 all
     * fill the first lead question, and 10005 fills the second, showing each with its radio group.
     */
    private void setValueToController()
    {
        if(mResponseModel!=null)
        {
            for(P_in_obj_1_it P_in_obj_1_its: mResponseModel)
            {
                if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1001"))
                {
                    chk1.setText(P_in_obj_1_its.getStringval2());
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1002"))
                {
                    chk2.setText(P_in_obj_1_its.getStringval2());
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1003"))
                {
                    chk3.setText(P_in_obj_1_its.getStringval2());
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1004"))
                {
                    chk4.setText(P_in_obj_1_its.getStringval2());
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1005"))
                {
                    chk5.setText(P_in_obj_1_its.getStringval2());
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1006"))
                {
                    mQuestion4 =P_in_obj_1_its.getStringval2();
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("1007"))
                {
                    mQuestion5 =P_in_obj_1_its.getStringval2();
                }

                // Lead generation questions
                if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("10001") ||
                        P_in_obj_1_its.getStringval1().equalsIgnoreCase("10002") ||
                        P_in_obj_1_its.getStringval1().equalsIgnoreCase("10003") ||
                        P_in_obj_1_its.getStringval1().equalsIgnoreCase("10004"))
                {
                    txtLeadGenQue1.setText(""+P_in_obj_1_its.getStringval2());
                    txtLeadGenQue1.setVisibility(View.VISIBLE);
                    rgQueOne.setVisibility(View.VISIBLE);
                }
                else if (P_in_obj_1_its.getStringval1().equalsIgnoreCase("10005"))
                {
                    txtLeadGenQue2.setText(""+P_in_obj_1_its.getStringval2());
                    txtLeadGenQue2.setVisibility(View.VISIBLE);
                    rgQueTwo.setVisibility(View.VISIBLE);
                }


            }
        }
    }
    /**
     * The delayed callLogout runs once after 2000 ms on the thread that called setTimer, which
     * here is the one delivering the save reply.
     */
    private void setTimer()
    {
        // Show the thank-you view briefly, then log out
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
             @Override
             public void run()
             {
                callLogout();

             }
     }, 2000);
    }

    /**
     * The static PostLoginBaseActivity.mIsDashboradPage flag picks the exit. On the dashboard the
     * logout service is called, and its reply clears the session. Elsewhere Logout_flag is stored
     * as "T" and the host activity is finished, with the token and user id left in place.
     */
    private void callLogout()
    {
        if(PostLoginBaseActivity.mIsDashboradPage)
        {
            callLogOutService();
        }
        else
        {
            AppSharedPreferences.getInstance().putAppSharedPreferences(mContext, "Logout_flag", "T");
            ((Activity) mContext).finish();
        }

    }

    /**
     * Sends the stored token alongside a body holding the user id and platform; the reply arrives
     * as id 26. Offline, an alert is shown and the dialog stays open.
     */
    public void callLogOutService()
    {

        String token = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
        DisplayDashboardRequestModel displayDashboardRequestModel = new DisplayDashboardRequestModel();
        displayDashboardRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
        displayDashboardRequestModel.setP_application("ANDROID");

        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            PostLoginAPIManager.getInstants().callLogOutService(mContext, displayDashboardRequestModel, token, this, 26);
        } else {

                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);

        }
    }

    /**
     * Lead-gen views, declared here and filled by initUILeadGen. Contact blocks 1 to 3 pair with
     * edtName, edtContactNo and edtEmail numbered 1 to 3.
     */
    LinearLayout ll_5star_leadgen,ll_lead_gen_contact,ll_lead_gen_contact_1,ll_lead_gen_contact_2,ll_lead_gen_contact_3;
    TextView txtLeadGenQue1,txtLeadGenQue2,txtLeadGenQue1Yes;
    RadioGroup rgQueOne,rgQueTwo;
    EditText edtName1,edtContactNo1,edtEmail1;
    EditText edtName2,edtContactNo2,edtEmail2;
    EditText edtName3,edtContactNo3,edtEmail3;
    Button btnAddOne,brnRemoveOne,btnAddTwo,brnRemoveTwo,brnRemoveThree;

    /**
     * Finds the lead-gen views and wires the add and remove buttons to onClick. Yes on question 1
     * reveals a follow-up text. Yes on question 2 reveals the contact section, which isValidData
     * and callLeadGenerateAPI both key on.
     */
    private void initUILeadGen() {

        ll_5star_leadgen =(LinearLayout)mView.findViewById(R.id.ll_5star_leadgen);
        ll_lead_gen_contact =(LinearLayout)mView.findViewById(R.id.ll_lead_gen_contact);
        ll_lead_gen_contact_1 =(LinearLayout)mView.findViewById(R.id.ll_lead_gen_contact_1);
        ll_lead_gen_contact_2 =(LinearLayout)mView.findViewById(R.id.ll_lead_gen_contact_2);
        ll_lead_gen_contact_3 =(LinearLayout)mView.findViewById(R.id.ll_lead_gen_contact_3);

        txtLeadGenQue1 =(TextView)mView.findViewById(R.id.txt_que_lead_1);
        txtLeadGenQue2 =(TextView)mView.findViewById(R.id.txt_que_lead_2);
        txtLeadGenQue1Yes =(TextView)mView.findViewById(R.id.txt_que_lead_1_yes);
        rgQueOne =(RadioGroup)mView.findViewById(R.id.rg_read_gen_1);
        rgQueTwo =(RadioGroup)mView.findViewById(R.id.rg_read_gen_2);

        edtName1 =(EditText)mView.findViewById(R.id.edt_reg_gen_name);
        edtContactNo1 =(EditText)mView.findViewById(R.id.edt_reg_gen_contact_number);
        edtEmail1 =(EditText)mView.findViewById(R.id.edt_reg_gen_email_id);

        edtName2 =(EditText)mView.findViewById(R.id.edt_reg_gen_name_2);
        edtContactNo2 =(EditText)mView.findViewById(R.id.edt_reg_gen_contact_number_2);
        edtEmail2 =(EditText)mView.findViewById(R.id.edt_reg_gen_email_id_2);

        edtName3 =(EditText)mView.findViewById(R.id.edt_reg_gen_name_3);
        edtContactNo3 =(EditText)mView.findViewById(R.id.edt_reg_gen_contact_number_3);
        edtEmail3 =(EditText)mView.findViewById(R.id.edt_reg_gen_email_id_3);

        btnAddOne =(Button) mView.findViewById(R.id.btn_add_1);
        brnRemoveOne =(Button) mView.findViewById(R.id.btn_remove_1);
        btnAddTwo =(Button) mView.findViewById(R.id.btn_add_2);
        brnRemoveTwo =(Button) mView.findViewById(R.id.btn_remove_2);
        brnRemoveThree =(Button) mView.findViewById(R.id.btn_remove_3);

        btnAddOne.setOnClickListener(this);
        brnRemoveOne.setOnClickListener(this);
        btnAddTwo.setOnClickListener(this);
        brnRemoveTwo.setOnClickListener(this);
        brnRemoveThree.setOnClickListener(this);

        rgQueOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId) {
                    case R.id.rb_yes_1:{txtLeadGenQue1Yes.setVisibility(View.VISIBLE);break;}
                    case R.id.rb_no_1:{txtLeadGenQue1Yes.setVisibility(View.GONE);break;}
                }
            }
        });

        rgQueTwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId) {
                    case R.id.rb_yes_2:{ll_lead_gen_contact.setVisibility(View.VISIBLE);break;}
                    case R.id.rb_no_2:{ll_lead_gen_contact.setVisibility(View.GONE);break;}
                }
            }
        });
    }
    /**
     * Checks run only while the lead-gen section and the contact container are both visible, so
     * answering No on question 2 passes with no checks. For example, with block 1 filled and block
     * 2 shown with an empty name, the result is false with the alert "Please enter name.", and
     * block 3 is never checked.
     */
    private boolean isValidData() {

        boolean isValid = true;
        // Each visible block of 1, 2 and 3 is validated in order, stopping at the first failure so
        // only one alert shows. Each block needs a name and a number, and an email only when
        // one is typed.
        if (ll_5star_leadgen.getVisibility()==View.VISIBLE
                && ll_lead_gen_contact.getVisibility()==View.VISIBLE
                && ll_lead_gen_contact_1.getVisibility()==View.VISIBLE) {
            if (edtName1.getText().toString().trim().length()==0){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter name.",mContext);
                isValid = false;
            }else if (edtContactNo1.getText().toString().trim().length()==0){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter contact no in contact details 1.",mContext);
                isValid = false;
            }else if (edtEmail1.getText().toString().trim().length()>0 && !Utility.isValidEmailID(edtEmail1.getText().toString())){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter valid email id.",mContext);
                isValid = false;
            }
        }
        if (isValid && ll_5star_leadgen.getVisibility()==View.VISIBLE
                && ll_lead_gen_contact.getVisibility()==View.VISIBLE
                && ll_lead_gen_contact_2.getVisibility()==View.VISIBLE) {
            if (edtName2.getText().toString().trim().length()==0){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter name.",mContext);
                isValid = false;
            }else if (edtContactNo2.getText().toString().trim().length()==0){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter contact no.",mContext);
                isValid = false;
            }else if (edtEmail2.getText().toString().trim().length()>0 && !Utility.isValidEmailID(edtEmail2.getText().toString())){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter valid email id..",mContext);
                isValid = false;
            }
        }
        if (isValid && ll_5star_leadgen.getVisibility()==View.VISIBLE
                && ll_lead_gen_contact.getVisibility()==View.VISIBLE
                && ll_lead_gen_contact_3.getVisibility()==View.VISIBLE) {
            if (edtName3.getText().toString().trim().length()==0){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter name.",mContext);
                isValid = false;
            }else if (edtContactNo3.getText().toString().trim().length()==0){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter contact no.",mContext);
                isValid = false;
            }else if (edtEmail3.getText().toString().trim().length()>0 && !Utility.isValidEmailID(edtEmail3.getText().toString())){
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter valid email id.",mContext);
                isValid = false;
            }
        }
        return isValid;
    }
    /**
     * The first row holds the policyholder's own details from preferences as PARENT_LEAD. Each
     * visible contact block then adds a CHILD_LEAD row with its trimmed name, number and email.
     * For example, with the contact section and block 2 shown, three rows are sent and Pflag is
     * "Y"; with No on question 2, one row is sent and Pflag is "N".
     */
    private void callLeadGenerateAPI(){

        String policyNo = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "POLICY_NO");
        String name = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "profile_name");
        String mob = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "ph_mobile");
        String email = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "ph_email");
        String dob = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "ph_dob");

        ArrayList<String20Model> arrayList = new ArrayList<>();

        // Unused slots are sent as empty strings. Slot 4 holds the policy number, 5 the name, 10
        // the mobile, 11 the email and 12 the value stored under ph_dob, which only the parent row
        // fills.
        String20Model model = new String20Model();
        model.setStringval1("");
        model.setStringval2("PARENT_LEAD");
        model.setStringval3("PARENT_LEAD");
        model.setStringval6("");
        model.setStringval7("");
        model.setStringval8("");
        model.setStringval9("");
        model.setStringval13("");
        model.setStringval14("");

        model.setStringval4(policyNo);
        model.setStringval5(name);
        model.setStringval10(mob);
        model.setStringval11(email);
        model.setStringval12(dob);
        arrayList.add(model);

        // The first child row depends on the contact container being shown, not on block 1's own
        // visibility.
        if (ll_lead_gen_contact.getVisibility()== View.VISIBLE){
            model = new String20Model();
            model.setStringval1("");
            model.setStringval2("CHILD_LEAD");
            model.setStringval3("CHILD_LEAD");
            model.setStringval4(policyNo);
            model.setStringval5(edtName1.getText().toString().trim());
            model.setStringval6("");
            model.setStringval7("");
            model.setStringval8("");
            model.setStringval9("");
            model.setStringval10(edtContactNo1.getText().toString().trim());
            model.setStringval11(edtEmail1.getText().toString().trim());
            model.setStringval12("");
            model.setStringval13("");
            model.setStringval14("");
            arrayList.add(model);
        }

        if (ll_lead_gen_contact_2.getVisibility()== View.VISIBLE){
            model = new String20Model();
            model.setStringval1("");
            model.setStringval2("CHILD_LEAD");
            model.setStringval3("CHILD_LEAD");
            model.setStringval4(policyNo);
            model.setStringval5(edtName2.getText().toString().trim());
            model.setStringval6("");
            model.setStringval7("");
            model.setStringval8("");
            model.setStringval9("");
            model.setStringval10(edtContactNo2.getText().toString().trim());
            model.setStringval11(edtEmail2.getText().toString().trim());
            model.setStringval12("");
            model.setStringval13("");
            model.setStringval14("");
            arrayList.add(model);
        }

        if (ll_lead_gen_contact_3.getVisibility()== View.VISIBLE){
            model = new String20Model();
            model.setStringval1("");
            model.setStringval2("CHILD_LEAD");
            model.setStringval3("CHILD_LEAD");
            model.setStringval4(policyNo);
            model.setStringval5(edtName3.getText().toString().trim());
            model.setStringval6("");
            model.setStringval7("");
            model.setStringval8("");
            model.setStringval9("");
            model.setStringval10(edtContactNo3.getText().toString().trim());
            model.setStringval11(edtEmail3.getText().toString().trim());
            model.setStringval12("");
            model.setStringval13("");
            model.setStringval14("");
            arrayList.add(model);
        }


        FeedBackLeadGen modelLeadGen = new FeedBackLeadGen();
        modelLeadGen.setPlead20List(arrayList);
        modelLeadGen.setPempNo("");
        modelLeadGen.setPmodule("LIFEASSIST_ANDROID");
        // The flag mirrors whether the contact section is showing, which is the same test that
        // decides the first child row.
        if (ll_lead_gen_contact.getVisibility()== View.VISIBLE){
            modelLeadGen.setPflag("Y");
        }else {
            modelLeadGen.setPflag("N");
        }

        // Offline, the lead request is skipped with no alert, unlike the other calls; online, its
        // reply arrives with id 83.
        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            PostLoginAPIManager.getInstants().callFeedBackLeadGen(mContext, modelLeadGen, this, 83);
        }
    }
}
