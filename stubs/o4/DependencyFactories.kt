// Stand-in for the feature-delivery dependency factories that SplitInstallComponent wires: the switching manager is built; the store-bound managers are not in this copy, so those factories give none.
package o4

import r4.InstanceProvider
import splitinstall.SwitchingSplitInstallManager

class SingleDependencyFactory(val source: InstanceProvider<*>, val mode: Int) : InstanceProvider<Any?> {
    override fun get(): Any? = null
}

class QuadDependencyFactory(
    val first: InstanceProvider<*>, val second: InstanceProvider<*>, val third: InstanceProvider<*>,
    val fourth: InstanceProvider<*>, val mode: Int,
) : InstanceProvider<Any?> {
    override fun get(): Any? = null
}

class TripleDependencyFactory(
    val primary: InstanceProvider<*>, val fallback: InstanceProvider<*>, val selector: InstanceProvider<*>, val mode: Int,
) : InstanceProvider<Any?> {
    override fun get(): Any? = SwitchingSplitInstallManager(primary::get, fallback::get, selector::get)
}
