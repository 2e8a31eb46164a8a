/*
 * Base for support-list entries. Each subclass reports through getItemType which of the two
 * ItemType kinds it is.
 */
package com.selrovik.api.models;

public abstract class SupportListItem {
    public enum ItemType {
        COUNTRY_NAME,
        SUPPORT_NUMBER
    }

    abstract public ItemType getItemType();
}
