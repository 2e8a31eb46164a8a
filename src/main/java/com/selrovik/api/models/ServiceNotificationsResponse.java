/*
 * Response model for a service notification, holding header text, description text and an enabled
 * flag, all filled through setters after construction.
 */
package com.selrovik.api.models;

public class ServiceNotificationsResponse {

    private String descriptionText;
    private String headerText;
    private boolean isEnable;

    public ServiceNotificationsResponse() {
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

    /**
     * Reads the isEnable field. It is false until setEnable is called.
     */
    public boolean isEnable() {
        return isEnable;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
