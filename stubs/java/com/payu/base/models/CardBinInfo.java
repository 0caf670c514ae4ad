// Stand-in for PayU's SDK (billing, not served): what a card number's first digits tell.
package com.payu.base.models;

public class CardBinInfo {
    private CardScheme cardScheme;
    private CardType cardType;
    private boolean isDomestic = true;
    private String cardCategory;

    public CardBinInfo() {
    }

    public CardBinInfo(CardScheme cardScheme, CardType cardType, boolean isDomestic) {
        this.cardScheme = cardScheme;
        this.cardType = cardType;
        this.isDomestic = isDomestic;
    }

    public CardScheme getCardScheme() { return cardScheme; }
    public CardType getCardType() { return cardType; }
    public boolean isDomestic() { return isDomestic; }
    public void setCardScheme(CardScheme cardScheme) { this.cardScheme = cardScheme; }
    public void setCardType(CardType cardType) { this.cardType = cardType; }
    public String getCardCategory() { return cardCategory; }
    public void setCardCategory(String cardCategory) { this.cardCategory = cardCategory; }
}
