/*
 * Base for request models, giving each one a systemId that starts at 19 unless setSystemId changes
 * it.
 */
package com.selrovik.api.models;

public class SystemId {
    protected int systemId = 19;

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }
}
