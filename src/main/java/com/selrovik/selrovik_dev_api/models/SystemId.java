/*
 * Subclasses inherit a systemId that starts at 19 unless setSystemId replaces it.
 */
package com.selrovik.selrovik_dev_api.models;

public class SystemId {

    protected int systemId = 19;

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

}
