/*
 * Holds an int array of country ids, stored and returned as the same array reference.
 */
package com.selrovik.api.models;

public class InstantCountryIds {
    int[] instant_paying_countries;

    public int[] getInstant_paying_countries() {
        return instant_paying_countries;
    }

    public void setInstant_paying_countries(int[] instant_paying_countries) {
        this.instant_paying_countries = instant_paying_countries;
    }
}
