// Stand-in for PayU's SDK (billing, not served): the answer to an offer check.
package com.payu.base.listeners;

import com.payu.base.models.ValidateOfferInfo;

public interface OnValidateOfferListener {
    void onValidateOfferResponse(ValidateOfferInfo validateOfferInfo);
}
