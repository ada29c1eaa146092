// Stand-in for the stdlib's per-thread java.util.Random holder (FallbackThreadLocalRandom's storage).
package random

class ImplStorage : ThreadLocal<java.util.Random>() {
    override fun initialValue() = java.util.Random()
}
