/*
 * Produces a device nickname and caches it in a private preferences file so later calls return the
 * same value. On a cache miss it tries the part before @ of the first Google account's name, then
 * falls back to the device model with a fixed suffix. Separately, two instance methods use
 * BBSharedPreferenceDAO under a fixed key to store and read a boolean flag recording that the user
 * selected an email.
 */
package br.com.bb.android.reactnative.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import br.com.bb.android.util.BBSharedPreferenceDAO;
import br.com.bb.android.util.StringUtil;
import br.com.bb.android.util.log.BBLog;

import java.io.IOException;

public class DeviceNicknameManager {

    private static final String TAG = DeviceNicknameManager.class.getSimpleName();
    public static boolean userHasGivenAccountPermission = false;

    /**
     * The returned value is never empty. If the account lookup throws, for example without
     * permission, the fallback name is saved. The value saved in finally is the same one
     * returned, so later calls return the same name.
     */
    public static String getDeviceNickname(Context context) {

        String nick = "";

        try {
            SharedPreferences prefs = context.getSharedPreferences("$$.bb.deviceNickname", Context.MODE_PRIVATE);

            nick = prefs.getString("$$.bb.deviceNickname", "");

            // Only a missing or empty cached value triggers the account lookup.
            if (StringUtil.isEmptyString(nick)) {
                nick = getAccount(context);
                // An empty account result is not saved here; the finally block supplies the
                // fallback and saves it.
                if (!StringUtil.isEmptyString(nick)) {
                    saveNicknameOnSharedPreferences(context, nick);
                }
            }
        } catch (Exception e) {

            // nick is non-empty here only if an account name was read and saving it threw; in that
            // case the name is kept as it is.
            if (StringUtil.isEmptyString(nick)) {
                nick = generateRandomNickname();
                saveNicknameOnSharedPreferences(context, nick);
            }

            BBLog.i(TAG, "" + e.getMessage());

        } finally {

            // Also covers the case where no account was found and nothing threw.
            if (StringUtil.isEmptyString(nick)) {
                nick = generateRandomNickname();
                saveNicknameOnSharedPreferences(context, nick);
            }
        }
        return nick;
    }

    public boolean checkUserSelectedEmail(Context context) {
        boolean userHasSelectedEmail = false;

        try {
            Boolean result = new BBSharedPreferenceDAO<Boolean>()
                    .restoreAsObject(context, USER_EMAIL_AUTHORIZATION_SHARED_PREFERENCE_NAME, Boolean.class);
            // A stored null or no stored value leaves the default of false. An IOException from
            // the DAO is also treated as false.
            if (result != null) userHasSelectedEmail = result;
        } catch (IOException ignored) {
        }

        return userHasSelectedEmail;
    }

    private static String getAccount(Context context) {
        String nick = "";

        // Only accounts of type com.google are read. getDeviceNickname catches any exception
        // thrown by this lookup.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");

        if (accounts != null && accounts.length > 0) {
            nick = getAccountStart(accounts);
        }

        return nick;
    }

    private static String getAccountStart(Account[] accounts) {
        String nick;
        Account account = accounts[0];
        nick = account.name;

        if (nick.contains("@")) {
            String[] portions = nick.split("@");
            int size = portions.length;

            if (size > 1) {
                nick = portions[0];
            } else {
                nick = "";
            }

        }
        return nick;
    }

    public static void saveNicknameOnSharedPreferences(Context context, String nick) {
        SharedPreferences prefs = context.getSharedPreferences("$$.bb.deviceNickname", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("$$.bb.deviceNickname", nick);
        // commit writes synchronously, so the nickname is stored before getDeviceNickname returns.
        editor.commit();
    }

    /**
     * Built from the device model and a fixed suffix, so it gives the same value on every call for
     * a given device.
     */
    public static String generateRandomNickname() {

        return Build.MODEL + " Ourocard";
    }

    public void saveUserSelectedEmail(Context context) {
        try {
            // Only true is ever stored; this class has no method that stores false.
            new BBSharedPreferenceDAO<Boolean>().save(context, true, USER_EMAIL_AUTHORIZATION_SHARED_PREFERENCE_NAME);
        } catch (IOException e) {
            BBLog.e("RequestUserToSelectEmail", "Nao foi possivel salvar a informacao");
        }
    }

    /**
     * This is an instance field, so only the instance methods can use it as the DAO key.
     */
    private final String USER_EMAIL_AUTHORIZATION_SHARED_PREFERENCE_NAME = "user email authorization";
}
