// Stand-in for PayU's SDK (billing, not served): a bank's logo address and the one to fall back on.
package com.payu.ui.model.models;

public class BankLogoInfo {
    public final String imageUrl;
    public final String fallbackUrl;

    public BankLogoInfo(String imageUrl, String fallbackUrl) {
        this.imageUrl = imageUrl;
        this.fallbackUrl = fallbackUrl;
    }
}
