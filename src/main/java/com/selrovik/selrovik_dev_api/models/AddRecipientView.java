/*
 * Wraps the AddRecipientViewFieldConfigs for the add-recipient form in one fieldConfigs property,
 * which stays null until set.
 */
package com.selrovik.selrovik_dev_api.models;

public class AddRecipientView {

    /**
     * 1. Field configurations for adding a recipient.
     */

    private AddRecipientViewFieldConfigs fieldConfigs;

    public AddRecipientViewFieldConfigs getFieldConfigs() {
        return fieldConfigs;
    }

    public void setFieldConfigs(AddRecipientViewFieldConfigs fieldConfigs) {
        this.fieldConfigs = fieldConfigs;
    }

}
