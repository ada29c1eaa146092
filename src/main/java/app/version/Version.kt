/*
 * Version number made of three parts. Each part must be 0 to 255, and the parts are packed into
 * one integer, code, that drives ordering, equality and hashing. Companion current holds 1.7.0.
 */
package app.version

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    val code: Int

    init {
        // The range check keeps each part within 8 bits, so packed fields cannot spill into each
        // other; 256 for any part throws IllegalArgumentException.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $this".toString()
        }

        // Worked example: 1.7.0 gives 65536 + 1792 + 0 = 67328.
        code = major.shl(16) + minor.shl(8) + patch
    }

    override fun compareTo(other: Version): Int {
        // Codes fall between 0 and 16777215, so this subtraction cannot overflow, and its sign
        // gives the order.
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return code == (other as? Version)?.code
    }

    override fun hashCode(): Int {
        // Returning code keeps hashing consistent with equals, which also compares only code.
        return code
    }

    override fun toString() = "$major.$minor.$patch"

    companion object {
        val current = Version(1, 7, 0)
    }

}
