/*
 * Holds a single shared marker built by Symbol with the name NULL.
 */
package app.coroutine

import k8.v_2 as Symbol

internal object Sentinels {
    val nullSentinel = Symbol("NULL")
}
