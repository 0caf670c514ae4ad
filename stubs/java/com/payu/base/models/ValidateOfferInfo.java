// Stand-in for PayU's SDK (billing, not served): whether an offer applies.
package com.payu.base.models;

public class ValidateOfferInfo {
    private boolean isValid;

    public boolean isValid() { return isValid; }
}
