/*
 * Builds a zzl from a safe-parcel stream. It takes a Status from field 1 if present and skips
 * every other field.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.SafeParcelReader;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzl;

public final class StatusResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        // Fields are read until the position reaches the end reported by the header. Unknown ids
        // are skipped, so extra fields do not break reading, and a missing field 1 leaves status
        // null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = (Status) SafeParcelReader.createParcelable(
                            parcel, header, Status.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzl(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
