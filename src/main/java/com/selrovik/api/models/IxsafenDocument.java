/*
 * Holds three IxsafenDocumentSide values: back, front and face. The back and front sides map to
 * the JSON keys named in their annotations. face has no annotation, so its key follows the Gson
 * instance's naming policy. Any side missing from the JSON stays null.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.IxsafenDocumentSide;

import com.google.gson.annotations.SerializedName;

public class IxsafenDocument {
    /**
     * Only this annotation ties the field to the JSON key; renaming the Java field leaves the key
     * unchanged.
     */
    @SerializedName("document_back")
    private IxsafenDocumentSide backDocumentSide;
    private IxsafenDocumentSide face;
    @SerializedName("document_front")
    private IxsafenDocumentSide frontDocumentSide;

    public IxsafenDocumentSide getBackDocumentSide() {
        return backDocumentSide;
    }

    public IxsafenDocumentSide getFace() {
        return face;
    }

    public IxsafenDocumentSide getFrontDocumentSide() {
        return frontDocumentSide;
    }

    public void setBackDocumentSide(IxsafenDocumentSide backDocument) {
        this.backDocumentSide = backDocument;
    }

    public void setFace(IxsafenDocumentSide face) {
        this.face = face;
    }

    public void setFrontDocumentSide(IxsafenDocumentSide frontDocument) {
        this.frontDocumentSide = frontDocument;
    }
}
