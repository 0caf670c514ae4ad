/*
 * Stores string values and a first-login flag in the given SharedPreferences; writes use apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.mibeza.data.repository;

import android.content.SharedPreferences;

public final class PreferenceStore {
   public final SharedPreferences prefs;

   public PreferenceStore(SharedPreferences prefs) {
      this.prefs = prefs;
   }

   public final void setFirstLogin(boolean firstLogin) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean("IS_FIRST_LOGIN", firstLogin);
      editor.apply();
   }

   /**
    * Defaults to true, so the flag reads as a first login until setFirstLogin stores a value.
    */
   public final boolean isFirstLogin() {
      return this.prefs.getBoolean("IS_FIRST_LOGIN", true);
   }

   public final void putValue(String key, String value) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString(key, value);
      editor.apply();
   }

   /**
    * A missing key yields "", never null from the default.
    */
   public final String getValue(String key) {
      return this.prefs.getString(key, "");
   }
}
