package com.selrovik.api.models;

/**
 * Document expiration response from the API
 */
public class DocumentExpireResponse {

     /**
      * Gson binds the JSON key isDocumentExpiring by field name, even though the accessors drop
      * the is prefix. A missing key leaves it null.
      */
     private Boolean isDocumentExpiring;
     private String message;

    /**
     *
     * @return
     *     The isDocumentExpiring
     */
    public Boolean getDocumentExpiring() {
        return isDocumentExpiring;
    }

    /**
     *
     * @param isDocumentExpiring
     *     The isDocumentExpiring
     */
    public void setDocumentExpiring(Boolean isDocumentExpiring) {
        this.isDocumentExpiring = isDocumentExpiring;
    }

    /**
     *
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
