// Stand-in for PayU's SDK (billing, not served): a request to show a checkout fragment.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class NavigationEvent {
    public Fragment fragment;
    public String tag;
}
