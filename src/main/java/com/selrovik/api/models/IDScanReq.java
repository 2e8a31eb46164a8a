/*
 * Request body for an ID scan, adding front and back images as Strings and an ID type to what
 * SystemId holds; any field left unset stays null.
 */
package com.selrovik.api.models;

public class IDScanReq extends SystemId {
    private String imageFront;
    private String imageBack;
    private String idType;

    public String getImageFront() {
        return imageFront;
    }

    public void setImageFront(String imageFront) {
        this.imageFront = imageFront;
    }

    public String getImageBack() {
        return imageBack;
    }

    public void setImageBack(String imageBack) {
        this.imageBack = imageBack;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
