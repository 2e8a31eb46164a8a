/*
 * Holds a buying and a selling base rate read from the JSON keys "buying_base" and "selling_base";
 * each is 0 when its key is absent.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class ExchangeRate {
    @SerializedName("buying_base")
    private double buyingBase;
    @SerializedName("selling_base")
    private double sellingBase;

    public double getBuyingBase() {
        return buyingBase;
    }

    public double getSellingBase() {
        return sellingBase;
    }

    public void setBuyingBase(double buyingBase) {
        this.buyingBase = buyingBase;
    }

    public void setSellingBase(double sellingBase) {
        this.sellingBase = sellingBase;
    }
}
