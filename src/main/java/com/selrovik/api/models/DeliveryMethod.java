/*
 * Describes one delivery method for a receiver: its own id, the receiver's id, and a type given
 * both as an id and as a display name. The snake_case JSON keys are mapped through
 * @SerializedName. As a Parcelable it is written as three ints followed by one string, and the
 * Parcel constructor reads them back in that same order.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryMethod implements Parcelable {
    private int id;
    @SerializedName("receiver_id")
    private int receiverId;
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("type_name")
    private String typeName;

    public int getId() {
        return id;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence id, receiverId, typeId, typeName must match the Parcel constructor exactly;
        // swapping any two ints would still read without error but would put values in the wrong
        // fields.
        dest.writeInt(this.id);
        dest.writeInt(this.receiverId);
        dest.writeInt(this.typeId);
        dest.writeString(this.typeName);
    }

    public DeliveryMethod() {
    }

    protected DeliveryMethod(Parcel in) {
        this.id = in.readInt();
        this.receiverId = in.readInt();
        this.typeId = in.readInt();
        this.typeName = in.readString();
    }

    /**
     * Used by the Android framework to rebuild a DeliveryMethod, or an array of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<DeliveryMethod> CREATOR = new Parcelable.Creator<DeliveryMethod>() {
        @Override
        public DeliveryMethod createFromParcel(Parcel source) {
            return new DeliveryMethod(source);
        }

        @Override
        public DeliveryMethod[] newArray(int size) {
            return new DeliveryMethod[size];
        }
    };
}
