// Stand-in for PayU's SDK (billing, not served): a Sodexo meal card, with its fetched balance.
package com.payu.base.models;

public class SodexoCardOption extends SavedCardOption {
    private int fetchedStatus;
    private String balance;

    public int getFetchedStatus() { return fetchedStatus; }
    public String getBalance() { return balance; }
}
