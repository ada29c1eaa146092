/*
 * A single-method interface declared with fun, so Kotlin callers can pass a lambda.
 */
package callbacks

/** Answer of an ad gate: true when an ad was shown, false when it was skipped. */
fun interface ConfirmationListener {
    fun onConfirm(shown: Boolean)
}
