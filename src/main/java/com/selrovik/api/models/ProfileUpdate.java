/*
 * The profile screen's editable fields, with Gson keys where the field names differ. The birth
 * date is kept as yyyy-MM-dd text, and getBirth and setBirth convert it to and from Date.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The part of the customer's profile that the profile screen edits: names, gender, date of birth
 * (the server's yyyy-MM-dd) and the profile image's file id.
 */
public class ProfileUpdate {
    private String firstName;
    private String middleName;
    @SerializedName("lastName")
    private String familyName;
    private String gender;
    @SerializedName("dateOfBirth")
    private String birth;
    @SerializedName("profileImage")
    private String image;

    /**
     * Makes a fresh formatter on each call, because SimpleDateFormat instances must not be shared
     * between threads. Locale.US keeps the digits ASCII.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirth() {
        try {
            // Text that does not fit the pattern, such as 05/01/1990, makes parse throw. The
            // getter then returns null, just as it does when no date is stored.
            return birth == null ? null : format().parse(birth);
        } catch (ParseException e) {
            return null;
        }
    }

    public void setBirth(Date birth) {
        // Uses the same pattern, so a Date of 1 May 1990 is stored as 1990-05-01; null clears the
        // field.
        this.birth = birth == null ? null : format().format(birth);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
