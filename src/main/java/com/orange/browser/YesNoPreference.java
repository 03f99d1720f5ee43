/*
 * Turns the dialog's close into a boolean value. The answer goes to the change listener first, and
 * only an accepted answer updates the field and is persisted. A non-persistent preference carries
 * the value across recreation in SavedState instead.
 */
package com.orange.browser;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * A preference whose dialog asks its message as a question: the answer goes to the change
 * listener and, when the listener takes it, becomes the preference's value, kept in the
 * preferences or else in the saved state.
 */
public class YesNoPreference extends DialogPreference {
    private boolean value;

    public YesNoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // When callChangeListener returns false, the field and the stored value both stay as they
        // were.
        if (callChangeListener(positiveResult)) {
            this.value = positiveResult;
            persistBoolean(positiveResult);
        }
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // The value starts false unless a persisted value is restored; defaultValue is not used.
        this.value = restorePersistedValue && getPersistedBoolean(false);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A persistent preference keeps its value in storage, so the parent's state is returned
        // without wrapping.
        if (isPersistent()) {
            return superState;
        }
        SavedState state = new SavedState(superState);
        state.value = this.value;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a SavedState, such as the unwrapped one of a persistent preference,
        // goes straight to the parent.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        this.value = ((SavedState) state).value;
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        boolean value;

        SavedState(Parcel source) {
            super(source);
            // The boolean is read back as an int: 1 gives true, any other number gives false.
            this.value = source.readInt() == 1;
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.value ? 1 : 0);
        }
    }
}
