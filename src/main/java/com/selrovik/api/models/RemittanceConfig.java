/*
 * Describes one field of a remittance form: the form and form field it belongs to, its label and
 * description, where it sorts, and flags for whether it is active, enabled, visible, mandatory or
 * a compliance field. It is a plain getter/setter holder with no logic and is not Parcelable.
 */
package com.selrovik.api.models;

public class RemittanceConfig {

    private String description;
    private String fieldName;
    /**
     * The five is* flags are Strings, not booleans, so this class does not define which text means
     * true. Callers must compare the text themselves, and a flag left unset is null rather than
     * false.
     */
    private String isActive;
    private String isComplianceField;
    private String isEnabled;
    private String isMandatoryField;
    private String isVisible;
    private String labelValue;
    /**
     * The three ids are ints and read as 0 until set, which cannot be told apart from a real id of
     * 0.
     */
    private int remittanceConfigId;
    private int remittanceFormFieldId;
    private int remittanceFormId;
    /**
     * sortOrder is only stored; nothing here sorts by it, and two entries may share the same
     * value.
     */
    private int sortOrder;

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
