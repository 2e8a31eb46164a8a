/*
 * Support-number row holding a flag URL string and a number string. It is tagged SUPPORT_NUMBER so
 * it can sit in one SupportListItem list with SupportCountryName rows.
 */
package com.selrovik.selrovik_dev_api.models;

public class SupportNumber extends SupportListItem {

    private String flagUrl;
    private String number;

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
