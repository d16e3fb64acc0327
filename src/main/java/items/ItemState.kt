package items

/** A saved item: two positions, a flag and, when set, one value per span. */
class ItemState {
    var first = 0
    var second = 0
    var flag = false
    var values: IntArray? = null
}
