// Stand-in for PayU's SDK (billing, not served): what a card number's first digits tell.
package com.payu.base.models;

public class CardBinInfo {
    private CardScheme cardScheme;
    private CardType cardType;
    private boolean isDomestic = true;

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
}
