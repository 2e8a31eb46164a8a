/*
 * Wraps one AddRecipientViewFieldConfigs; getFieldConfigs returns null until setFieldConfigs has
 * been called.
 */
package com.selrovik.api.models;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AddRecipientView {
    private AddRecipientViewFieldConfigs fieldConfigs;

    public AddRecipientViewFieldConfigs getFieldConfigs() {
        return fieldConfigs;
    }

    public void setFieldConfigs(AddRecipientViewFieldConfigs fieldConfigs) {
        this.fieldConfigs = fieldConfigs;
    }
}
