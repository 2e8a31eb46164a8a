/*
 * Wraps one long amount read from the JSON key default. It can be passed between Android
 * components as a Parcelable or copied with clone.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaxAmount implements Parcelable, Cloneable {
	@SerializedName("default")
	private long defaultAmount;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies the single long field, so the copy shares nothing with the original.
		return super.clone();
	}

	public long getDefaultAmount() {
		return defaultAmount;
	}

	public void setDefaultAmount(long defaultAmount) {
		this.defaultAmount = defaultAmount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(defaultAmount);
	}

	public MaxAmount() {
	}

	/**
	 * Reads the one long that writeToParcel wrote; if fields are added, the two methods must keep
	 * the same order.
	 */
	protected MaxAmount(Parcel in) {
		this.defaultAmount = in.readLong();
	}

	public static final Parcelable.Creator<MaxAmount> CREATOR = new Parcelable.Creator<MaxAmount>() {
		@Override
		public MaxAmount createFromParcel(Parcel source) {
			return new MaxAmount(source);
		}

		@Override
		public MaxAmount[] newArray(int size) {
			return new MaxAmount[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
