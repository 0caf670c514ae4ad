/*
 * Sets up the splash screen. It inflates the splash layout through data binding, obtains
 * SplashViewModel, hides the action bar, converts the colon-separated hex string certificateHash
 * into Base64 and logs it, and then observes the view model's loginResult. A coroutine scope on
 * the Main dispatcher is created with the activity and cancelled in onPause.
 */
package com.mibeza.modules.splash;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.mibeza.databinding.LogoBaseBinding;
import com.mibeza.exoplayer.ResourceObserver;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SplashActivity extends SplashBaseActivity {
   public final String certificateHash = "DF:B9:8D:A2:3E:4B:D0:99:6B:73:24:64:1F:E6:52:B8:2E:64:D5:99";
   public LogoBaseBinding binding;
   public SplashViewModel viewModel;
   public final CoroutineScope coroutineScope;

   public SplashActivity() {
      this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // data binding
      binding = DataBindingUtil.setContentView(this, com.mibeza.R.layout.activity_splash);
      // The provider uses the factory from
      // SplashBaseActivity.getDefaultViewModelProviderFactory(), and the view model is kept across
      // configuration changes.
      this.viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
      binding.invalidateAll();

      binding.setLifecycleOwner(this);

      androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

      final String delimiter = ":";
      // Limit 0 means no split limit, so each colon-separated hex token becomes one array element.
      String[] stringList = (String[]) (new kotlin.text.Regex(delimiter)).split(certificateHash, 0).toArray(new String[0]);


      // Get hex bytes array
      byte[] result = new byte[stringList.length];
      for (int i = 0; i < stringList.length; i++) {
         // The 0x prefix makes Integer.decode read the token as hex, and the cast keeps the low 8
         // bits, so "AB" gives 171, which becomes byte -85.
         result[i] = (byte) Integer.decode(new StringBuilder("0x").append(stringList[i]).toString()).intValue();
      }

      // Convert to base64
      String base64Hash = Base64.encodeToString(result, Base64.NO_WRAP);

      // printing
      Log.e("hash", base64Hash);

      viewModel.loginResult.observe(this, new ResourceObserver(this, 5));
   }

   @Override
   public final void onPause() {
      // A cancelled scope stays cancelled, so nothing launched in coroutineScope after the first
      // pause will run.
      CoroutineScopeKt.cancel(coroutineScope, null);
      super.onPause();
   }

}
