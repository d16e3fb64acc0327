package app.holder

// The message builders that the Holder classes wrap (one type each).
class HolderAValue
class HolderA1Value
class HolderBValue
class HolderCValue
class HolderC0Value
class HolderG0Value
class HolderG0bValue
class HolderG1Value
class HolderHValue
class HolderH0Value
class HolderJValue
class HolderJ0Value
class HolderJ1Value
class HolderKValue
class HolderK0Value
class HolderKkValue
class HolderL1Value
class HolderNValue
class HolderO0Value
class HolderQValue
class HolderRValue
class HolderS1Value
class HolderTValue
class HolderT0Value
class HolderT0bValue
class HolderUValue
class HolderU0Value
class HolderVValue
class HolderV0Value
class HolderWValue
class HolderW0Value
class HolderZ0Value

/** The builder HolderK1 wraps; current() builds its message. */
class HolderK1Value {
    fun current(): Any? = HolderK1Current()
}

/** The message HolderK1Value builds. */
class HolderK1Current
