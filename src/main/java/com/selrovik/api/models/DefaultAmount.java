/*
 * Wraps a single nullable Double so it can be bound to JSON and passed between Android components
 * as a Parcelable. Clone copies only the reference, which is enough because a Double cannot
 * change.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

    public class DefaultAmount
            implements Parcelable, Cloneable
    {
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The JSON key is "default", which is a Java keyword and cannot serve as a field name.
         */
        @SerializedName("default")
        private Double defaultAmount;

        public DefaultAmount() {}

        public Double getDefaultAmount() {
            return this.defaultAmount;
        }

        public void setDefaultAmount(Double defaultAmount) { this.defaultAmount = defaultAmount; }



        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The parcel holds exactly one value, which may be null. The Parcel constructor must read values in the
            // same order they are written here.
            parcel.writeValue(defaultAmount);
        }

        public static final Parcelable.Creator<DefaultAmount> CREATOR = new Parcelable.Creator<DefaultAmount>() {
            public DefaultAmount createFromParcel(Parcel in) {
                return new DefaultAmount(in);
            }

            public DefaultAmount[] newArray(int size) {
                return new DefaultAmount[size];
            }
        };

        protected DefaultAmount(Parcel in) {
            // Passing the class loader lets readValue rebuild the boxed Double, and a written null
            // comes back as null.
            defaultAmount = (Double) in.readValue(Double.class.getClassLoader());
        }

    }
