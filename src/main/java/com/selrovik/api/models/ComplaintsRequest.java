/*
 * One request body serves three complaint calls: listing a page, reading a complaint's messages
 * and replying. Each call fills only the fields it needs.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Names a page of the user's complaints, or one complaint whose messages are read or answered.
 */
public class ComplaintsRequest extends SystemId {
    private int page;
    /**
     * Gson writes this under complaint_id; an id that is never set is still sent, as 0.
     */
    @SerializedName("complaint_id")
    private int complaintId;
    private String body;

    public void setPage(int page) {
        this.page = page;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
