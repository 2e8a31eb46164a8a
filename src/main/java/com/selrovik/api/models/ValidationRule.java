/*
 * Describes the rules for one input field: minimum and maximum length, whether it is required, and
 * an optional pattern.
 */
package com.selrovik.api.models;

public class ValidationRule {

    /**
     * Both lengths read as 0 when unset, so a 0 maximum cannot be told apart from no maximum.
     */
    private int maxLength, minLength;
    private boolean isRequired;
    /**
     * Typed Object, so callers must check its runtime type before using it as a pattern.
     */
    private Object regExp;

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public Object getRegExp() {
        return regExp;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setRegExp(Object regExp) {
        this.regExp = regExp;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
