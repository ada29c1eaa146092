// Stand-in for a shrunk kotlinx-coroutines CompletableDeferred (k0 = complete); the served one does the work.
package f8

import kotlinx.coroutines.CompletableDeferred

class q_2(val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
    fun k0(value: Any?): Boolean = deferred.complete(value)
}
