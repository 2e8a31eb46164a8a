/*
 * Wraps the list of recipient ids that Gson reads from the recipient_ids key. The list starts
 * empty instead of null, but the setter can still replace it with null.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecipientArchiveList {
    @SerializedName("recipient_ids")
    private ArrayList<Integer> recipientIds = new ArrayList<>();

    public ArrayList<Integer> getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(ArrayList<Integer> recipientIds) {
        this.recipientIds = recipientIds;
    }
}
