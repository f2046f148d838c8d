/*
 * Keeps login and user details in one private SharedPreferences file. Instances made by the
 * constructor or by getInstance all read and write the same file, so a value saved through one is
 * seen by the others. Every write method opens a new editor, puts or removes keys and commits
 * synchronously; readers pull values with fixed defaults. logoutUser wipes the whole file, so
 * every stored value, not just the login flag, is gone afterwards.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Wraps the SharedPreferences file PREF_NAME ("NATS").
 */
public class SessionManager {
    public static final String ACCESSTOKEN = "accesstoken";
    public static final String KEY_AREAS_OF_INTREST = "areasofintrest";
    public static final String KEY_COUNT = "count";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_LOGIN_MODE = "loginMode";
    public static final String KEY_NAME = "name";
    public static final String KEY_PHONE = "phonenumber";
    public static final String KEY_ROLE = "keyrole";
    public static final String KEY_STUD_ID = "studentId";
    public static final String KEY_TOKEN = "token";
    /**
     * The constant names are crossed with their values: Notification is the key "fromNotification"
     * holding a boolean, while Notificationfrom is the key "Notification" holding a string.
     */
    public static final String Notification = "fromNotification";
    public static final String Notificationfrom = "Notification";
    public static final String PREF_NAME = "NATS";
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * Built from the context of the first getInstance call; later calls get this same object
     * whatever context they pass.
     */
    private static SessionManager mInstance;
    SharedPreferences.Editor editor;
    HashMap<String, String> user;
    Context _context;
    SharedPreferences pref;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public SessionManager(Context context) {
        this._context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
    }

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Sets the fromNotification flag to true. The token goes under ACCESSTOKEN, where
     * getUserDetails reads it.
     */
    public void createLoginSession(String name, String email, String token, String loginMode) {
        this.editor = this.pref.edit();
        this.editor.putBoolean(IS_LOGIN, true);
        this.editor.putBoolean(Notification, true);
        this.editor.putString(KEY_NAME, name);
        this.editor.putString(KEY_EMAIL, email);
        this.editor.putString(ACCESSTOKEN, token);
        this.editor.putString(KEY_LOGIN_MODE, loginMode);
        // commit writes to storage on the calling thread before returning.
        this.editor.commit();
    }

    /**
     * Unlike createLoginSession, this writes a phone number and leaves the access token and the
     * fromNotification flag as they were.
     */
    public void createLoginSessionNew(String name, String email, String loginMode, String phoneno) {
        this.editor = this.pref.edit();
        this.editor.putBoolean(IS_LOGIN, true);
        this.editor.putString(KEY_NAME, name);
        this.editor.putString(KEY_EMAIL, email);
        this.editor.putString(KEY_PHONE, phoneno);
        this.editor.putString(KEY_LOGIN_MODE, loginMode);
        this.editor.commit();
    }

    public void saveRole(String role) {
        this.editor = this.pref.edit();
        this.editor.putString(KEY_ROLE, role);
        this.editor.commit();
    }

    public void phoneno(String number) {
        this.editor = this.pref.edit();
        this.editor.putString(KEY_PHONE, number);
        this.editor.commit();
    }

    public void student_Id(String stud_id) {
        this.editor = this.pref.edit();
        this.editor.putString(KEY_STUD_ID, stud_id);
        this.editor.commit();
    }

    /**
     * The value goes under KEY_COUNT and is read back by getCount.
     */
    public void tokenSend(String count) {
        this.editor = this.pref.edit();
        this.editor.putString(KEY_COUNT, count);
        this.editor.commit();
    }

    /**
     * Despite its name this writes KEY_AREAS_OF_INTREST, the same key as save_areas; only saveRole
     * writes KEY_ROLE, which getRole() reads.
     */
    public void getRole(String role) {
        this.editor = this.pref.edit();
        this.editor.putString(KEY_AREAS_OF_INTREST, role);
        this.editor.commit();
    }

    public void save_areas(String role) {
        this.editor = this.pref.edit();
        this.editor.putString(KEY_AREAS_OF_INTREST, role);
        this.editor.commit();
    }

    /**
     * Returns a new map on each call. A missing name or email comes back as "0" and every other
     * missing entry as null; KEY_TOKEN and KEY_AREAS_OF_INTREST are not included.
     */
    public HashMap<String, String> getUserDetails() {
        this.user = new HashMap<>();
        this.user.put(KEY_NAME, this.pref.getString(KEY_NAME, "0"));
        this.user.put(KEY_EMAIL, this.pref.getString(KEY_EMAIL, "0"));
        this.user.put(KEY_LOGIN_MODE, this.pref.getString(KEY_LOGIN_MODE, null));
        this.user.put(ACCESSTOKEN, this.pref.getString(ACCESSTOKEN, null));
        this.user.put(KEY_ROLE, this.pref.getString(KEY_ROLE, null));
        this.user.put(KEY_PHONE, this.pref.getString(KEY_PHONE, null));
        this.user.put(Notificationfrom, this.pref.getString(Notificationfrom, null));
        this.user.put(KEY_STUD_ID, this.pref.getString(KEY_STUD_ID, null));
        return this.user;
    }

    public void logoutUser() {
        this.editor = this.pref.edit();
        this.editor.clear();
        this.editor.commit();
    }

    /**
     * False after logoutUser has cleared the file, or before any login session was created.
     */
    public boolean isLoggedIn() {
        return this.pref.getBoolean(IS_LOGIN, false);
    }

    public String savedAreas() {
        return this.pref.getString(KEY_AREAS_OF_INTREST, "");
    }

    public String getRole() {
        return this.pref.getString(KEY_ROLE, "");
    }

    public String getCount() {
        return this.pref.getString(KEY_COUNT, "");
    }

    /**
     * Removes the key named by the argument and the stored notification string; the
     * fromNotification boolean keeps its value.
     */
    public void createsavedata(String resume) {
        this.editor = this.pref.edit();
        this.editor.remove(resume);
        this.editor.remove(Notificationfrom);
        this.editor.commit();
    }

    /**
     * Saves the notification string and turns the fromNotification flag off, so isFromNotification
     * returns false afterwards.
     */
    public void fromNotification(String notification) {
        this.editor = this.pref.edit();
        this.editor.putString(Notificationfrom, notification);
        this.editor.putBoolean(Notification, false);
        this.editor.commit();
    }

    public boolean isFromNotification() {
        return this.pref.getBoolean(Notification, false);
    }

    public void resetFromNotificationValue() {
        this.editor = this.pref.edit();
        this.editor.putBoolean(Notification, false);
        this.editor.commit();
    }
}
