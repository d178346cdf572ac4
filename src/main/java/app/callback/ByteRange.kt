/*
 * Holds an offset and length pair that compares by value; construction rejects either field below
 * zero, and ZERO is a shared empty range at offset zero.
 */
package app.callback

class ByteRange(@JvmField val offset: Long, @JvmField val length: Long) {
    companion object {
        @JvmField
        val ZERO = ByteRange(0, 0)

        init {
            // Built during class setup and not kept.
            ByteRange(Long.MAX_VALUE, Long.MAX_VALUE)
            ByteRange(Long.MAX_VALUE, 0)
            ByteRange(0, Long.MAX_VALUE)
        }
    }

    init {
        require(offset >= 0)
        require(length >= 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ByteRange && offset == other.offset && length == other.length
    }

    override fun hashCode(): Int {
        // Uses the low 32 bits of each field, so offset 5 and length 3 give 31*5+3 = 158.
        var result = offset.toInt()
        result = 31 * result + length.toInt()
        return result
    }
}
