package app.parcel

import android.os.Parcel

/** A view's saved state holding one int that may be null. */
class IntegerSavedState(parcel: Parcel) {
    var savedValue: Int? = null
}
