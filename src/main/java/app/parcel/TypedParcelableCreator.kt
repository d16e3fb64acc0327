/*
 * Unmarshals several Parcelable types through one Parcelable.Creator. The integer type chosen at
 * construction picks which class createFromParcel builds and which element class newArray
 * allocates, and the two switches use the same numbering. Each branch reads fields in a fixed
 * order, which has to match the order in which they were written to the parcel. Any type outside 0
 * to 12, including negative values, falls back to ParcelImpl's creator.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import fragments.G_2
import fragments.K_2
import fragments.O_2
import androidx.versionedparcelable.ParcelImpl
import com.google.android.material.datepicker.DateValidatorPointForward as e_2
import datepicker.u_2
import items.ItemState
import androidx.activity.result.IntentSenderRequest as ParcelRequest
import androidx.activity.result.ActivityResult as ParcelResult
import state.IntSavedState
import views.BooleanSavedState

class TypedParcelableCreator(
    val type: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            0 -> {
                val state =
                    IntegerSavedState(parcel)
                // readValue can return null, so the saved value is an Int? here, unlike type 1,
                // which reads a plain int.
                state.savedValue = parcel.readValue(IntegerSavedState::class.java.classLoader) as Int?
                return state
            }

            1 -> {
                val state =
                    IntSavedState(parcel)
                state.savedValue = parcel.readInt()
                return state
            }

            2 -> {
                val fragment = fragments.b_2(parcel)
                return fragment
            }

            3 -> {
                val program =
                    G_2()
                // Reads a string then an int, in that order; the string may come back null.
                program.c = parcel.readString()
                program.d = parcel.readInt()
                return program
            }

            4 -> {
                val fragment = K_2(parcel)
                return fragment
            }

            5 -> {
                val fragment = O_2(parcel)
                return fragment
            }

            6 -> {
                // Types 6 and 7 delegate entirely to the library's own creators for ActivityResult
                // and IntentSenderRequest.
                val state = ParcelResult.CREATOR.createFromParcel(parcel)
                return state
            }

            7 -> {
                val state = ParcelRequest.CREATOR.createFromParcel(parcel)
                return state
            }

            8 -> {
                // Reads three u_2 values, a DateValidatorPointForward and a final int; each
                // parcelable read may yield null.
                val first = parcel.readParcelable<Parcelable>(u_2::class.java.classLoader) as u_2?
                val second = parcel.readParcelable<Parcelable>(u_2::class.java.classLoader) as u_2?
                val third = parcel.readParcelable<Parcelable>(u_2::class.java.classLoader) as u_2?
                val fourth = parcel.readParcelable<Parcelable>(e_2::class.java.classLoader) as e_2?
                val lastInt = parcel.readInt()
                // The third value read goes after the fourth in the constructor.
                return datepicker.b_2(
                    first,
                    second,
                    fourth,
                    third,
                    lastInt,
                    )
            }

            9 -> {
                // Only a long is stored for this type, and from builds the validator from it.
                return e_2.from(parcel.readLong())
            }

            10 -> {
                return u_2
                    .a(
                        parcel.readInt(),
                        parcel.readInt()
                        )
            }

            11 -> {
                val save = BooleanSavedState(parcel)
                // Any non-zero byte reads as true; only 0 gives false.
                save.flag = parcel.readByte().toInt() != 0
                return save
            }

            12 -> {
                val state = ItemState()
                state.first = parcel.readInt()
                state.second = parcel.readInt()
                // Only exactly 1 counts as true here, so 2 reads as false, unlike the byte test in
                // type 11.
                state.flag = parcel.readInt() == 1
                val bitSetSize = parcel.readInt()
                // A size of 0 or less reads no array and leaves values at ItemState's default; a
                // positive size allocates an array of that length for readIntArray to fill.
                if (bitSetSize > 0) {
                    val bitSet = IntArray(bitSetSize)
                    parcel.readIntArray(bitSet)
                    state.values = bitSet
                }
                return state
            }

            else -> {
                return ParcelImpl.CREATOR.createFromParcel(parcel)
            }
        }
    }

    /**
     * The element class for each type mirrors createFromParcel, so adding a type means updating
     * both switches together.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<IntegerSavedState>(size)
            1 -> arrayOfNulls<IntSavedState>(size)
            2 -> arrayOfNulls<fragments.b_2>(size)
            3 -> arrayOfNulls<G_2>(size)
            4 -> arrayOfNulls<K_2>(size)
            5 -> arrayOfNulls<O_2>(size)
            6 -> arrayOfNulls<ParcelResult>(size)
            7 -> arrayOfNulls<ParcelRequest>(size)
            8 -> arrayOfNulls<datepicker.b_2>(size)
            9 -> arrayOfNulls<e_2>(size)
            10 -> arrayOfNulls<u_2>(size)
            11 -> arrayOfNulls<BooleanSavedState>(size)
            12 -> arrayOfNulls<ItemState>(size)
            else -> arrayOfNulls<ParcelImpl>(size)
        }
    }
}
