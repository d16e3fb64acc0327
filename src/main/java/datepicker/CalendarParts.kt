package datepicker

import com.google.android.material.datepicker.CalendarConstraints

// The date picker's month and bounds that TypedParcelableCreator builds (not public in material).

/** One month of one year. */
class u_2 {
    companion object {
        fun a(year: Int, month: Int) = u_2()
    }
}

/** The months a date picker may show, the validator of its days and the first day of the week. */
class b_2(
    start: u_2?,
    end: u_2?,
    validator: CalendarConstraints.DateValidator?,
    openAt: u_2?,
    firstDayOfWeek: Int,
)
