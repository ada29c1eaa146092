package app.coroutine

import k8.v_2

internal object Sentinels {
    /**
     * Created once, when Sentinels is first accessed, and shared by every caller.
     */
    val nullSentinel = v_2("NULL")
}
