/*
 * Base for support list rows, each identified by getItemType.
 */
package com.selrovik.selrovik_dev_api.models;

public abstract class SupportListItem {

    public enum ItemType {
        COUNTRY_NAME,
        SUPPORT_NUMBER,
    }

    public abstract ItemType getItemType();
}
