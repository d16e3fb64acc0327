package views

import android.os.Parcel

/** A view's saved state holding one flag. */
class BooleanSavedState(parcel: Parcel) {
    var flag = false
}
