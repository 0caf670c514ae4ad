// Stand-in for PayU's SDK (billing, not served): holds the api layer of the open checkout.
package com.payu.ui;

import com.payu.base.models.BaseApiLayer;

public final class SdkUiInitializer {
    public static final SdkUiInitializer INSTANCE = new SdkUiInitializer();
    public static BaseApiLayer apiLayer;

    private SdkUiInitializer() {
    }

    public static BaseApiLayer getApiLayer() {
        return apiLayer;
    }
}
