/*
 * Mutable holder for five attachment strings: a location, plus a perm path and a temp path, each
 * paired with its own thumb path. No constructor is declared, so every field starts as null and is
 * filled through the setters.
 */
package com.selrovik.selrovik_dev_api.models;

public class IxsafenAttachment {
	private String location;
	private String permPath;
	private String permThumbPath;
	private String tempPath;
	private String tempThumbPath;

	public String getLocation() {
		return location;
	}

	public String getPermPath() {
		return permPath;
	}

	public String getPermThumbPath() {
		return permThumbPath;
	}

	public String getTempPath() {
		return tempPath;
	}

	public String getTempThumbPath() {
		return tempThumbPath;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPermPath(String permPath) {
		this.permPath = permPath;
	}

	public void setPermThumbPath(String permThumbPath) {
		this.permThumbPath = permThumbPath;
	}

	public void setTempPath(String tempPath) {
		this.tempPath = tempPath;
	}

	public void setTempThumbPath(String tempThumbPath) {
		this.tempThumbPath = tempThumbPath;
	}
}
