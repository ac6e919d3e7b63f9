/*
 * Static helpers for the Android screens: reading the user's policy, personal and notification
 * rows from the local SQLite database, building dropdown lists, formatting and splitting text,
 * checking input fields, mapping seekbar positions to labels and numbers, opening date pickers and
 * handling session, logout and file paths. Each database helper opens its own connection through
 * getLocalDatabase, walks a cursor from the first row, then closes both the cursor and the
 * database before returning. Most dropdown lists put a prompt string at index 0, so a real choice
 * starts at index 1. The only mutable shared state is lastClickTime, used by checkDoubleClick;
 * isDatabaseFound and getLocalDatabase must use the same database path.
 */
package bajaj.customer.screens.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LoginActivity;
import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.model.NotificationDetailsModel;

import com.microsoft.appcenter.analytics.Analytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static members and no constructor logic, so every helper is called on the class and
 * shares the one static lastClickTime.
 */
public class Utility {

    /**
     * Three-letter month names indexed from 0, the same numbering Calendar.MONTH uses, read by
     * getMontName.
     */
    static String months[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    static String months_number[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String TAG="Utility";
    /**
     * Static, so one value serves every screen that calls checkDoubleClick: a tap on one screen
     * also counts against a tap on another within the window.
     */
    private static long lastClickTime;

/**
 * Returns true when at least 1000 ms of elapsed real time have passed since the later of the
 * caller's own timestamp and the last call here. For taps at 0, 600 and 1300 ms, the tap at 600
 * gives false (600 < 1000) and the tap at 1300 also gives false, because the rejected tap moved
 * the reference to 600 and 1300 - 600 = 700.
 */
public static boolean checkDoubleClick(long mLastClickTime) {
    boolean value = false;
    final long SELECTION_TIME=1000;//milli sec for multi click within a sec
    if(SystemClock.elapsedRealtime() - Math.max(mLastClickTime, lastClickTime) < SELECTION_TIME){//clicked again within one second
        value=false;
    }
    else
    {
        value=true;
    }
    // Updated on every call, accepted or not, so steady tapping faster than once a second keeps
    // being rejected until a full second passes with no tap.
    lastClickTime=SystemClock.elapsedRealtime();//current elapsed real time
    return value;
}
/**
 * Turns an empty string into "0" and returns any other text as it is, so "" gives "0" and "15"
 * gives "15". A null argument throws NullPointerException at the equals call.
 */
public static String checkVauleNull(String value) {
    String s = "0";
    if (value.equals("")) {
        s = "0";
    } else {
        s = value;
    }
    return s;
}

    /**
     * Linear scan with String.equals, so the match is exact and case-sensitive, and the loop stops
     * at the first hit. An empty list gives false.
     */
    public static boolean contains(ArrayList<String> array, String v) {
        boolean result = false;

        for(String item : array){
            if(item.equals(v)){
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Produces a mask, not the digits: any non-empty input such as "12345" gives the single
     * character "*", and an empty input gives "".
     */
    public static String convertNumberInEncrypt(String value) {
        String encryptVauleNumber = "";
        char[] strNumber = value.toCharArray();
        if (strNumber.length > 0) {
            encryptVauleNumber = encryptVauleNumber + "" + "*";
        }
        return encryptVauleNumber;
    }
    /**
     * Resolves path against the external storage root and uses mkdirs, so missing parent folders
     * are created too. It returns false only when the folder did not exist and could not be
     * created; an existing folder gives true with no work done.
     */
    public static boolean createDirIfNotExists(String path) {
        boolean ret = true;
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                AppLogs.e("TravellerLog :: ", "Problem creating Image folder");
                ret = false;
            }
        }
        return ret;
    }
    /**
     * Returns the select-policy prompt followed by the numbers of non-group policies whose
     * policy_status is exactly "Active"; the comparison is case-sensitive, so "active" is left
     * out.
     */
    public static ArrayList<String> getActivePolicyNumberList(Context context) {
        ArrayList<String> policyNumberList = new ArrayList<>();
        policyNumberList.add(context.getResources().getString(R.string.select_policy));
        String policyNumber, policyStatus;
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from policy_details where policy_type NOT IN('GROUP')", null);
        cursor.moveToFirst();
        // The do-while reads the current row before calling moveToNext, so this count check is
        // what keeps an empty result from being read; with no rows only the prompt entry is
        // returned.
        if (cursor.getCount() != 0) {
            do {
                policyStatus = cursor.getString(cursor.getColumnIndex("policy_status"));
                if (policyStatus.equals("Active")) {
                    policyNumber = cursor.getString(cursor.getColumnIndex("policy_number"));
                    policyNumberList.add(policyNumber);
                }
            } while (cursor.moveToNext());
        } else {
            AppLogs.d("database_error", "Data Not Found");
        }
        // Both cursor and connection are closed here because getLocalDatabase opens a new
        // connection on every call; the list returned holds plain strings and needs neither
        // afterwards.
        cursor.close();
        database.close();
        return policyNumberList;
    }
    /**
     * Same query and prompt as getActivePolicyNumberList, but the row filter is a product id check
     * instead of a status check, so inactive policies with a listed product id are included.
     */
    public static ArrayList<String> getActivePolicyNumberListForCOE(Context context) {
        ArrayList<String> policyNumberList = new ArrayList<>();
        policyNumberList.add(context.getResources().getString(R.string.select_policy));
        String policyNumber;
        int productId;
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from policy_details where policy_type NOT IN('GROUP')", null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                productId = cursor.getInt(cursor.getColumnIndex("product_id"));
                // Only rows whose product_id is one of these ten fixed values are kept; adding or
                // removing a product means editing this condition.
                if (productId == 44 || productId ==45 || productId == 46 || productId == 47 || productId == 91 || productId == 269 || productId == 41 || productId == 42 || productId == 43 || productId == 37) {
                    policyNumber = cursor.getString(cursor.getColumnIndex("policy_number"));
                    policyNumberList.add(policyNumber);
                }
            } while (cursor.moveToNext());
        } else {
            AppLogs.d("database_error", "Data Not Found");
        }
        cursor.close();
        database.close();
        return policyNumberList;
    }
    /**
     * Returns the prompt followed by policy numbers from non-group rows that either pass the
     * status test below or have policy_number_fund_switch set to "Yes".
     */
    public static ArrayList<String> getActivePolicyNumberListFundSwitch(Context context) {
        ArrayList<String> policyNumberList = new ArrayList<>();
        policyNumberList.add(context.getResources().getString(R.string.select_policy));
        String policyNumber, policyStatus, policyGroupOrIndividual, policyNumberFundSwitch;
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from policy_details where policy_type NOT IN('GROUP') ", null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                policyStatus = cursor.getString(cursor.getColumnIndex("policy_status"));
                policyGroupOrIndividual = cursor.getString(cursor.getColumnIndex("policy_status"));
                policyNumberFundSwitch = cursor.getString(cursor.getColumnIndex("policy_number_fund_switch"));
                // Both policyStatus and policyGroupOrIndividual come from the policy_status
                // column, so the first half holds for a status of "Active". A "Yes" in the
                // fund-switch column adds the row whatever its status. A null in either column
                // throws at equals.
                if ((policyStatus.equals("Active") && !policyGroupOrIndividual.equals("GROUP")) || policyNumberFundSwitch.equals("Yes")) {
                    policyNumber = cursor.getString(cursor.getColumnIndex("policy_number"));
                    policyNumberList.add(policyNumber);
                }
            } while (cursor.moveToNext());
        } else {
            AppLogs.d("database_error", "Data Not Found");
        }
        cursor.close();
        database.close();
        return policyNumberList;
    }

    /**
     * Builds the fund dropdown for a new fund row: the prompt, then every fund from fundList not
     * already chosen in any spinner of layoutList and not equal to fundName. Fund order follows
     * fundList.
     */
    public static ArrayList<String> getAddNewFundNameList(Context context , ArrayList<NewFundsModel> fundList , String fundName,ArrayList<LinearLayout> layoutList){
        ArrayList<String> newFundList = new ArrayList<>();
        ArrayList<String> spinnnerFundList = new ArrayList<>();
        ArrayList<String> currentSpinnerList = getFundNameFromLayoutList(layoutList);
        newFundList.add(context.getResources().getString(R.string.select_fund));
        for(int i=0 ; i<fundList.size() ; i++) {
              // The already-chosen test is case-sensitive through contains, while the fundName
              // test below ignores case, so a name differing only in case from a spinner value
              // still appears.
              if(!contains(currentSpinnerList,fundList.get(i).getStringval1())) {
                  if(!fundList.get(i).getStringval1().equalsIgnoreCase(fundName))
                  newFundList.add(fundList.get(i).getStringval1());
              }
        }
        return newFundList;
    }

    /**
     * This method used to get age
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getAge(int year, int month, int day) {
        // Both calendars start at the current instant; set only changes year, month and day, so
        // dob keeps today's time of day and only date fields decide the result.
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // Calendar months are 0-based here, with 0 for January. The age drops by one when the
        // birthday has not yet come this year, comparing the month and then the day of the month.
        dob.set(year, month, day);
        // Example with month as a 0-based index: today is month 2 day 10, the birth is month 3 day
        // 5, 34 years earlier. The year difference 34 drops to 33 because month 2 comes before
        // month 3.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        // Returned as text, for example "33", so callers that compare ages must parse it.
        return String.valueOf(age);
    }

    /**
     * This method returns the current date in dd-mmm-yyyy format.
     *
     * @return currentDate
     */
    public static String getCurrentDate() {
        // The month abbreviation follows the device's default locale because no Locale is passed
        // to SimpleDateFormat, so on an English locale the output looks like "05-Mar-" followed by
        // the four-digit year.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        return df.format(c.getTime());
    }

    /**
     * This method returns the current date in dd/MM/yyyy format.
     *
     * @return currentDate
     */
    public static String getCurrentDatenewFormat() {
        // Day and month are zero-padded to two digits, the same dd/MM/yyyy layout
        // getDifferenceInDay parses.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(c.getTime());
    }
    /**
     * This method used to get dob from database
     * @return
     */
    public static String getDOB(Context context) {

        // Every row of personal_details is visited and dob is overwritten each time, so the last
        // row's pd_dob wins; with no rows the result is "".
        String dob="";
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from personal_details", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                dob= cursor.getString(cursor.getColumnIndex("pd_dob"));

            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return dob;
    }

    /**
     * This method return int value of day name
     * @param name
     * @return
     */
    public static int getDayNumber(String name) {

        // Names are matched ignoring case; any name that matches none of the seven, including an
        // empty string, yields Calendar.SUNDAY (1).
        int val = Calendar.SUNDAY;
        if (name.equalsIgnoreCase("Sunday")) {
            val = Calendar.SUNDAY;
        } else if (name.equalsIgnoreCase("Monday")) {
            val = Calendar.MONDAY;
        } else if (name.equalsIgnoreCase("Tuesday")) {
            val = Calendar.TUESDAY;
        } else if (name.equalsIgnoreCase("Wednesday")) {
            val = Calendar.WEDNESDAY;
        } else if (name.equalsIgnoreCase("Thursday")) {
            val = Calendar.THURSDAY;
        } else if (name.equalsIgnoreCase("Friday")) {
            val = Calendar.FRIDAY;
        } else if (name.equalsIgnoreCase("Saturday")) {
            val = Calendar.SATURDAY;
        }

        return val;
    }

    /**
     * This method get the difference in days
     * @param strFupDate
     * @return
     */
    public static int getDifferenceInDay(String strFupDate) {

        // Counts whole days from today to strFupDate, both in dd/MM/yyyy. A later date gives a
        // positive number, an earlier date a negative one, and today gives 0.
        int elapsedDays = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            AppLogs.v(Utility.class.getSimpleName(),"strFupDate : "+strFupDate);

            Date fupDate = sdf.parse(strFupDate);

            Calendar calendar = Calendar.getInstance();
            String compareStringDate = sdf.format(calendar.getTime());
            // Formatting today and parsing it back drops the time of day, so both dates sit at
            // midnight and the difference is a multiple of a day in most cases.
            Date compareDate = sdf.parse(compareStringDate);
            AppLogs.v(Utility.class.getSimpleName(), "sdf.format(calendar.getTime()) : " + sdf.format(calendar.getTime()));

            long different = fupDate.getTime() - compareDate.getTime();

            AppLogs.v(Utility.class.getSimpleName(), "different : " + different);

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;


            // A date five days after today gives 5 * 86,400,000 ms and therefore 5. The cast
            // truncates toward zero, so a difference short of a full day counts as 0.
            elapsedDays = (int) (different / daysInMilli);
            AppLogs.v(Utility.class.getSimpleName(), "elapsedDays : " + elapsedDays);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return elapsedDays;
    }


    /**
     * This method used to get the email id from local database
     * @return
     */
    public static String getEmilIdFromDatabase()
    {
        // Reads pd_email_id from every row of personal_details, keeping the last one; an empty
        // table gives "".
        String emilid="";
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from personal_details", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                emilid=cursor.getString(cursor.getColumnIndex("pd_email_id"));

            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return emilid;
    }

    /**
     * This method used to get the ExistingFundList
     * @param context
     * @return
     */
    public static ArrayList<ExistingFundModel> getExistingFundList(Context context , ArrayList<ExistingFundModel> existingFundList){
        // Keeps, in their original order, the same model objects whose stringval6 is not the text
        // "0"; nothing is copied.
        ArrayList<ExistingFundModel> newFundList = new ArrayList<>();
        for(int i=0 ; i<existingFundList.size() ; i++)
            if(!existingFundList.get(i).getStringval6().toString().equals("0"))
            newFundList.add(existingFundList.get(i));

        return newFundList;
    }

    /**
     * This method used to get the ExistingFundName List list
     * @param context
     * @return
     */
    public static ArrayList<String> getExistingFundNameList(Context context , ArrayList<ExistingFundModel> existingFundList){
        // Uses the same stringval6 test as getExistingFundList, so entry i + 1 here is the name of
        // entry i there, with the prompt at index 0.
        ArrayList<String> newFundList = new ArrayList<>();
        newFundList.add(context.getResources().getString(R.string.select_fund));
        for(int i=0 ; i<existingFundList.size() ; i++)
            if(!existingFundList.get(i).getStringval6().toString().equals("0"))
            {
                newFundList.add(existingFundList.get(i).getStringval1());
            }
        return newFundList;
    }

    /**
     * This method used to get the path of file with name
     * @param fileName
     * @return
     */
    public static String getFilePath(String fileName) {
        // The pattern puts seconds, minutes, hours, day, month and two-digit year in that order,
        // so two calls within the same second produce the same name.
        SimpleDateFormat stf_file = new SimpleDateFormat("ssmmHHddMMyy");
        String strFileName = "file_" + stf_file.format(new Date()) + ".pdf";

        // getPathOfFolder also creates the folder, so the returned path points into an existing
        // directory when creation succeeds.
        File file = getPathOfFolder(fileName);
        strFileName = file.getAbsolutePath() + "/" + strFileName;

        Log.v(TAG,"filePath :"+strFileName);

        return strFileName;
    }

    /**
     * This method used to get the fraquency List for frquency dropdown
     * @return
     */
    public static ArrayList<String> getFraquencyList() {
        // The prompt sits at index 0; "Monthly" and "Weekly" are the same strings
        // getTransferDayList and showStoppingDateCalendar compare against.
        ArrayList<String> periodList = new ArrayList<>();
        periodList.add("Select Transfer Frequency");
        periodList.add("Monthly");
        periodList.add("Weekly");
        return periodList;
    }

    /**
     * This method used to get the int freaquencyValuye and return the freaquency name
     * @param freaquencyValue
     * @return
     */
    public static String getFrequencyName(String freaquencyValue) {

        String frequencyName = "";

        // Blank text counts as 0, which matches no case and returns ""; text that is not an
        // integer makes Integer.parseInt throw NumberFormatException.
        int freequenctInt = (!freaquencyValue.trim().equals("")) ? Integer.parseInt(freaquencyValue) : 0;
        // Payments per year map to a name: 1 gives "Yearly", 2 "Half Yearly", 4 "Quarterly", 12
        // "Monthly"; getFrequencyNumber goes the other way.
        switch (freequenctInt) {

            case 1:
                frequencyName = "Yearly";
                break;
            case 2:
                frequencyName = "Half Yearly";
                break;
            case 4:
                frequencyName = "Quarterly";
                break;
            case 12:
                frequencyName = "Monthly";
                break;
        }
        return frequencyName;
    }

    /**
     * This method returns the frequency number of payment frequency.
     *
     * @param frequency .
     * @return the frequency of payment.
     */
    public static String getFrequencyNumber(String frequency) {

        // Two steps: the name picks an index from 0 to 3, then the switch turns that index into
        // payments per year. "Quarterly" gives index 2 and then "4".
        int iThisackageDetails = 0;

        // Matching is exact and case-sensitive; a name that matches none keeps the starting index
        // 0 and so returns "1", the same as "Yearly".
        if (frequency.equals("Yearly")) {
            iThisackageDetails = 0;
        } else if (frequency.equals("Half Yearly")) {
            iThisackageDetails = 1;
        } else if (frequency.equals("Quarterly")) {
            iThisackageDetails = 2;
        } else if (frequency.equals("Monthly")) {
            iThisackageDetails = 3;
        }

        switch (iThisackageDetails) {
            case 0:
                return Integer.toString(1);
            case 1:
                return Integer.toString(2);
            case 2:
                return Integer.toString(4);
            case 3:
                return Integer.toString(12);
            default:
                return Integer.toString(0);
        }
    }

    /**
     * Reads the selected item of the sp_new_fund spinner inside each layout, in layout order. Each
     * layout must contain that spinner with a selection, or the lookup or toString fails.
     */
    public static ArrayList<String> getFundNameFromLayoutList(ArrayList<LinearLayout> fundLayoutList){
        ArrayList<String> fundNameList = new ArrayList<>();
        for(int i=0 ; i<fundLayoutList.size() ; i++){
            Spinner sp_new =fundLayoutList.get(i).findViewById(R.id.sp_new_fund);
            fundNameList.add(sp_new.getSelectedItem().toString());
        }
        return fundNameList;
    }

    /**
     * Reads the raw text of each row's edt_apportionment field, in the same order as
     * getFundNameFromLayoutList, so index i of both lists describes one row. Empty fields give ""
     * and nothing is parsed here.
     */
    public static ArrayList<String> getFundPercentFromLayoutList(ArrayList<LinearLayout> fundLayoutList){
        ArrayList<String> fundPercentList = new ArrayList<>();
        for(int i=0 ; i<fundLayoutList.size() ; i++){
            EditText edt_apportionment =fundLayoutList.get(i).findViewById(R.id.edt_apportionment);
            fundPercentList.add(edt_apportionment.getText().toString());
        }
        return fundPercentList;
    }

    /**
     * This method used to get the duration list for the fund performance dropdown
     * @return
     */
    public static ArrayList<String> getFundPerformanceDusrationList() {
        // Unlike most lists here it has no prompt entry, so index 0 is already a real choice.
        ArrayList<String> duarionList = new ArrayList<>();
        duarionList.add("3 Months");
        duarionList.add("6 Months");
        duarionList.add("1 Year");
        return duarionList;
    }

    /**
     * Unlike getPolicyNumberList this query has no policy_type filter, so group and individual
     * policy numbers are all listed after the prompt.
     */
    public static ArrayList<String> getGroupPolicyNumberList(Context context) {
        ArrayList<String> policyNumberList = new ArrayList<>();
        policyNumberList.add(context.getResources().getString(R.string.select_policy));
        String policyNumber;

        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from policy_details", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                policyNumber = cursor.getString(cursor.getColumnIndex("policy_number"));
                policyNumberList.add(policyNumber);
            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return policyNumberList;
    }

    /**
     * This method used to get the local database
     * @return
     */
    public static SQLiteDatabase getLocalDatabase() {
        // Opens the app's database file at a fixed path on every call, in read-write mode
        // (OPEN_READWRITE). isDatabaseFound checks the same path, so both must change together.
        return SQLiteDatabase.openDatabase("/data/data/bajaj.customer.screens/databases/" + "babajdata", null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * This method used to get the mobile number
     * @return
     */
    public static String getMobileNumberFromDatabase()
    {
        // Reads pd_mobile_number from every row of personal_details, keeping the last one; an
        // empty table gives "".
        String mobileNumber="";
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from personal_details", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                mobileNumber= cursor.getString(cursor.getColumnIndex("pd_mobile_number"));

            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return mobileNumber;
    }

    /**
     * The index is 0-based like Calendar.MONTH: 0 gives "Jan", 11 gives "Dec", and anything
     * outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    public static String getMontName(int i) {
        return months[i];
    }

    public static String getNewFileName(){
        // Same time-based name as getFilePath but without a folder or extension, so the caller
        // adds both.
        SimpleDateFormat stf_file = new SimpleDateFormat("ssmmHHddMMyy");
        return "file_" + stf_file.format(new Date());
    }

    /**
     * This method used to get the fund names
     * @param context
     * @return
     */
    public static ArrayList<String> getNewFundNameList(Context context, ArrayList<NewFundsModel> newFundsModelsList) {
        // Lists the prompt and then every fund name in model order, with no filtering, unlike
        // getAddNewFundNameList and getRemoveNewFundNameList.
        ArrayList<String> schemeNameList = new ArrayList<>();
        schemeNameList.add(context.getResources().getString(R.string.select_fund));
        for (int i=0 ; i<newFundsModelsList.size() ; i++)
        {
            String fundName = newFundsModelsList.get(i).getStringval1();
            schemeNameList.add(fundName);
        }


        return schemeNameList;
    }

    public static String getNotificationData(NotificationDetailsModel model,int pos){
        // Position 1 to 40 selects stringval1 to stringval40; any other position, including 0,
        // returns "". getNotificationList(model) walks positions 1 to 40 through this switch.
        switch (pos){
            case 1:return model.getStringval1();
            case 2:return model.getStringval2();
            case 3:return model.getStringval3();
            case 4:return model.getStringval4();
            case 5:return model.getStringval5();
            case 6:return model.getStringval6();
            case 7:return model.getStringval7();
            case 8:return model.getStringval8();
            case 9:return model.getStringval9();
            case 10:return model.getStringval10();
            case 11:return model.getStringval11();
            case 12:return model.getStringval12();
            case 13:return model.getStringval13();
            case 14:return model.getStringval14();
            case 15:return model.getStringval15();
            case 16:return model.getStringval16();
            case 17:return model.getStringval17();
            case 18:return model.getStringval18();
            case 19:return model.getStringval19();
            case 20:return model.getStringval20();
            case 21:return model.getStringval21();
            case 22:return model.getStringval22();
            case 23:return model.getStringval23();
            case 24:return model.getStringval24();
            case 25:return model.getStringval25();
            case 26:return model.getStringval26();
            case 27:return model.getStringval27();
            case 28:return model.getStringval28();
            case 29:return model.getStringval29();
            case 30:return model.getStringval30();
            case 31:return model.getStringval31();
            case 32:return model.getStringval32();
            case 33:return model.getStringval33();
            case 34:return model.getStringval34();
            case 35:return model.getStringval35();
            case 36:return model.getStringval36();
            case 37:return model.getStringval37();
            case 38:return model.getStringval38();
            case 39:return model.getStringval39();
            case 40:return model.getStringval40();
            default:return "";
        }
    }

    /**
     * Builds one model per notification_details row, in cursor order; an empty table gives an
     * empty list with no prompt entry.
     */
    public static ArrayList<NotificationDetailsModel> getNotificationList(Context context) {
        ArrayList<NotificationDetailsModel> notificationDetailsList = new ArrayList<>();
        String notificationKey,notificationStatus,notificationDate,notificationText,notificationFlag;
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from notification_details", null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                // A fresh model for each row keeps list entries independent; reusing one object
                // would leave every entry pointing at the last row.
                NotificationDetailsModel notificationDetail = new NotificationDetailsModel();

                notificationKey = cursor.getString(cursor.getColumnIndex("notification_key"));
                notificationDetail.setStringval1(notificationKey);
                notificationStatus= cursor.getString(cursor.getColumnIndex("notification_status"));
                notificationDetail.setStringval2(notificationStatus);
                notificationDate= cursor.getString(cursor.getColumnIndex("notification_date"));
                notificationDetail.setStringval3(notificationDate);
                notificationText = cursor.getString(cursor.getColumnIndex("notification_text"));
                notificationDetail.setStringval4(notificationText);
                notificationFlag = cursor.getString(cursor.getColumnIndex("notification_flag"));
                // The flag goes into stringval40, not stringval5; readers of these models must
                // look for it there, while stringval1 to stringval4 hold key, status, date and
                // text.
                notificationDetail.setStringval40(notificationFlag);
                notificationDetailsList.add(notificationDetail);
            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return notificationDetailsList;
    }

    /**
     * This method returns the number. If it is less than 10 then and 0 before number.
     *
     * @param number .
     * @return the number.
     */
    public static String getNumber(int number) {
        // Zero-pads values below 10 to two characters: 7 gives "07", 12 gives "12".
        // getTransferDayList uses this for its "01" to "28" entries.
        String strNumber = String.valueOf(number);
        if (number < 10) {
            strNumber = "0" + number;
        }
        return strNumber;
    }

    /**
     * This method formats a numeric string as an amount with grouping separators
     * @param AnnualPremiumRedirectionStr
     * @return
     */
    public static String getNumberToAmount(String AnnualPremiumRedirectionStr) {
        // The text must parse as a double; non-numeric text throws NumberFormatException, while an
        // empty string formats as "0".
        if (!AnnualPremiumRedirectionStr.equals("")) {
            double annualPremiumRedirection = Double.parseDouble(AnnualPremiumRedirectionStr);
            // DecimalFormat groups by the interval after the last comma, here three digits, so
            // 1234567 becomes "1,234,567". With no decimal places, fractions are rounded
            // half-even, so 12.5 gives "12" and 13.5 gives "14".
            DecimalFormat formatter = new DecimalFormat("#,##,###");
            return formatter.format(annualPremiumRedirection);
        } else {
            double annualPremiumRedirection = Double.parseDouble("0");
            DecimalFormat formatter = new DecimalFormat("#,##,###");
            return formatter.format(annualPremiumRedirection);
        }
    }

    /**
     * This method used tp get the file path of folder
     * @param fileName
     * @return
     */
    public static File getPathOfFolder(String fileName) {
        // Builds two levels under the external storage root: a fixed app folder and then fileName
        // inside it.
        String path = Environment.getExternalStorageDirectory().toString();
        // The parent is made first because mkdir creates a single level only; the boolean results
        // are ignored, so the File is returned even when creation fails.
        new File(path, "Bajaj Allianz").mkdir();
        String pathNew = Environment.getExternalStorageDirectory().toString() + "/" + "Bajaj Allianz";
        File file = new File(pathNew, fileName);
        file.mkdir();
        return file;
    }

    /**
     * This method used to get the list of policy dates of birth from the local database
     * @param context
     * @return
     */
    public static List<String> getPolicyDOBList(Context context) {

        // Index 0 holds an empty string in the slot other lists here give to a prompt, followed by
        // policy_dob of every policy_details row with no filter.
        ArrayList<String> policyDOBList = new ArrayList<>();
        policyDOBList.add("");
        String policyNumber;

        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from policy_details ", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                policyNumber = cursor.getString(cursor.getColumnIndex("policy_dob"));
                policyDOBList.add(policyNumber);
            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return policyDOBList;
    }

    /**
     * This method used to get the non-group policy numbers
     * @param context
     * @return
     */
    public static ArrayList<String> getPolicyNumberList(Context context) {
        // Returns the prompt and every non-group policy number, whatever its status;
        // getActivePolicyNumberList adds the "Active" check on top of the same query.
        ArrayList<String> policyNumberList = new ArrayList<>();
        policyNumberList.add(context.getResources().getString(R.string.select_policy));
        String policyNumber;

        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from policy_details where policy_type NOT IN('GROUP')", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                policyNumber = cursor.getString(cursor.getColumnIndex("policy_number"));
                policyNumberList.add(policyNumber);
            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
        return policyNumberList;
    }

    /**
     * This method used to and return prelogin menu list
     * @param context
     */
    public static String[] getPreLoginMenuList(Context context) {
        // Labels come straight from the nav_drawer_labels array resource, so order and count are
        // set there, not in code.
        return context.getResources().getStringArray(R.array.nav_drawer_labels);
    }


    /**
     * Returns the prompt and every fund name except fundName, compared ignoring case. Unlike
     * getAddNewFundNameList it does not look at the fund rows already on screen.
     */
    public static ArrayList<String> getRemoveNewFundNameList(Context context , ArrayList<NewFundsModel> fundList , String fundName){
        ArrayList<String> newFundList = new ArrayList<>();
        newFundList.add(context.getResources().getString(R.string.select_fund));
        for(int i=0 ; i<fundList.size() ; i++) {
            if(!fundList.get(i).getStringval1().equalsIgnoreCase(fundName))
            newFundList.add(fundList.get(i).getStringval1());
        }
        return newFundList;
    }
    /**
     * This method used to put the values in array by separating the string using comma as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringByComma(String sString) {
        // String.split drops trailing empty strings, so "a,,b," gives ["a", "", "b"]; an empty
        // input gives a one-element array holding "".
        return sString.split(",");
    }

    /**
     * This method used to put the values in array by separating the string using dot as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringByDot(String sString) {
        // The backslashes are needed because split takes a regular expression and a bare dot
        // matches any character; "12.50" gives ["12", "50"].
        return sString.split("\\.");
    }

    /**
     * This method used to put the values in array by separating the string using forward slashes as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringByForwardSlashes(String sString) {
        // "a/b/c" gives ["a", "b", "c"]; a trailing slash adds no empty last element.
        return sString.split("/");
    }

    /**
     * This method used to put the values in array by separating the string using Is as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringByIS(String sString) {
        // Splits on the lowercase letters "is" wherever they occur, inside words too: "Your OTP is
        // 42" gives ["Your OTP ", " 42"], and "This is" gives ["Th", " "] after trailing empties
        // are dropped.
        return sString.split("is");
    }

    /**
     * This method used to put the values in array by separating the string using minus as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringByMinus(String sString)

    {
        // "A-B-C" gives ["A", "B", "C"]; a leading minus produces an empty first element.
        return sString.split("-");
    }

    /**
     * This method used to put the values in array by separating the string using space as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringBySpace(String sString) {
        // Any run of whitespace is one separator, so "a   b" gives ["a", "b"], but leading
        // whitespace still produces an empty first element.
        return sString.split("\\s+");
    }

    /**
     * This method used to put the values in array by separating the string using Tilde as separator
     * @param sString
     * @return
     */
    public static String[] getSeperateStringByTilde(String sString) {
        // "x~y~z" gives ["x", "y", "z"].
        return sString.split("~");
    }

    /**
     * This method returns the system date and time in yyyy-MM-dd HH:mm:ss format.
     *
     * @return sysDate
     */
    public static String getSysDateTime() {
        // HH is the 24-hour clock; trackAnalytic sends this text as the event time.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(c.getTime());
    }
    /**
     * Same as getFundPercentFromLayoutList but reads the edt_apportionment_top_fund field, so it
     * suits layouts built with that id instead.
     */
    public static ArrayList<String> getTopUpFundPercentFromLayoutList(ArrayList<LinearLayout> fundLayoutList){
        ArrayList<String> fundPercentList = new ArrayList<>();
        for(int i=0 ; i<fundLayoutList.size() ; i++){
            EditText edt_apportionment =fundLayoutList.get(i).findViewById(R.id.edt_apportionment_top_fund);
            fundPercentList.add(edt_apportionment.getText().toString());
        }
        return fundPercentList;
    }

    /**
     * This method used to get the day list
     * @param fraquencyType
     * @return
     */
    public static ArrayList<String> getTransferDayList(String fraquencyType) {
        // The argument is compared ignoring case with the two values from getFraquencyList; any
        // other value, including the prompt text, gives an empty list.
        ArrayList<String> dayList = new ArrayList<>();
        if (fraquencyType.equalsIgnoreCase("Monthly")) {
            dayList.add("Select Transfer Date");
            // Days stop at 28, a day every month has, and each is zero-padded so
            // showStoppingDateCalendar can parse it back as an integer.
            for (int i = 1; i <= 28; i++) {
                String day = getNumber(i);
                dayList.add(day);
            }
        } else if (fraquencyType.equalsIgnoreCase("Weekly")) {
            // Weekday names match those getDayNumber recognises, so a chosen entry can go straight
            // into showStoppingDateCalendar.
            dayList.add("Select Transfer Day");
            dayList.add("Monday");
            dayList.add("Tuesday");
            dayList.add("Wednesday");
            dayList.add("Thursday");
            dayList.add("Friday");
        }

        return dayList;
    }

    /**
     * This method used to get the user clients dtails from the databse
     * @param context
     * @param type
     * @return
     */
    public static String  getUserDetails(Context context, int type){
       // Type 0 to 4 picks title, first name, last name, email id or mobile number from
       // personal_details; any other type, or an empty table, returns "".
       String result="";
        SQLiteDatabase database = Utility.getLocalDatabase();
        Cursor cursor = database.rawQuery("select * from personal_details", null);

        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                // The switch runs for every row and overwrites result, so with several rows the
                // last row's value is returned.
                switch (type)
                {
                    case 0:result=cursor.getString(cursor.getColumnIndex("pd_user_title"));
                        break;
                    case 1:result=cursor.getString(cursor.getColumnIndex("pd_first_name"));
                        break;
                    case 2:result=cursor.getString(cursor.getColumnIndex("pd_last_name"));
                        break;
                    case 3:result=cursor.getString(cursor.getColumnIndex("pd_email_id"));
                        break;
                    case 4:result=cursor.getString(cursor.getColumnIndex("pd_mobile_number"));
                        break;
                }
            } while (cursor.moveToNext());

        } else {
            AppLogs.d("database_error", "Data Not Found");

        }
        cursor.close();
        database.close();
return result;
    }
    /**
     * This method get app version name from the package manager
     */
    public static String getVersionName(Context context) {
        // Reads versionName of this app's own package; if the lookup fails, the stack trace is
        // printed and "" is returned.
        String version = "";
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * This method used to get Years List
     * @param selectYear
     * @return
     */
    public static ArrayList<String> getYearsList(String selectYear) {
        // Returns selectYear as the first entry, then the current span, then every older span down
        // to "2000 - 2001". In a late week with year Y, that is "Y - Y+1", "Y-1 - Y", and so on
        // down.
        ArrayList<String> yearList = new ArrayList<>();
        ArrayList<String> yearListNew = new ArrayList<>();
        yearList.add(selectYear);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        String selectedOption;
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        selectedOption = (year - 1) + " - " + year;
        // After week 3 of the calendar year, or in December, the current span is year - (year + 1),
        // and the loop below produces every older span. In weeks 1 to 3 outside December the
        // current span is (year - 1) - year, which the loop would also produce, so the check at 970
        // leaves it out to avoid a duplicate.
        if (weekOfYear > 3 || cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
            selectedOption = year + " - " + (year + 1);
            yearList.add(selectedOption);
        } else {
            selectedOption = (year - 1) + " - " + year;
            yearList.add(selectedOption);
        }
        int j = year;
        // The loop always starts from the current year, so the list grows by one span each year
        // while its oldest entry stays fixed.
        while (j >= 2001) {
            String yearStr = (j - 1) + " - " + j;
            if (!yearStr.equalsIgnoreCase(selectedOption)) {
                yearList.add(yearStr);
            }
            AppLogs.v("Utility", "Years : " + yearStr);
            j--;
        }
        return yearList;
    }

    /**
     * Only the upper-cased model name is returned; the manufacturer is read just for the log line.
     */
    public static String getmodelName() {
        String deviceName = "";
        String deviceMan = "";
        deviceName = Build.MODEL;
        deviceName = deviceName.toUpperCase();
        deviceMan = Build.MANUFACTURER;
        deviceMan = deviceMan.toUpperCase();
        AppLogs.e("DETAILS", "deviceName --" + deviceName + "  deviceMan---" + deviceMan);
        return deviceName;
    }

    /**
     * Checks the same file that getLocalDatabase opens. openDatabase with OPEN_READWRITE alone
     * does not create a file and throws if it is missing, so callers check here first.
     */
    public static boolean isDatabaseFound() {
        File file = new File("/data/data/bajaj.customer.screens/databases/" + "babajdata");
        return file.exists();
    }

    /**
     * A session counts as valid only when both the stored user id and login token are non-empty;
     * logOut writes "" to both, so this returns false after logout.
     */
    public static boolean isSessionValid(Context context) {
        String userID = AppSharedPreferences.getInstance().getAppSharedPreferences(context, "SharedUserId");
        String loginTokenKey = AppSharedPreferences.getInstance().getAppSharedPreferences(context, "SharedLoginTokenKey");
        return userID.length() > 0 && loginTokenKey.length() > 0;
    }

    /**
     * This method used to validate aadhaar number
     * @param
     * @return
     */
    public static boolean isValidAadhaarNumber(String aadhaarNo)
    {
        // The whole string must be exactly 12 ASCII digits, with no spaces; only then is the
        // checksum test in AadhaarCardAlgorithm run, and its answer is returned.
        boolean isValid = false;
        isValid=Pattern.compile("\\d{12}").matcher(aadhaarNo).matches();
        if(isValid)
        {
            return AadhaarCardAlgorithm.validateVerhoeff(aadhaarNo);

        }
        return isValid;
    }

    /**
     * This method used to check whether email id valid or not
     * @param
     * @return
     */
    public static boolean isValidEmailID(String emailId)
    {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(emailId);
        return matcher.matches();
    }

    public static boolean isValidNumber(String number){
        // Null gives false; otherwise one or more ASCII digits with no sign, space or decimal
        // point, of any length.
        return number != null && number.matches("[0-9]+");
    }

    /**
     * This method used to validate if the otp is valid or not
     * @param
     * @return
     */
    public static boolean isValidOTP(String stringValue) {
        // Only the trimmed length is checked, so any six characters pass; whether they are digits
        // is left to the caller.
        if (stringValue.trim().length() != 6) {
            return false;
        }
        return true;
    }

    /**
     * This method used to validate pancard number
     * @param
     * @return
     */
    public static boolean isValidPancardNumber(String panNo)
    {
        // Whole-string match of five uppercase letters, four digits and one uppercase letter;
        // lowercase letters or surrounding spaces make it fail.
        Pattern pat = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher match = pat.matcher(panNo);
        return match.matches();
    }

    /**
     * This method used to check whether password valid or not
     * @param
     * @return
     */
    public static boolean isValidPassword(String password)
    {

        // Only length is checked: 7 to 14 characters inclusive pass, whatever the characters are.
        if (password.length()<7 || password.length()>14)
            return false;
        else
            return true;
    }

    /**
     * This method used to check whether phone number valid or not
     * @param
     * @return
     */
    public static boolean isValidPhoneNumber(String phoneNumber)
    {
        // The trimmed text must be exactly 10 characters long; the characters themselves are not
        // checked.
        if (phoneNumber.trim().length() != 10)
            return false;
        else
            return true;
    }

    /**
     * This method used to validate pincode
     * @param
     * @return
     */
    public static boolean isValidPincodeNumber(String stringValue)
    {
        // The trimmed text must be exactly 6 characters long; the characters themselves are not
        // checked.
        if (stringValue.trim().length() != 6)
            return false;
        else
            return true;
    }

    /**
     * This method used to validate the policy number.
     * @param
     * @return
     */
    public static boolean isValidPolicyNumber(String stringValue)
    {
        // Two rules: the trimmed text is 10 characters long, and the text starts with "0"; for
        // example "0123456789" passes and "1234567890" fails.
        if (stringValue.trim().length() != 10)
        {
            return false;
        } else
        {
            if (stringValue.startsWith("0"))
            {
              return true;
            } else
                return false;
        }
    }

    /**
     * This method used to logout
     * @param context
     */
    public static void logOut(Context context) {
        // Clearing the token and user id before leaving makes isSessionValid false for any screen
        // that checks it afterwards.
        AppSharedPreferences.getInstance().putAppSharedPreferences(context, "SharedLoginTokenKey", "");
        AppSharedPreferences.getInstance().putAppSharedPreferences(context, "SharedUserId", "");
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the task and makes the login screen the entry
        // point. finish() then closes the caller, so context must be an Activity or the cast throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public static final String md5(String s){
        try{
        //hex-encoded MD5 digest of the input
            MessageDigest digest=MessageDigest.getInstance("MD5");
            // String.getBytes uses the platform default charset, so non-ASCII input hashes
            // according to that encoding.
            digest.update(s.getBytes());
            byte messageDigest[]=digest.digest();
        StringBuilder hexstring=new StringBuilder();
        for(byte aMessageDigest:messageDigest){
            // Masking with 0xFF keeps the byte unsigned; the loop then pads to two digits, so byte
            // 0x0A becomes "0a" and the result is always 32 lowercase hex characters.
            String h=Integer.toHexString(0xFF&aMessageDigest);
            while(h.length()<2){
                h="0"+h;
            }
            hexstring.append(h);
        }
            return hexstring.toString();
        }
        catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return "";
    }

    //Create File
    public static File newdownloadFile(String name){
        // The target folder is a fixed app folder inside the public Downloads directory; mkdirs
        // makes any missing parents.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/Bajaj Allianz/");
        file.mkdirs();
        File imageFile = new File(file,name);
        try {
            // createNewFile leaves an existing file untouched; on IOException the stack trace is
            // printed and the File is still returned, so callers cannot tell whether it exists.
            imageFile.createNewFile();
        }catch (IOException ex){
           ex.printStackTrace();
        }
return imageFile;
    }
    public static void redirectToPlayStore(Context context) {
        // Tries the store app's market scheme first; if no app handles it,
        // ActivityNotFoundException switches to the web page for the same package id.
        final String appPackageName = context.getPackageName();
        AppLogs.v("Tag","appPackageName : "+appPackageName);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * This method set the text of tearm on seekbarto fulfill the graph.
     *
     * @param pos .
     * @param txtView .
     */
    public static void setPolicyTearmSeekbarValue(int pos, TextView txtView) {
        // Position 0 shows "10Yrs" and positions 1 to 16 show 15 to 30 years, that is position +
        // 14. Other positions leave the text as it was. getPolicyTearmSeekbarValue returns the
        // matching numbers, so both switches must change together.
        switch (pos) {
            case 0:
                txtView.setText("10Yrs");
                break;
            case 1:
                txtView.setText("15 Years");
                break;
            case 2:
                txtView.setText("16 Years");
                break;
            case 3:
                txtView.setText("17 Years");
                break;
            case 4:
                txtView.setText("18 Years");
                break;
            case 5:
                txtView.setText("19 Years");
                break;
            case 6:
                txtView.setText("20 Years");
                break;
            case 7:
                txtView.setText("21 Years");
                break;
            case 8:
                txtView.setText("22 Years");
                break;
            case 9:
                txtView.setText("23 Years");
                break;
            case 10:
                txtView.setText("24 Years");
                break;
            case 11:
                txtView.setText("25 Years");
                break;
            case 12:
                txtView.setText("26 Years");
                break;
            case 13:
                txtView.setText("27 Years");
                break;
            case 14:
                txtView.setText("28 Years");
                break;
            case 15:
                txtView.setText("29 Years");
                break;
            case 16:
                txtView.setText("30 Years");
                break;
            default:
                break;
        }
    }

    /**
     * This method set the text of tearm on seekbarto fulfill the graph.
     *
     * @param pos .
     * @param txtView .
     */
    public static void setPolicyTearmSeekbarValueTeamPlan(int pos, TextView txtView) {
        // Position 0 shows "50 lac" and each later step adds half a crore, up to "10 Cr." at
        // position 19; position 3 gives "2 Cr.". getPolicyTearmSeekbarValueTeamPlan returns the
        // matching amount, (position + 1) * 5,000,000.
        switch (pos) {
            case 0:
                txtView.setText("50 lac");
                break;
            case 1:
                txtView.setText("1 Cr.");
                break;
            case 2:
                txtView.setText("1.5 Cr.");
                break;
            case 3:
                txtView.setText("2 Cr.");
                break;
            case 4:
                txtView.setText("2.5 Cr.");
                break;
            case 5:
                txtView.setText("3 Cr.");
                break;
            case 6:
                txtView.setText("3.5 Cr.");
                break;
            case 7:
                txtView.setText("4 Cr.");
                break;
            case 8:
                txtView.setText("4.5 Cr.");
                break;
            case 9:
                txtView.setText("5 Cr.");
                break;
            case 10:
                txtView.setText("5.5 Cr.");
                break;
            case 11:
                txtView.setText("6 Cr.");
                break;
            case 12:
                txtView.setText("6.5 Cr.");
                break;
            case 13:
                txtView.setText("7 Cr.");
                break;
            case 14:
                txtView.setText("7.5 Cr.");
                break;
            case 15:
                txtView.setText("8 Cr.");
                break;
            case 16:
                txtView.setText("8.5 Cr.");
                break;
            case 17:
                txtView.setText("9 Cr.");
                break;
            case 18:
                txtView.setText("9.5 Cr.");
                break;
            case 19:
                txtView.setText("10 Cr.");
                break;
            default:
                break;
        }
    }

    /**
     * This method set the text of tearm on seekbarto fulfill the graph.
     *
     * @param pos .
     * @param txtView .
     */
    public static void setPolicyTearmSeekbarValueTermPlan(int pos, TextView txtView) {
        // Same labels as setPolicyTearmSeekbarValue for positions 0 to 16, extended to position 26
        // at "40 Years", still position + 14 after position 0. Pairs with
        // getPolicyTearmSeekbarValueTermPlan.
        switch (pos) {
            case 0:
                txtView.setText("10Yrs");
                break;
            case 1:
                txtView.setText("15 Years");
                break;
            case 2:
                txtView.setText("16 Years");
                break;
            case 3:
                txtView.setText("17 Years");
                break;
            case 4:
                txtView.setText("18 Years");
                break;
            case 5:
                txtView.setText("19 Years");
                break;
            case 6:
                txtView.setText("20 Years");
                break;
            case 7:
                txtView.setText("21 Years");
                break;
            case 8:
                txtView.setText("22 Years");
                break;
            case 9:
                txtView.setText("23 Years");
                break;
            case 10:
                txtView.setText("24 Years");
                break;
            case 11:
                txtView.setText("25 Years");
                break;
            case 12:
                txtView.setText("26 Years");
                break;
            case 13:
                txtView.setText("27 Years");
                break;
            case 14:
                txtView.setText("28 Years");
                break;
            case 15:
                txtView.setText("29 Years");
                break;
            case 16:
                txtView.setText("30 Years");
                break;
            case 17:
                txtView.setText("31 Years");
                break;
            case 18:
                txtView.setText("32 Years");
                break;
            case 19:
                txtView.setText("33 Years");
                break;
            case 20:
                txtView.setText("34 Years");
                break;
            case 21:
                txtView.setText("35 Years");
                break;
            case 22:
                txtView.setText("36 Years");
                break;
            case 23:
                txtView.setText("37 Years");
                break;
            case 24:
                txtView.setText("38 Years");
                break;
            case 25:
                txtView.setText("39 Years");
                break;
            case 26:
                txtView.setText("40 Years");
                break;
            default:
                break;
        }
    }

    /**
     * This method set the text of tearm on seekbarto fulfill the graph.
     *
     * @param pos .
     * @param txtView .
     */
    public static void setPremiumSeekbarValueFive(int pos, TextView txtView) {
        // Position n shows n + 5 years, from "5 Yrs" at 0 to "30 Years" at 25; other positions
        // leave the text unchanged.
        switch (pos) {
            case 0:
                txtView.setText("5 Yrs");
                break;
            case 1:
                txtView.setText("6 Years");
                break;
            case 2:
                txtView.setText("7 Years");
                break;
            case 3:
                txtView.setText("8 Years");
                break;
            case 4:
                txtView.setText("9 Years");
                break;
            case 5:
                txtView.setText("10 Years");
                break;
            case 6:
                txtView.setText("11 Years");
                break;
            case 7:
                txtView.setText("12 Years");
                break;
            case 8:
                txtView.setText("13 Years");
                break;
            case 9:
                txtView.setText("14 Years");
                break;
            case 10:
                txtView.setText("15 Years");
                break;
            case 11:
                txtView.setText("16 Years");
                break;
            case 12:
                txtView.setText("17 Years");
                break;
            case 13:
                txtView.setText("18 Years");
                break;
            case 14:
                txtView.setText("19 Years");
                break;
            case 15:
                txtView.setText("20 Years");
                break;
            case 16:
                txtView.setText("21 Years");
                break;
            case 17:
                txtView.setText("22 Years");
                break;
            case 18:
                txtView.setText("23 Years");
                break;
            case 19:
                txtView.setText("24 Years");
                break;
            case 20:
                txtView.setText("25 Years");
                break;
            case 21:
                txtView.setText("26 Years");
                break;
            case 22:
                txtView.setText("27 Years");
                break;
            case 23:
                txtView.setText("28 Years");
                break;
            case 24:
                txtView.setText("29 Years");
                break;
            case 25:
                txtView.setText("30 Years");
                break;
            default:
                break;
        }
    }

    /**
     * Position n shows n + 7 years, from "7 Yrs" at 0 to "30 Years" at 23; other positions leave
     * the text unchanged.
     */
    public static void setPremiumSeekbarValueSeven(int pos, TextView txtView) {
        switch (pos) {
            case 0:
                txtView.setText("7 Yrs");
                break;
            case 1:
                txtView.setText("8 Years");
                break;
            case 2:
                txtView.setText("9 Years");
                break;
            case 3:
                txtView.setText("10 Years");
                break;
            case 4:
                txtView.setText("11 Years");
                break;
            case 5:
                txtView.setText("12 Years");
                break;
            case 6:
                txtView.setText("13 Years");
                break;
            case 7:
                txtView.setText("14 Years");
                break;
            case 8:
                txtView.setText("15 Years");
                break;
            case 9:
                txtView.setText("16 Years");
                break;
            case 10:
                txtView.setText("17 Years");
                break;
            case 11:
                txtView.setText("18 Years");
                break;
            case 12:
                txtView.setText("19 Years");
                break;
            case 13:
                txtView.setText("20 Years");
                break;
            case 14:
                txtView.setText("21 Years");
                break;
            case 15:
                txtView.setText("22 Years");
                break;
            case 16:
                txtView.setText("23 Years");
                break;
            case 17:
                txtView.setText("24 Years");
                break;
            case 18:
                txtView.setText("25 Years");
                break;
            case 19:
                txtView.setText("26 Years");
                break;
            case 20:
                txtView.setText("27 Years");
                break;
            case 21:
                txtView.setText("28 Years");
                break;
            case 22:
                txtView.setText("29 Years");
                break;
            case 23:
                txtView.setText("30 Years");
                break;
            default:
                break;
        }
    }


    /**
     * This method used to set the status bar color
     * @param window
     * @param color
     */
    public static void setStatusBarColor(Window window, int color) {
        // Below API 21 the call does nothing and the status bar keeps its theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw the system bar backgrounds itself, with this flag, for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * This method used to set the text with top  secreat font
     * @param mContext
     * @param tv
     */
    public static void setTopSecretStampFont(Context mContext,TextView tv){
        // The font file must exist at this path under the app's assets; the typeface is loaded
        // again on every call.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Top-Secret-Stamp.ttf");
        tv.setTypeface(tf);
    }

    /**
     * This method used for show calander starting at the current date
     * @param mContext
     * @param mDatePickerDialog
     * @param message
     * @param maxDateTo
     */
    public static void showCalendar(Activity mContext, DatePickerDialog.OnDateSetListener mDatePickerDialog, String message, String maxDateTo) {

        Calendar mCurrentCalendar = Calendar.getInstance();
        int nYear = mCurrentCalendar.get(Calendar.YEAR);
        int nMonth = mCurrentCalendar.get(Calendar.MONTH);
        int nDay = mCurrentCalendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens at today's date. showCalendarFull makes the same calls but leaves out
        // setMaxDate.
        DatePickerDialog vDatePickerDialog = DatePickerDialog
                .newInstance(mDatePickerDialog, nYear, nMonth, nDay);
        vDatePickerDialog.setThemeDark(false);
        vDatePickerDialog.vibrate(true);
        // A maximum of today disables every future date, so only today and earlier can be picked.
        vDatePickerDialog.setMaxDate(mCurrentCalendar);

        // The cast needs mContext to be a FragmentActivity; message is used only as the fragment
        // tag.
        vDatePickerDialog.show(((androidx.fragment.app.FragmentActivity) mContext).getSupportFragmentManager(), message);
    }

    /**
     * This method shows calendar starting at the current date without a date limit
     * @param mContext
     * @param mDatePickerDialog
     * @param message
     * @param maxDateTo
     */
    public static void showCalendarFull(Activity mContext, DatePickerDialog.OnDateSetListener mDatePickerDialog, String message, String maxDateTo) {

        Calendar mCurrentCalendar = Calendar.getInstance();
        int nYear = mCurrentCalendar.get(Calendar.YEAR);
        int nMonth = mCurrentCalendar.get(Calendar.MONTH);
        int nDay = mCurrentCalendar.get(Calendar.DAY_OF_MONTH);

        // With no minimum or maximum set, any date the picker offers can be chosen.
        DatePickerDialog vDatePickerDialog = DatePickerDialog.newInstance(mDatePickerDialog, nYear, nMonth, nDay);
        vDatePickerDialog.setThemeDark(false);
        vDatePickerDialog.vibrate(true);

        vDatePickerDialog.show(((androidx.fragment.app.FragmentActivity) mContext).getSupportFragmentManager(), message);
    }

    /**
     * Opens a picker whose first allowed date lies after the next transfer day. For "Monthly",
     * selectedDay must be a number such as "05"; otherwise it is a weekday name. The offset is
     * built as text and parsed back to a day count.
     */
    public static void showStoppingDateCalendar(Activity mContext, DatePickerDialog.OnDateSetListener mDatePickerDialog, String frequencyType,String message, String selectedDay) {

        Calendar mCurrentCalendar = Calendar.getInstance();
        AppLogs.v("Utility","before paramCalendar "+mCurrentCalendar.getTime());
        int dayNumber = mCurrentCalendar.get(Calendar.DAY_OF_MONTH);
        int currentWeekDay = mCurrentCalendar.get(Calendar.DAY_OF_WEEK);
        int noOfDayInMonth = mCurrentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String dayValueStr="";
        AppLogs.v("Utility","currentDay "+dayNumber);
        AppLogs.v("Utility","currentWeek "+currentWeekDay);
        AppLogs.v("Utility","noOfDayInMonth "+noOfDayInMonth);
        // Any other frequencyType, including the prompt text, goes to the weekly branch.
        if(frequencyType.equalsIgnoreCase("Monthly")){
            int dayValue = Integer.parseInt(selectedDay);
            AppLogs.v("Utility","if frequencyDay1 "+dayValue);
            // If the chosen day is today or later this month the offset is the gap: today the
            // 10th, chosen 15, gives 5.
            if(dayValue>=dayNumber) {
                dayValueStr = (dayValue-dayNumber)+"";
            }
            else {
                // An earlier day adds the rest of this month: today the 10th in a 30-day month,
                // chosen 5, gives 5 + 20 = 25.
                dayValueStr = (dayValue + (noOfDayInMonth - dayNumber))+"";
            }
            AppLogs.v("Utility","if dayValueStr "+dayValueStr);
        }else{

            // Day of week: 1 Sunday, 2 Monday, 3 Tuesday, 4 Wednesday, 5 Thursday, 6 Friday, 7 Saturday
            int dayValue = Utility.getDayNumber(selectedDay);
            // currentWeekDay and dayValue both use Calendar.DAY_OF_WEEK numbering, with Sunday as 1.
            // On a Thursday (5) with Monday (2) chosen, this branch gives 7 - 5 + 2 = 4.
            if(currentWeekDay>dayValue){
                int value = 7-currentWeekDay ;
                dayValueStr = (value + dayValue)+"";
                AppLogs.v("Utility","else if dayValueStr "+dayValueStr);
            }else{
                // A Friday on or after today gets two extra days: on a Tuesday (3), Friday (6)
                // gives 3 + 2 = 5. Other weekdays get the plain gap, so Monday (2) to Wednesday
                // (4) gives 2.
                if(dayValue==Calendar.FRIDAY){
                    int value = dayValue-currentWeekDay;
                    dayValueStr = (value + 2)+"";
                }else{
                    dayValueStr = (dayValue-currentWeekDay)+"";
                }
                AppLogs.v("Utility","else if else dayValueStr "+dayValueStr);
            }

        }
        // One more day is added in every branch, so the examples above move 6, 26 and 3 days ahead
        // of today.
        mCurrentCalendar.add(Calendar.DAY_OF_YEAR,Integer.parseInt(dayValueStr)+1);
        AppLogs.v("Utility","after paramCalendar "+mCurrentCalendar.getTime());
        int nYear = mCurrentCalendar.get(Calendar.YEAR);
        int nMonth = mCurrentCalendar.get(Calendar.MONTH);
        int nDay = mCurrentCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog vDatePickerDialog = DatePickerDialog.newInstance(mDatePickerDialog, nYear, nMonth, nDay);
        vDatePickerDialog.setThemeDark(false);
        vDatePickerDialog.vibrate(true);
        // The computed day is both the picker's opening date and its minimum, so no earlier date
        // can be chosen.
        vDatePickerDialog.setMinDate(mCurrentCalendar);

        // frequencyType, not message, becomes the fragment tag.
        vDatePickerDialog.show(((androidx.fragment.app.FragmentActivity) mContext).getSupportFragmentManager(), frequencyType);
    }

    /**
     * This method implent trackAnalytic
     * @param context
     * @param properties
     */
        public static void trackAnalytic(Context context, String[] properties) {

        // properties must hold at least two entries: index 0 is both the event name and "Page
        // Name", and index 1 is sent as "Policy No"; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String pagename=properties[0];
        Map<String, String> prop = new HashMap<String, String>();
        prop.put("Page Name", pagename);
        prop.put("DateTime", getSysDateTime());
        prop.put("Policy No", properties[1]);
        Analytics.trackEvent(pagename,prop);

    }

    /**
     * This methiod used  to return date
     * @param dtStart
     * @return
     */
    public static Date yyyy(String dtStart) {
        // Both formats are "MM-yyyy", so the result is the first day of that month at midnight in
        // the default time zone.
        SimpleDateFormat  sourceDateFormat = new SimpleDateFormat("MM-yyyy");
        SimpleDateFormat  targetDateFormat = new SimpleDateFormat("MM-yyyy");
        if (dtStart.trim().length()!=0)
        {
          Date date;
            try {
              date = sourceDateFormat.parse(dtStart);
               String newDateString = targetDateFormat.format(date);
          Log.v(TAG,newDateString);
               // Formatting and parsing again drops nothing here, since both formats match; the
               // returned Date carries only month and year.
               return targetDateFormat.parse(newDateString);

          } catch (ParseException e) {
              e.printStackTrace();
            }
        }

        // Reached for blank input and for text that fails to parse, so callers must handle null.
        return null;
    }
    /**
     * Collects stringval1 to stringval40 in that order through getNotificationData, skipping
     * values that are "" or "N"; a null field throws at equals.
     */
    public static List<String> getNotificationList(NotificationDetailsModel model) {
        List<String> notificationDetails = new ArrayList<>();
        notificationDetails.clear();
        for (int i=0 ; i<40 ;i++)
        {
            String status = Utility.getNotificationData(model,i+1);
            if(!status.equals("") && !status.equals("N"))
            {
                notificationDetails.add(status);
            }


        }


        return notificationDetails;
    }

    /**
     * This method set the value of seekbarto fulfill the graph.
     *
     * @param pos .
     */
    public static int getPolicyTearmSeekbarValue(int pos) {

        // Position 0 gives 10 and positions 1 to 16 give position + 14, matching the labels of
        // setPolicyTearmSeekbarValue. Any other position is returned as is, so 20 gives 20.
        switch (pos) {
            case 0:
                return 10;
            case 1:
                return 15;
            case 2:
                return 16;
            case 3:
                return 17;
            case 4:
                return 18;
            case 5:
                return 19;
            case 6:
                return 20;
            case 7:
                return 21;
            case 8:
                return 22;
            case 9:
                return 23;
            case 10:
                return 24;
            case 11:
                return 25;
            case 12:
                return 26;
            case 13:
                return 27;
            case 14:
                return 28;
            case 15:
                return 29;
            case 16:
                return 30;
            default:
                return pos;
        }
    }

    /**
     * This method set the value of seekbarto fulfill the graph.
     *
     * @param pos .
     */
    public static int getPolicyTearmSeekbarValueTeamPlan(int pos) {

        // Returns (position + 1) * 5,000,000 for positions 0 to 19, so position 3 gives
        // 20,000,000; the largest, 100,000,000, fits in an int. Other positions are returned as
        // is.
        switch (pos) {
            case 0:
                return 5000000;
            case 1:
                return 10000000;
            case 2:
                return 15000000;
            case 3:
                return 20000000;
            case 4:
                return 25000000;
            case 5:
                return 30000000;
            case 6:
                return 35000000;
            case 7:
                return 40000000;
            case 8:
                return 45000000;
            case 9:
                return 50000000;
            case 10:
                return 55000000;
            case 11:
                return 60000000;
            case 12:
                return 65000000;
            case 13:
                return 70000000;
            case 14:
                return 75000000;
            case 15:
                return 80000000;
            case 16:
                return 85000000;
            case 17:
                return 90000000;
            case 18:
                return 95000000;
            case 19:
                return 100000000;

            default:
                return pos;
        }
    }
    /**
     * This method set the value of seekbarto fulfill the graph.
     *
     * @param pos .
     */
    public static int getPolicyTearmSeekbarValueTermPlan(int pos) {

        // Position 0 gives 10 and positions 1 to 26 give position + 14, up to 40, matching
        // setPolicyTearmSeekbarValueTermPlan; other positions are returned as is.
        switch (pos) {
            case 0:
                return 10;
            case 1:
                return 15;
            case 2:
                return 16;
            case 3:
                return 17;
            case 4:
                return 18;
            case 5:
                return 19;
            case 6:
                return 20;
            case 7:
                return 21;
            case 8:
                return 22;
            case 9:
                return 23;
            case 10:
                return 24;
            case 11:
                return 25;
            case 12:
                return 26;
            case 13:
                return 27;
            case 14:
                return 28;
            case 15:
                return 29;
            case 16:
                return 30;
            case 17:
                return 31;
            case 18:
                return 32;
            case 19:
                return 33;
            case 20:
                return 34;
            case 21:
                return 35;
            case 22:
                return 36;
            case 23:
                return 37;
            case 24:
                return 38;
            case 25:
                return 39;
            case 26:
                return 40;
            default:
                return pos;
        }
    }
}
