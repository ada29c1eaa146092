// Stand-in for kotlinx.coroutines' internal Symbol (obfuscated k8.v): a named marker value.
package k8

class v_2(val symbol: String) {
    override fun toString() = "<$symbol>"
}
