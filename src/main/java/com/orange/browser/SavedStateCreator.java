/*
 * Parcelable creator for YesNoPreference.SavedState. createFromParcel and newArray delegate to
 * helpers that build a state from a parcel or an empty array of the given size. Android calls
 * these through the Parcelable.Creator contract when the preference's state is restored.
 */
package com.orange.browser;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link YesNoPreference.SavedState} instances from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<YesNoPreference.SavedState> {

    public YesNoPreference.SavedState newSavedState(final Parcel source) {
        return new YesNoPreference.SavedState(source);
    }

    public YesNoPreference.SavedState[] newSavedStateArray(final int size) {
        return new YesNoPreference.SavedState[size];
    }

    @Override
    public YesNoPreference.SavedState createFromParcel(Parcel source) {
        return newSavedState(source);
    }

    @Override
    public YesNoPreference.SavedState[] newArray(int size) {
        return newSavedStateArray(size);
    }

}
