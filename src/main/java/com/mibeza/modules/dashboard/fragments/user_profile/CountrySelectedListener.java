/*
 * Copies the country picked in an AdapterView into the fragment's session store. The selected
 * position indexes the response's data list, so the adapter's rows must be in the same order as
 * that list. Clearing the selection leaves the stored values unchanged.
 */
package com.mibeza.modules.dashboard.fragments.user_profile;

import android.view.View;
import android.widget.AdapterView;

import com.mibeza.model.CountriesListData;
import com.mibeza.model.CountriesResponse;

public final class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
    public final UserProfileFragment fragment;
    public final CountriesResponse response;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Code and name are stored under separate keys from the same list entry, so the two always
        // describe the same country.
        this.fragment.getSessionRepository().putValue("COUNTRY_CODE", ((CountriesListData) response.getData().get(position)).getCode());
        this.fragment.getSessionRepository().putValue("COUNTRY_NAME",  ((CountriesListData) response.getData().get(position)).getCountry());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    public CountrySelectedListener(UserProfileFragment fragment, CountriesResponse response) {
        this.fragment = fragment;
        this.response = response;
    }
}
