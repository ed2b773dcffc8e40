// Stand-in for the LINE SDK: LINE login is not available here, so every login answers cancelled; written from this app's calls.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.LineProfile;

/** The outcome of a login: a cancelled one carries no profile. */
public class LineLoginResult implements Parcelable {
    private final LineProfile lineProfile;

    private LineLoginResult(LineProfile lineProfile) {
        this.lineProfile = lineProfile;
    }

    public static LineLoginResult canceled() {
        return new LineLoginResult(null);
    }

    public LineProfile getLineProfile() {
        return lineProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
