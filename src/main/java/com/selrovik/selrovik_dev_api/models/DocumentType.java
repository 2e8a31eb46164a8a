/*
 * Describes one document type as configured for a country, and implements Android's Parcelable so
 * instances can be flattened into a Parcel and rebuilt. Identity rests only on countryDocTypeId:
 * equals and hashCode ignore every other field. Serialization is split between writeToParcel and
 * the protected Parcel constructor, which must read the fields in exactly the order and types they
 * were written; CREATOR ties the two together for the framework. The nullable Date and Integer
 * fields are flattened to primitives, with -1 as the null marker.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Because it is Parcelable, any added field must be written in writeToParcel and read in the
 * Parcel constructor at the same position.
 */
public class DocumentType  implements Parcelable  {

    private int countryDocTypeId;

    private int countryId;

    private int documentTypeId;

    private Date dateModified;

    private String modifiedBy;

    private String loginHistoryId;

    /**
     * Flag-style fields such as isActive, attachmentRequired, canNumberChange, hasIssueDate and
     * hasExpiringDate are strings, not booleans, so callers interpret the text.
     */
    private String isActive;

    private int documentCategoryId;

    private String documentType;

    private String attachmentRequired;

    /**
     * Stored as a raw string; nothing in this class compiles or applies it.
     */
    private String docNumberRegex;

    private String documentTypeCode;

    private String canNumberChange;

    private String hasIssueDate;

    private String hasExpiringDate;

    private String documentNumberSecurityPattern;

    private String documentCategory;

    private String partnerId;

    private String partnerDocTypeId;

    private String partnerDocType;

    private String isIdProof;

    private String isAddressProof;

    /**
     * Boxed so it can be null; a null value is written to the parcel as -1.
     */
    private  Integer nrOfSidesRequired;

    /**
     * Primitive boolean that defaults to false and travels in the parcel as a single byte.
     */
    private boolean enableIxsafenVerification;

    /**
     * Leaves the int fields at 0, the object fields null and the boolean false until setters fill
     * them.
     */
    public DocumentType() {
    }

    @Override
    public boolean equals(Object o) {
        // Same-reference shortcut before any field is compared.
        if (o == this)
            return true;
        // instanceof also yields false for null, so equals(null) returns false; a subclass
        // instance passes this check.
        if (!(o instanceof DocumentType)) {
            return false;
        }

        // The other object's int is boxed and compared with Objects.equals against this one's
        // boxed value, so the test reduces to numeric equality: two types both with
        // countryDocTypeId 7 are equal even if every other field differs.
        Integer odoo = ((DocumentType) o).getCountryDocTypeId();
        return Objects.equals(odoo, countryDocTypeId);
    }

    @Override
    public int hashCode() {
        // Returns the same key that equals uses, so equal objects always share a hash code, as
        // hash-based collections require; two types with id 7 both hash to 7.
        return countryDocTypeId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering, adding or removing a field on only one side shifts every later read
     * onto the wrong value.
     */
    protected DocumentType(Parcel in) {
        countryDocTypeId = in.readInt();
        countryId = in.readInt();
        documentTypeId = in.readInt();
        // A read of -1 becomes null, and any other long is taken as epoch milliseconds. A Date
        // whose time is exactly -1 ms therefore also comes back as null.
        long tmpDateModified = in.readLong();
        dateModified = tmpDateModified == -1 ? null : new Date(tmpDateModified);
        modifiedBy = in.readString();
        loginHistoryId = in.readString();
        isActive = in.readString();
        documentCategoryId = in.readInt();
        documentType = in.readString();
        attachmentRequired = in.readString();
        docNumberRegex = in.readString();
        documentTypeCode = in.readString();
        canNumberChange = in.readString();
        hasIssueDate = in.readString();
        hasExpiringDate = in.readString();
        documentNumberSecurityPattern = in.readString();
        documentCategory = in.readString();
        partnerId = in.readString();
        partnerDocTypeId = in.readString();
        partnerDocType = in.readString();
        isIdProof = in.readString();
        isAddressProof = in.readString();
        int tmpNrOfSidesRequired = in.readInt();
        // -1 maps back to null and any other int is autoboxed, so 2 stays 2; a stored value of -1
        // also returns as null.
        nrOfSidesRequired = tmpNrOfSidesRequired == -1 ? null : tmpNrOfSidesRequired;
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        enableIxsafenVerification = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout the Parcel constructor reads, so both must
        // change together.
        dest.writeInt(countryDocTypeId);
        dest.writeInt(countryId);
        dest.writeInt(documentTypeId);
        // A null date is written as -1 so the reader can restore null.
        dest.writeLong(dateModified != null ? dateModified.getTime() : -1);
        dest.writeString(modifiedBy);
        dest.writeString(loginHistoryId);
        dest.writeString(isActive);
        dest.writeInt(documentCategoryId);
        dest.writeString(documentType);
        dest.writeString(attachmentRequired);
        dest.writeString(docNumberRegex);
        dest.writeString(documentTypeCode);
        dest.writeString(canNumberChange);
        dest.writeString(hasIssueDate);
        dest.writeString(hasExpiringDate);
        dest.writeString(documentNumberSecurityPattern);
        dest.writeString(documentCategory);
        dest.writeString(partnerId);
        dest.writeString(partnerDocTypeId);
        dest.writeString(partnerDocType);
        dest.writeString(isIdProof);
        dest.writeString(isAddressProof);
        // Unboxing happens only on the non-null branch, so a null count writes -1 instead of
        // throwing.
        dest.writeInt(nrOfSidesRequired != null ? nrOfSidesRequired : -1);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enableIxsafenVerification ? 1 : 0));
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates a typed array of the given size
     * with every slot null.
     */
    public static final Parcelable.Creator<DocumentType> CREATOR = new Parcelable.Creator<DocumentType>() {
        @Override
        public DocumentType createFromParcel(Parcel in) {
            return new DocumentType(in);
        }

        @Override
        public DocumentType[] newArray(int size) {
            return new DocumentType[size];
        }
    };



    public int getCountryDocTypeId() {
        return countryDocTypeId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this object.
     */
    public Date getDateModified() {
        return dateModified;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getLoginHistoryId() {
        return loginHistoryId;
    }

    public String getIsActive() {
        return isActive;
    }

    public int getDocumentCategoryId() {
        return documentCategoryId;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getAttachmentRequired() {
        return attachmentRequired;
    }

    public String getDocNumberRegex() {
        return docNumberRegex;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public String getCanNumberChange() {
        return canNumberChange;
    }

    public String getHasIssueDate() {
        return hasIssueDate;
    }

    public String getHasExpiringDate() {
        return hasExpiringDate;
    }

    public String getDocumentNumberSecurityPattern() {
        return documentNumberSecurityPattern;
    }

    public String getDocumentCategory() {
        return documentCategory;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerDocTypeId() {
        return partnerDocTypeId;
    }

    public String getPartnerDocType() {
        return partnerDocType;
    }

    public String getIsIdProof() {
        return isIdProof;
    }

    public String getIsAddressProof() {
        return isAddressProof;
    }


    public Integer getNrOfSidesRequired() {
        return nrOfSidesRequired;
    }

    public boolean isEnableIxsafenVerification() {
        return enableIxsafenVerification;
    }

    public void setCountryDocTypeId(int countryDocTypeId) {
        this.countryDocTypeId = countryDocTypeId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setLoginHistoryId(String loginHistoryId) {
        this.loginHistoryId = loginHistoryId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setDocumentCategoryId(int documentCategoryId) {
        this.documentCategoryId = documentCategoryId;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setAttachmentRequired(String attachmentRequired) {
        this.attachmentRequired = attachmentRequired;
    }

    public void setDocNumberRegex(String docNumberRegex) {
        this.docNumberRegex = docNumberRegex;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    public void setCanNumberChange(String canNumberChange) {
        this.canNumberChange = canNumberChange;
    }

    public void setHasIssueDate(String hasIssueDate) {
        this.hasIssueDate = hasIssueDate;
    }

    public void setHasExpiringDate(String hasExpiringDate) {
        this.hasExpiringDate = hasExpiringDate;
    }

    public void setDocumentNumberSecurityPattern(String documentNumberSecurityPattern) {
        this.documentNumberSecurityPattern = documentNumberSecurityPattern;
    }

    public void setDocumentCategory(String documentCategory) {
        this.documentCategory = documentCategory;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerDocTypeId(String partnerDocTypeId) {
        this.partnerDocTypeId = partnerDocTypeId;
    }

    public void setPartnerDocType(String partnerDocType) {
        this.partnerDocType = partnerDocType;
    }

    public void setIsIdProof(String isIdProof) {
        this.isIdProof = isIdProof;
    }

    public void setIsAddressProof(String isAddressProof) {
        this.isAddressProof = isAddressProof;
    }



    public void setNrOfSidesRequired(Integer nrOfSidesRequired) {
        this.nrOfSidesRequired = nrOfSidesRequired;
    }

    public void setEnableIxsafenVerification(boolean enableIxsafenVerification) {
        this.enableIxsafenVerification = enableIxsafenVerification;
    }
}
