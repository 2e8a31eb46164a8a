/*
 * Holds settings for one field: read-only and hidden flags, a validation rule and a list of
 * SpinnerData entries, each behind a plain getter and setter.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class FieldConfig {
    /**
     * Both flags default to false, so a fresh config is editable and visible until set otherwise.
     */
    private boolean isReadOnly;
    private boolean isHidden;
    private ValidationRule validationRule;
    /**
     * Null until setData is called; the getter returns the stored list itself, not a copy.
     */
    private ArrayList<SpinnerData> data;

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public ValidationRule getValidationRule() {
        return validationRule;
    }

    public ArrayList<SpinnerData> getData() {
        return data;
    }

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setValidationRule(ValidationRule validationRule) {
        this.validationRule = validationRule;
    }

    public void setData(ArrayList<SpinnerData> data) {
        this.data = data;
    }
}
