/*
 * Lists notifications read from local storage through Utility.getNotificationList, with a back
 * button that closes the activity. The fragment is handed to NotificationDetailsAdapter both as
 * item-click listener and as service callback. On a successful reply with code 44, it sets
 * notification_flag to "N" for the adapter's current notification key in the notification_details
 * table. It then rebuilds the list and shows the server message. A failed reply only shows the
 * message as an error.
 */
package bajaj.customer.screens.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.NotificationDetailsAdapter;
import bajaj.customer.screens.model.NotificationDetailsModel;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class NotificationDetailsFragment extends  BaseFragment implements NotificationDetailsAdapter.OnItemClickListener, View.OnClickListener, ServiceCallBack {

  View mView;
  Context mContext;
  Button btnBack;
  RecyclerView recyclerView;

  ArrayList<NotificationDetailsModel> mNotificationDetailsList = new ArrayList<>();
  List<String> mNotificationStringList = new ArrayList<>();

  /**
   * The context is kept for list loading and for the alerts shown from service replies.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  /**
   * The layout manager is set before setNotificationData attaches the adapter.
   */
  public void init() {
    mNotificationDetailsList.clear();
    recyclerView = mView.findViewById(R.id.recycler_view);
    btnBack = mView.findViewById(R.id.btn_back);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    btnBack.setOnClickListener(this);
    setNotificationData();
  }

@Override
public void onClick(View view) {
  switch (view.getId()){
    case R.id.btn_back:
      getActivity().finish();
      break;
  }
}

  @Override
  public void onItemClick(View view, int position) {

  }

  @Override
  public void onRequestComplete(Object serviceRes, int requestFrom) {
    RetroUtils.printResDetails(serviceRes);
    switch (requestFrom) {
      case 44:
        BaseResponseModel responseModel = (BaseResponseModel) serviceRes;
        if (responseModel.getErrorCode().equals("SUCCESS")) {
          // The database row is updated before the reload, so the rebuilt list shows the changed
          // flag.
          updateNotificationData();
          setNotificationData();
          AppDialogInfo.getDialog();
          AppDialogInfo.showAlertDialog(responseModel.getMessage(), mContext);
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(responseModel.getMessage(), mContext);
        }
        break;
    }
  }

  @Override
  public void onRequestCancel(String serviceResError, int requestFrom) {

  }

  @Override
  public void onError(String serviceResError, int requestFrom) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_notification_details, container, false);
    mNotificationDetailsList.clear();
    mNotificationStringList.clear();
    init();
    return mView;
  }

  /**
   * Each call replaces the list with a fresh one from Utility and attaches a new adapter. clear()
   * only empties the list being discarded.
   */
  public void setNotificationData(){
    mNotificationDetailsList.clear();
    mNotificationDetailsList = Utility.getNotificationList(mContext);
    NotificationDetailsAdapter adapter = new NotificationDetailsAdapter(getActivity(), mNotificationDetailsList, NotificationDetailsFragment.this, NotificationDetailsFragment.this);
    recyclerView.setAdapter(adapter);
  }

  public void updateNotificationData() {
    SQLiteDatabase getDB = Utility.getLocalDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("notification_flag", "N");
    // Only rows whose notification_key matches the key read from the adapter class's static
    // getNotificationKey are changed.
    getDB.update("notification_details", contentValues, "notification_key=?", new String[]{String.valueOf(NotificationDetailsAdapter.getNotificationKey())});
  }
}
