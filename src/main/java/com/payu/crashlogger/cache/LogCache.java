/*
 * Keeps crash logs as one JSON array string under KEY_PAYU_LOGS in the PAYU_CRASHLYTICS_APP_PREF
 * preferences. saveLogs overwrites that string, and drainLogs returns it and resets it to empty,
 * so a saved batch is returned by one drain only. Both methods synchronize on the instance, and
 * InstanceProvider shares one instance.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

public final class LogCache {
   public SharedPreferences.Editor editor;
   public SharedPreferences preferences;

   public static volatile LogCache instance;

   // Returns the stored logs and clears them from the preferences
   public final synchronized org.json.JSONArray drainLogs() throws JSONException {
      org.json.JSONArray payuLogs = new org.json.JSONArray();
      // preferences must be non-null here, because a null value makes storedLogs null and the
      // length() call below throw.
      String storedLogs = this.preferences == null ? null : this.preferences.getString("KEY_PAYU_LOGS", "");
      // Only a non-empty stored string is parsed. Otherwise the freshly constructed JSONArray is
      // returned.
      if (!(storedLogs.length() == 0)) {
         payuLogs = new org.json.JSONArray(storedLogs);
      }

      if (this.editor != null) {
         this.editor.putString("KEY_PAYU_LOGS", "");
      }

      if (this.editor != null) {
         // commit() writes synchronously, so the cleared value is stored before the logs are
         // returned.
         this.editor.commit();
      }

      return payuLogs;
   }

   public final synchronized void saveLogs(org.json.JSONArray payuLogs) {
      String strLogs = payuLogs.toString();
      if (this.editor != null) {
         this.editor.putString("KEY_PAYU_LOGS", strLogs);
      }

      if (this.editor != null) {
         this.editor.commit();
      }

   }

   public LogCache(Context context) {
      this.preferences = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", 0);
      this.editor = this.preferences == null ? null : this.preferences.edit();
   }

   public static final class InstanceProvider {
      public final LogCache getInstance(Context context) {
         LogCache current = LogCache.instance;
         if (current != null) {
            return current;
         }
         LogCache created;
         synchronized(this) {
            created = LogCache.instance;
            // A caller that waited on the lock while another caller created the instance reuses
            // it. Only the first call's context is used.
            if (created == null) {
               created = new LogCache(context);
               LogCache.instance = created;
            }
         }

         return created;
      }
   }

   public static final LogCache.InstanceProvider instanceProvider = new LogCache.InstanceProvider();
}
