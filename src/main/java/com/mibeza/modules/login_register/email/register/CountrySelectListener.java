/*
 * Stores the country picked in SignUpEmailActivity's spinner into session preferences. Each
 * selection rewrites the same three keys: country code, country name and mobile code. They get
 * either empty strings or the fields of one entry from the countries response given at
 * construction.
 */
package com.mibeza.modules.login_register.email.register;

import android.view.View;
import android.widget.AdapterView;

import com.mibeza.model.CountriesResponse;

public final class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final SignUpEmailActivity activity;
    public final CountriesResponse response;

    public CountrySelectListener(SignUpEmailActivity signUpActivity, CountriesResponse countriesListResponse) {
        this.activity = signUpActivity;
        this.response = countriesListResponse;
    }

    // Position 0 clears the stored country; later positions map to data index p - 1.
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int p, long j) {
        if (p == 0) {
            activity.getSessionPrefs().putValue("COUNTRY_CODE", "");
            activity.getSessionPrefs().putValue("COUNTRY_NAME", "");
            activity.getSessionPrefs().putValue("MOBILE_CODE", "");
        } else {
            // Example: position 3 reads data entry 2 for all three keys, so the stored values
            // always come from a single entry.
            activity.getSessionPrefs().putValue("COUNTRY_CODE", response.getData().get(p - 1).getCode());
            activity.getSessionPrefs().putValue("COUNTRY_NAME", response.getData().get(p - 1).getCountry());
            activity.getSessionPrefs().putValue("MOBILE_CODE", response.getData().get(p - 1).getMobile_code());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
