/*
 * Account status data saying whether documents are required, which document type ids apply, and
 * whether the user is temporarily locked, with an end date and a message for the lock.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class UserStatus {
    @SerializedName("document_type_ids")
    private ArrayList<Integer> documentTypeIds;
    /**
     * The field name starts with "is", so its accessors are isDocumentRequired and
     * setDocumentRequired; the JSON key comes from the annotation, not from those names.
     */
    @SerializedName("is_document_required")
    private boolean isDocumentRequired;
    @SerializedName("is_temporally_locked")
    private boolean isTemporallyLocked;
    /**
     * Parsed into a Date by the Gson instance's configured date handling; a value it cannot parse
     * fails the whole deserialization.
     */
    @SerializedName("temporally_locked_end_date")
    private Date temporallyLockedEndDate;
    @SerializedName("temporally_locked_msg")
    private String temporallyLockedMsg;

    public ArrayList<Integer> getDocumentTypeIds() {
        return documentTypeIds;
    }

    public Date getTemporallyLockedEndDate() {
        return temporallyLockedEndDate;
    }

    public String getTemporallyLockedMsg() {
        return temporallyLockedMsg;
    }

    public boolean isDocumentRequired() {
        return isDocumentRequired;
    }

    public boolean isTemporallyLocked() {
        return isTemporallyLocked;
    }

    public void setDocumentRequired(boolean documentRequired) {
        isDocumentRequired = documentRequired;
    }

    public void setDocumentTypeIds(ArrayList<Integer> documentTypeIds) {
        this.documentTypeIds = documentTypeIds;
    }

    public void setTemporallyLocked(boolean temporallyLocked) {
        isTemporallyLocked = temporallyLocked;
    }

    public void setTemporallyLockedEndDate(Date temporallyLockedEndDate) {
        this.temporallyLockedEndDate = temporallyLockedEndDate;
    }

    public void setTemporallyLockedMsg(String temporallyLockedMsg) {
        this.temporallyLockedMsg = temporallyLockedMsg;
    }
}
