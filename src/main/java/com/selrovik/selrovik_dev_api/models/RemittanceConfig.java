/*
 * Describes one field of a configurable remittance form: its name, label, description and position
 * through sortOrder. Flags mark whether the field is enabled, mandatory, visible, active or a
 * compliance field, and ids link it to a form, a form field and a config entry. It is a plain
 * holder with getters and setters and no logic.
 */
package com.selrovik.selrovik_dev_api.models;

public class RemittanceConfig {

    private String description;
    /**
     * The five flags are Strings, not booleans, so callers must compare text, and a flag missing
     * from the data stays null instead of defaulting to false. Nothing in this class interprets
     * their values.
     */
    private String isEnabled;
    private String isMandatoryField;
    private String fieldName;
    private String isVisible;
    private int remittanceConfigId;
    private String labelValue;
    /**
     * Nothing here sorts by sortOrder; ordering is up to callers, and fields with equal values
     * keep whatever relative order the caller's sort gives them.
     */
    private int sortOrder;
    private int remittanceFormFieldId;
    private String isActive;
    private String isComplianceField;
    private int remittanceFormId;

    public String getDescription() {
        return description;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsComplianceField() {
        return isComplianceField;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getIsMandatoryField() {
        return isMandatoryField;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public int getRemittanceConfigId() {
        return remittanceConfigId;
    }

    public int getRemittanceFormFieldId() {
        return remittanceFormFieldId;
    }

    public int getRemittanceFormId() {
        return remittanceFormId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsComplianceField(String isComplianceField) {
        this.isComplianceField = isComplianceField;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIsMandatoryField(String isMandatoryField) {
        this.isMandatoryField = isMandatoryField;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setRemittanceConfigId(int remittanceConfigId) {
        this.remittanceConfigId = remittanceConfigId;
    }

    public void setRemittanceFormFieldId(int remittanceFormFieldId) {
        this.remittanceFormFieldId = remittanceFormFieldId;
    }

    public void setRemittanceFormId(int remittanceFormId) {
        this.remittanceFormId = remittanceFormId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
