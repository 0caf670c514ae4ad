// Stand-in for PayU's SDK (billing, not served): the checkout's shared state; no offer is ever selected.
package com.payu.base.models;

public final class InternalConfig {
    public static final InternalConfig INSTANCE = new InternalConfig();
    public static OfferInfo offerInfo;

    public OfferInfo getOfferInfo() { return offerInfo; }
}
