/*
 * A support-list entry holding a phone number string and a flag image location. It always reports
 * SUPPORT_NUMBER.
 */
package com.selrovik.api.models;

public class SupportNumber extends SupportListItem{

    private String flagUrl;
    private String number;

    /**
     * Both parameters are String, with flagUrl first, so swapped arguments compile without error.
     */
    public SupportNumber(String flagUrl, String number) {
        this.flagUrl = flagUrl;
        this.number = number;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.SUPPORT_NUMBER;
    }

    public String getNumber() {
        return number;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
