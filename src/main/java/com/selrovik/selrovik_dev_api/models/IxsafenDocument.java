/*
 * Pairs two IxsafenDocumentSide values, front and back, for Gson. The annotations tie each Java
 * field to a JSON key, so a field can be renamed freely, but changing a key string changes what is
 * read and written.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.annotations.SerializedName;

public class IxsafenDocument {
    /**
     * Gson reads and writes this field under the key document_front, and the back side under
     * document_back.
     */
    @SerializedName("document_front")
    private IxsafenDocumentSide frontDocumentSide;
    @SerializedName("document_back")
    private IxsafenDocumentSide backDocumentSide;

    /**
     * Leaves both sides null; the two-argument constructor below fills them in one call.
     */
    public IxsafenDocument() {
    }

    public IxsafenDocumentSide getBackDocumentSide() {
        return backDocumentSide;
    }

    public IxsafenDocumentSide getFrontDocumentSide() {
        return frontDocumentSide;
    }

    public void setBackDocumentSide(IxsafenDocumentSide backDocumentSide) {
        this.backDocumentSide = backDocumentSide;
    }

    public void setFrontDocumentSide(IxsafenDocumentSide frontDocumentSide) {
        this.frontDocumentSide = frontDocumentSide;
    }

    public IxsafenDocument(IxsafenDocumentSide frontDocumentSide, IxsafenDocumentSide backDocumentSide) {
        this.frontDocumentSide = frontDocumentSide;
        this.backDocumentSide = backDocumentSide;
    }
}
