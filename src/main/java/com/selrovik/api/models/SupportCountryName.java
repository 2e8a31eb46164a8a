/*
 * A support-list entry showing a country name with its sending country id. It reports
 * COUNTRY_NAME, so list code can tell it apart from SupportNumber entries.
 */
package com.selrovik.api.models;

public class SupportCountryName extends SupportListItem {

    private String countryName;
    private int sendingCountryId;

    /**
     * The id comes first and the name second, matching neither field declaration order.
     */
    public SupportCountryName(int sendingCountryId, String countryName) {
        this.sendingCountryId = sendingCountryId;
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public ItemType getItemType() {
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
