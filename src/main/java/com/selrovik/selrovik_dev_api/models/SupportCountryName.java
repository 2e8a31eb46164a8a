/*
 * Country-name row for a mixed support list. It reports ItemType.COUNTRY_NAME, so code holding
 * SupportListItem values can tell it apart from SupportNumber rows before reading the id and name.
 */
package com.selrovik.selrovik_dev_api.models;

public class SupportCountryName extends SupportListItem {

    private int sendingCountryId;
    private String countryName;

    public SupportCountryName(int sendingCountryId, String countryName) {
        this.sendingCountryId = sendingCountryId;
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public ItemType getItemType() {
        // Fixed tag: every instance returns COUNTRY_NAME whatever its fields hold.
        return ItemType.COUNTRY_NAME;
    }

    public int getSendingCountryId() {
        return sendingCountryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setSendingCountryId(int sendingCountryId) {
        this.sendingCountryId = sendingCountryId;
    }
    
}
