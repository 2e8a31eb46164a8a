/*
 * Android Parcelable model of one document type, flattening its fields into a Parcel through
 * writeToParcel and rebuilding them through the protected Parcel constructor, which the static
 * CREATOR calls. The write and read sequences must list the same fields in the same order with
 * matching Parcel methods, because a Parcel carries no field names. Outside parceling, instances
 * are built with the no-arg constructor and setters. Identity for equals and hashCode rests on
 * countryDocTypeId alone, so hash sets and maps treat two instances with the same id as one.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DocumentType implements Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * bitmask flags.
     */
    public @Override int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field when unparceling; createFromParcel hands the Parcel
     * to the protected constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<DocumentType> CREATOR = new Creator<DocumentType>() {
        public @Override DocumentType createFromParcel(Parcel source) { return new DocumentType(source); }
        public @Override DocumentType[] newArray(int size) { return new DocumentType[size]; }
    };

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one; to
     * add a field, insert its write and its read at the same position, or each later read picks up
     * the wrong bytes.
     */
    public @Override void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryDocTypeId);
        dest.writeInt(this.countryId);
        dest.writeInt(this.documentTypeId);
        // A null date is written as -1 and the constructor turns -1 back into null, so a Date
        // exactly one millisecond before the epoch would come back as null.
        dest.writeLong(this.dateModified != null ? this.dateModified.getTime() : -1);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.loginHistoryId);
        dest.writeString(this.isActive);
        dest.writeInt(this.documentCategoryId);
        dest.writeString(this.documentType);
        dest.writeString(this.attachmentRequired);
        dest.writeString(this.docNumberRegex);
        dest.writeString(this.documentTypeCode);
        dest.writeString(this.canNumberChange);
        // writeValue, unlike writeInt, tags the value with its type and also accepts null, so a
        // missing Integer survives the round trip; the constructor pairs it with readValue.
        dest.writeValue(this.hasIssuedBy);
        dest.writeString(this.hasIssueDate);
        dest.writeString(this.hasExpiringDate);
        dest.writeString(this.documentNumberSecurityPattern);
        dest.writeString(this.documentCategory);
        dest.writeString(this.partnerId);
        dest.writeString(this.partnerDocTypeId);
        dest.writeString(this.partnerDocType);
        dest.writeString(this.isIdProof);
        dest.writeString(this.isAddressProof);
        dest.writeValue(this.nrOfSidesRequired);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader counts any
        // non-zero byte as true.
        dest.writeByte(this.enableIxsafenVerification ? (byte) 1 : (byte) 0);
    }

    protected DocumentType(Parcel in) {
        this.countryDocTypeId = in.readInt();
        this.countryId = in.readInt();
        this.documentTypeId = in.readInt();
        long tmpDateModified = in.readLong();
        // Reverses the -1 sentinel from writeToParcel: a stored 0 becomes a Date at the epoch,
        // while -1 becomes null.
        this.dateModified = tmpDateModified == -1 ? null : new Date(tmpDateModified);
        this.modifiedBy = in.readString();
        this.loginHistoryId = in.readString();
        this.isActive = in.readString();
        this.documentCategoryId = in.readInt();
        this.documentType = in.readString();
        this.attachmentRequired = in.readString();
        this.docNumberRegex = in.readString();
        this.documentTypeCode = in.readString();
        this.canNumberChange = in.readString();
        // readValue gives back null when null was written, so this field can come back empty.
        this.hasIssuedBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasIssueDate = in.readString();
        this.hasExpiringDate = in.readString();
        this.documentNumberSecurityPattern = in.readString();
        this.documentCategory = in.readString();
        this.partnerId = in.readString();
        this.partnerDocTypeId = in.readString();
        this.partnerDocType = in.readString();
        this.isIdProof = in.readString();
        this.isAddressProof = in.readString();
        this.nrOfSidesRequired = (Integer) in.readValue(Integer.class.getClassLoader());
        this.enableIxsafenVerification = in.readByte() != 0;

    }

    /**
     * The only field that equals and hashCode look at; other fields may differ between instances
     * that compare equal.
     */
    private int countryDocTypeId;
    private int countryId;
    private int documentTypeId;
    private Date dateModified;
    private String modifiedBy;
    private String loginHistoryId;
    /**
     * Flag-like values such as this one are held as Strings and passed through untouched; nothing
     * in this class parses them.
     */
    private String isActive;
    private int documentCategoryId;
    private String documentType;
    private String attachmentRequired;
    private String docNumberRegex;
    private String documentTypeCode;
    private String canNumberChange;
    /**
     * Integer rather than int, so null can stand for an absent value; the same holds for
     * nrOfSidesRequired.
     */
    private Integer hasIssuedBy;
    private String hasIssueDate;
    private String hasExpiringDate;
    private String documentNumberSecurityPattern;
    private String documentCategory;
    private String partnerId;
    private String partnerDocTypeId;
    private String partnerDocType;
    private String isIdProof;
    private String isAddressProof;
    private Integer nrOfSidesRequired;
    private boolean enableIxsafenVerification;

    /**
     * Equal when the other object is a DocumentType with the same countryDocTypeId, e.g. ids 7 and
     * 7 are equal even if every other field differs; null or another type fails the instanceof
     * check and gives false. The int is autoboxed for Integer.equals, so the test compares values,
     * not references.
     */
    public boolean equals(Object o){
        if(o == this){
            return true;
        }
        if(!(o instanceof DocumentType)){
            return false;
        }
        DocumentType item = ((DocumentType)o);
        return Integer.valueOf(item.getCountryDocTypeId()).equals(this.countryDocTypeId);
    }


    /**
     * Returns the id itself, matching equals: id 42 gives hash 42, and instances with the same id
     * always share a hash.
     */
    public int hashCode(){
        return countryDocTypeId;
    }

    /**
     * Leaves ints at 0, object and wrapper fields null and the boolean false until setters run.
     */
    public DocumentType() {
    }

    // getters
    public int getCountryDocTypeId() {return countryDocTypeId;}

    public int getCountryId() {return countryId;}

    public int getDocumentTypeId() {return documentTypeId;}

    /**
     * Returns the stored Date object itself, so changing it changes this instance; setDateModified
     * likewise keeps the caller's reference.
     */
    public Date getDateModified() {return dateModified;}

    public String getModifiedBy() {return modifiedBy;}

    public String getLoginHistoryId() {return loginHistoryId;}

    public String getIsActive() {return isActive;}

    public int getDocumentCategoryId() {return documentCategoryId;}

    public String getDocumentType() {return documentType;}

    public String getAttachmentRequired() {return attachmentRequired;}

    public String getDocNumberRegex() {return docNumberRegex;}

    public String getDocumentTypeCode() {return documentTypeCode;}

    public String getCanNumberChange() {return canNumberChange;}

    public Integer getHasIssuedBy() {return hasIssuedBy;}

    public String getHasIssueDate() {return hasIssueDate;}

    public String getHasExpiringDate() {return hasExpiringDate;}

    public String getDocumentNumberSecurityPattern() {return documentNumberSecurityPattern;}

    public String getDocumentCategory() {return documentCategory;}

    public String getPartnerId() {return partnerId;}

    public String getPartnerDocTypeId() {return partnerDocTypeId;}

    public String getPartnerDocType() {return partnerDocType;}

    public String getIsIdProof() {return isIdProof;}

    public String getIsAddressProof() {return isAddressProof;}

    public Integer getNrOfSidesRequired() {return nrOfSidesRequired;}

    public boolean isEnableIxsafenVerification() {return enableIxsafenVerification;}

    // setters
    public void setCountryDocTypeId(int countryDocTypeId) {this.countryDocTypeId = countryDocTypeId;}

    public void setCountryId(int countryId) {this.countryId = countryId;}

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setDateModified(Date dateModified) {this.dateModified = dateModified;}

    public void setModifiedBy(String modifiedBy) {this.modifiedBy = modifiedBy;}

    public void setLoginHistoryId(String loginHistoryId) {this.loginHistoryId = loginHistoryId;}

    public void setIsActive(String isActive) {this.isActive = isActive;}

    public void setDocumentCategoryId(int documentCategoryId) {this.documentCategoryId = documentCategoryId;}

    public void setDocumentType(String documentType) {this.documentType = documentType;}

    public void setAttachmentRequired(String attachmentRequired) {this.attachmentRequired = attachmentRequired;}

    public void setDocNumberRegex(String docNumberRegex) {this.docNumberRegex = docNumberRegex;}

    public void setDocumentTypeCode(String documentTypeCode) {this.documentTypeCode = documentTypeCode;}

    public void setCanNumberChange(String canNumberChange) {this.canNumberChange = canNumberChange;}

    public void setHasIssuedBy(Integer hasIssuedBy) {this.hasIssuedBy = hasIssuedBy;}

    public void setHasIssueDate(String hasIssueDate) {this.hasIssueDate = hasIssueDate;}

    public void setHasExpiringDate(String hasExpiringDate) {this.hasExpiringDate = hasExpiringDate;}

    public void setDocumentNumberSecurityPattern(String documentNumberSecurityPattern) {this.documentNumberSecurityPattern = documentNumberSecurityPattern;}

    public void setDocumentCategory(String documentCategory) {this.documentCategory = documentCategory;}

    public void setPartnerId(String partnerId) {this.partnerId = partnerId;}

    public void setPartnerDocTypeId(String partnerDocTypeId) {this.partnerDocTypeId = partnerDocTypeId;}

    public void setPartnerDocType(String partnerDocType) {this.partnerDocType = partnerDocType;}

    public void setIsIdProof(String isIdProof) {this.isIdProof = isIdProof;}

    public void setIsAddressProof(String isAddressProof) {this.isAddressProof = isAddressProof;}

    public void setNrOfSidesRequired(Integer nrOfSidesRequired) {this.nrOfSidesRequired = nrOfSidesRequired;}

    public void setEnableIxsafenVerification(boolean enableIxsafenVerification) {this.enableIxsafenVerification = enableIxsafenVerification;}
}
