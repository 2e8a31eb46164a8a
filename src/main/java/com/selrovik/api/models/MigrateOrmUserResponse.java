/*
 * Wraps one Integer result, which stays null when the JSON omits it.
 */
package com.selrovik.api.models;

public class MigrateOrmUserResponse {
    private Integer isOrmUserMigrated;

    public Integer getIsOrmUserMigrated() {
        return isOrmUserMigrated;
    }

    public void setIsOrmUserMigrated(Integer ormUserMigrate) {
        this.isOrmUserMigrated = ormUserMigrate;
    }
}
