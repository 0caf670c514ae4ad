// Stand-in for PayU's SDK (billing, not served): the SDK's view models hold MutableLiveData, and the
// checkout screens in the tree call it under the minified names of the SDK's build: k = setValue,
// d = getValue.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class SdkLiveData<T> extends MutableLiveData<T> {
    public SdkLiveData() {
    }

    public SdkLiveData(T value) {
        super(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
