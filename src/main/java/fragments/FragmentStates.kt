package fragments

import android.os.Parcel

// The fragment library's saved states that TypedParcelableCreator builds (not public there).

/** A saved back stack entry, read from a parcel. */
class b_2(parcel: Parcel)

/** A started-for-result record: who asked (c) and the request code (d). */
class G_2 {
    var c: String? = null
    var d = 0
}

/** A saved fragment, read from a parcel. */
class K_2(parcel: Parcel)

/** A saved fragment manager, read from a parcel. */
class O_2(parcel: Parcel)
