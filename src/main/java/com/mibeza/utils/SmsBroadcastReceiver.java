/*
 * Handles the SMS Retriever broadcast from Google Play services and forwards the result to
 * listener. Status code 0 passes the consent intent from the extras to onConsentIntent, and code
 * 15 calls onTimeout. Any other code, a missing status or any other action is ignored. listener
 * must be set before a matching broadcast arrives, or the call throws NullPointerException.
 */
package com.mibeza.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class SmsBroadcastReceiver extends BroadcastReceiver {
   public SmsBroadcastReceiver() {
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
         // extras must be non-null for this action, or get() throws NullPointerException.
         Bundle extras = intent.getExtras();
         Status status = (Status)extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
         Integer statusCode;
         if (status != null) {
            statusCode = status.getStatusCode();
         } else {
            statusCode = null;
         }

         // status 0 delivers the consent intent, status 15 means the retrieval timed out
         if (statusCode == null || statusCode.intValue() != 0) {
            if (statusCode != null && statusCode.intValue() == 15) {
               this.listener.onTimeout();
            }
         } else {
            Intent consentIntent = (Intent)extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
            this.listener.onConsentIntent(consentIntent);
         }
      }
   }

   public SmsBroadcastReceiver.SmsRetrieverListener listener;

   public interface SmsRetrieverListener {
      void onConsentIntent(Intent consentIntent);

      void onTimeout();
   }
}
