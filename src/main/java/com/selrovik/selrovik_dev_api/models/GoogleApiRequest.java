/*
 * Carries a list of CellTower entries and a considerIp flag through plain accessors.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.List;

public class GoogleApiRequest {
    /**
     * Boxed Boolean, so null, meaning unset, stays distinct from false.
     */
    private Boolean considerIp;
    private List<CellTower> cellTowers;

    public List<CellTower> getCellTowers() {
        return cellTowers;
    }

    public Boolean getConsiderIp() {
        return considerIp;
    }

    public void setCellTowers(List<CellTower> cellTowers) {
        this.cellTowers = cellTowers;
    }

    public void setConsiderIp(Boolean considerIp) {
        this.considerIp = considerIp;
    }
}
