/*
 * Bind-rule bit tests; isBitClear looks only at bit 1.
 */
package align.switchmap.len

object BitFlags {
    fun isBitClear(bindRule: Int) = (bindRule and 1) != 1

    fun hasAllBits(value: Int, bits: Int) = (value and bits) == bits
}
