/*
 * Navigates to given directions through the fragment's nav controller, and does nothing when no
 * controller is available.
 */
package com.melbeto.file.recovery.ui.fragments

import androidx.navigation.NavDirections
import helpers.navigateSafely

class NavigateHandler(
    private val fragment: HomeFragment
) : (NavDirections) -> Unit {

    override fun invoke(directions: NavDirections) {
        val controller = fragment.getNavController()
        controller?.navigateSafely(directions)
    }
}
