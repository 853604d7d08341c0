/*
 * Reads and writes the user's settings in a private SharedPreferences file, using one editor for
 * all writes. Two stored values need extra handling on read: the token goes through
 * AppInfo.decode, and the user info is Base64 text of a Java-serialized UserInfo.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.zallalio.bean.UserInfo;

import common.AppInfo;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Locale;

public final class UserPreferences {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public UserPreferences(Context context) {
        this.context = context;

        this.prefs = context.getSharedPreferences("zallalio_wallet", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public String getLanguage(){
        String lan = this.prefs.getString("language", "");
        // With no stored language, the device default is saved, so later calls keep returning it
        // even if the device language changes.
        if(TextUtils.isEmpty(lan)){
            lan = Locale.getDefault().getLanguage();
            saveString("language", lan);
        }
        return lan;
    }



    public String getToken() {
        String token = this.prefs.getString("token", "");
        if (!TextUtils.isEmpty(token)){
            // Only a non-empty value is decoded; a null or empty decode result is returned as "".
            token = AppInfo.decode(token);
        }
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public UserInfo getUserInfo() {
        String userInfo = this.prefs.getString("user_info", "");
        // A missing entry is an empty string, which decodes to no bytes; the ObjectInputStream
        // then fails and null is returned.
        ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(userInfo.getBytes(), Base64.DEFAULT));
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            return (UserInfo) ois.readObject();
        } catch (Exception e) {
            // Any read failure, including a stored object that is not a UserInfo, gives null.
            return null;
        }
    }

    public void saveString(String key, String str) {
        this.editor.putString(key, str);
        // commit writes synchronously; its boolean result is ignored.
        this.editor.commit();
    }

}
