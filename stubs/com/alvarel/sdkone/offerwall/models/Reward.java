// Stands in for the AlvaRel offer-wall SDK's reward of a completed offer.
package com.alvarel.sdkone.offerwall.models;

public class Reward {
    public final String currency;
    public final double amount;

    public Reward(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + currency;
    }
}
