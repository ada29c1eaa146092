// Stand-in for the dependency-injection lazy wrapper that TaskRunner's kind 21 builds: the provider is asked once, on first use.
package inject

import r4.InstanceProvider

class LazyValue(provider: InstanceProvider<*>) {
    val value by lazy { provider.get() }
}

object LazyProviders {
    @JvmStatic fun of(provider: InstanceProvider<*>) = LazyValue(provider)
}
