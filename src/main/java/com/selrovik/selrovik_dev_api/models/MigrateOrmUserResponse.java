/*
 * Response holder for one boxed Integer flag, which stays null rather than 0 when no value is set.
 */
package com.selrovik.selrovik_dev_api.models;

public class MigrateOrmUserResponse {
	private Integer isOrmUserMigrated;

	public Integer getIsOrmUserMigrated() {
		return isOrmUserMigrated;
	}

	public void setIsOrmUserMigrated(Integer isOrmUserMigrated) {
		this.isOrmUserMigrated = isOrmUserMigrated;
	}
}
