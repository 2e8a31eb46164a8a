/*
 * Plain holder for one form field's display settings: read-only and hidden flags, a validation
 * rule, a list of options, and a verify-by-mobile flag, with no logic beyond getters and setters.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class FieldConfig {
    /**
     * All three booleans default to false, so an unset config shows an editable, visible field.
     */
    private boolean isReadOnly;
    private boolean isHidden;
    private ValidationRule validationRule;
    /**
     * The list is stored and returned as the same reference, so callers share and can modify it;
     * it is null until set.
     */
    private ArrayList<SpinnerData> data;
    private boolean isSalaamBankDirectVerifyByMobileEnabled;

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public ValidationRule getValidationRule() {
        return validationRule;
    }

    public void setValidationRule(ValidationRule validationRule) {
        this.validationRule = validationRule;
    }

    public ArrayList<SpinnerData> getData() {
        return data;
    }

    public void setData(ArrayList<SpinnerData> data) {
        this.data = data;
    }

    public boolean isSalaamBankDirectVerifyByMobileEnabled() {
        return isSalaamBankDirectVerifyByMobileEnabled;
    }

    public void setSalaamBankDirectVerifyByMobileEnabled(boolean salaamBankDirectVerifyByMobileEnabled) {
        isSalaamBankDirectVerifyByMobileEnabled = salaamBankDirectVerifyByMobileEnabled;
    }
}
