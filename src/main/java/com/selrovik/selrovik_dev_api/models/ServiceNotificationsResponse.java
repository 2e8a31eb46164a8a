/*
 * Response holding whether a notification is enabled, plus its header and description text.
 */
package com.selrovik.selrovik_dev_api.models;

public class ServiceNotificationsResponse {

    private boolean isEnable;
    private String descriptionText;
    private String headerText;

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    /**
     * Setter named setEnable that writes the isEnable field, which the isEnable() getter reads
     * back.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
