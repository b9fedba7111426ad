/*
 * Stores two string values in the app-private shared preferences file named by PREF_NAME, each
 * under its own key. Each setter writes with apply(), so the new value is in memory at once while
 * the disk write finishes in the background.
 */
package info.dalmedor.navvp.config;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREF_NAME = "navvp";
    private static final String KEY_FIRSTENCR_AFEN = "firstencr_afen";
    private static final String KEY_SECENCR_AFEN = "secencr_afen";
    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setfirstencr_afen(String value) {
        pref.edit().putString(KEY_FIRSTENCR_AFEN, value).apply();
    }

    public void setsecencr_afen(String value) {
        pref.edit().putString(KEY_SECENCR_AFEN, value).apply();
    }
}
