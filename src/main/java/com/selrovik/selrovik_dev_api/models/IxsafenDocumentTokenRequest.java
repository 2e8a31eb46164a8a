/*
 * Request body that carries a document set GUID and an application id on top of whatever SystemId
 * contributes. Both values come in through the constructor, and no no-argument constructor is
 * declared.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.annotations.SerializedName;

public class IxsafenDocumentTokenRequest extends SystemId {
	private String documentSetGUID;
	/**
	 * Gson reads and writes this field under the key application_id.
	 */
	@SerializedName("application_id")
	private String applicationId;

	public IxsafenDocumentTokenRequest(String documentSetGUID, String applicationId) {
		this.documentSetGUID = documentSetGUID;
		this.applicationId = applicationId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getDocumentSetGUID() {
		return documentSetGUID;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setDocumentSetGUID(String documentSetGUID) {
		this.documentSetGUID = documentSetGUID;
	}
}
