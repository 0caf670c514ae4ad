// Stand-in for PayU's SDK (billing, not served): an offer's title and text.
package com.payu.base.models;

public class OfferInfo {
    private String title;
    private String description;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
