package state

import android.os.Parcel

/** A view's saved state holding one int. */
class IntSavedState(parcel: Parcel) {
    var savedValue = 0
}
