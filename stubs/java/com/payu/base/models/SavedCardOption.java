// Stand-in for PayU's SDK (billing, not served): a card the user saved with PayU.
package com.payu.base.models;

public class SavedCardOption extends PaymentOption {
    private String cardNumber;
    private String cvv;
    private String cardToken;
    private CardBinInfo cardBinInfo;

    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getCardToken() { return cardToken; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public CardBinInfo getCardBinInfo() { return cardBinInfo; }
    public void setCardBinInfo(CardBinInfo cardBinInfo) { this.cardBinInfo = cardBinInfo; }
}
