/*
 * Holds one side of a document as four strings, set one by one through the setters or, for three
 * of them, through the constructor below.
 */
package com.selrovik.selrovik_dev_api.models;

public class IxsafenDocumentSide {
	private String id;
	private String type;
	private String side;
	private String variant;

	public IxsafenDocumentSide() {
	}

	public String getId() {
		return id;
	}

	public String getSide() {
		return side;
	}

	public String getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Fills id, type and side only; variant stays null unless setVariant is called.
	 */
	public IxsafenDocumentSide(String id, String type, String side) {
		this.id = id;
		this.type = type;
		this.side = side;
	}
}
