/*
 * Extends SystemId and carries two strings, both set together by the constructor. applicationId is
 * serialized under application_id. documentSetGUID has no annotation, so under Gson's default
 * naming its key is the field name unchanged.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class IxsafenDocumentTokenRequest extends SystemId {
    private String documentSetGUID;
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
