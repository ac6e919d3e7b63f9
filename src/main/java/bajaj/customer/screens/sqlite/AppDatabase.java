/*
 * The caller passes the name and version to the constructor. SQLiteOpenHelper runs onCreate when
 * the file is first opened and onUpgrade when the version passed in is higher than the stored one.
 * addDummyData opens the database for writing, which creates the file and tables if needed,
 * inserts one row and closes the database again.
 */
package bajaj.customer.screens.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local copy of the logged-in user's details, policies and notifications (database "babajdata").
 */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is text and no table has a key or constraint, so duplicate rows are
        // accepted.
        db.execSQL("create table personal_details (pd_user_title text, pd_first_name text, pd_last_name text, pd_mobile_number text, pd_email_id text, pd_dob text)");
        db.execSQL("create table policy_details (policy_number text, policy_dob text, policy_status text, product_id text, policy_type text, policy_number_fund_switch text)");
        db.execSQL("create table notification_details (notification_key text, notification_status text, notification_date text, notification_text text, notification_flag text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops all three tables before creating them again, so any stored rows are
        // lost rather than migrated.
        db.execSQL("drop table if exists personal_details");
        db.execSQL("drop table if exists policy_details");
        db.execSQL("drop table if exists notification_details");
        onCreate(db);
    }

    /** Creates the database file with its tables and one placeholder row. */
    public void addDummyData(String id) {
        // The first call to getWritableDatabase on a new file runs onCreate, so the tables exist
        // before the insert.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("policy_number", id);
        // Only policy_number is set; the other columns of the row stay null.
        db.insert("policy_details", null, cv);
        db.close();
    }
}
