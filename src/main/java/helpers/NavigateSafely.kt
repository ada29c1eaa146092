// Navigates only when the current destination offers the action, so a second quick tap does nothing.
package helpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafely(directions: NavDirections) {
    // A null current destination, before the graph is set, also skips. Without this check,
    // navigate would throw for an action the destination lacks.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
