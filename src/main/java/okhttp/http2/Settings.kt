/*
 * Keeps up to ten numbered settings in an array, with a bit mask recording which ids have been
 * given a value. Getters test the id's bit and fall back to a default when it is clear. merge
 * copies only the ids set in another instance, and size counts the set bits.
 */
package okhttp.http2

class Settings {
    // Bit mask of the ids that have a value
    private var set: Int = 0
    // Setting values, indexed by id
    private val values = IntArray(10)

    /**
     * Reads the raw value without checking the mask. Bits are never cleared, so an unset id in
     * range yields 0.
     */
    internal operator fun get(id: Int): Int = values[id]

    /**
     * 2 is 1 shl 1, the mask bit for id 1. If unset, the result is -1.
     */
    internal fun getHeaderTableSize(): Int = if (this.set and 2 != 0) this.values[1] else -1

    /**
     * 128 is the bit for id 7. If unset, the result is 65535.
     */
    internal fun getInitialWindowSize(): Int = if (this.set and 128 != 0) this.values[7] else 65535

    /**
     * 16 is the bit for id 4. If unset, the result is Int.MAX_VALUE.
     */
    internal fun getMaxConcurrentStreams(): Int = if (this.set and 16 != 0) this.values[4] else Int.MAX_VALUE

    /**
     * 32 is the bit for id 5. If unset, the caller's default is returned.
     */
    internal fun getMaxFrameSize(defaultValue: Int): Int = if (this.set and 32 != 0) this.values[5] else defaultValue

    internal operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0 to 9 are ignored silently. Returning this allows calls to be chained.
        if (id >= 0 && id < this.values.size) {
            this.set = this.set or (1 shl id)
            this.values[id] = value
        }
        return this
    }

    internal fun isSet(id: Int): Boolean = (this.set and (1 shl id)) != 0

    internal fun merge(other: Settings) {
        // Ids set in other overwrite this instance's values, and ids set only here stay. For
        // example, id 1 = 100 here merged with id 1 = 200 and id 7 = 300 ends with id 1 = 200 and
        // id 7 = 300.
        for (i in 0 until 10) {
            if (other.isSet(i)) {
                this[i] = other[i]
            }
        }
    }

    /**
     * For example, ids 1 and 7 set give a mask of 130 and a size of 2.
     */
    internal fun size(): Int = Integer.bitCount(this.set)

    companion object
}
