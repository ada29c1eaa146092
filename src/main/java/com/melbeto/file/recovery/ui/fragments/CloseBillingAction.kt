/*
 * Invoking this runs setupBillingFlow on the host activity; the cast throws unless that activity
 * is a MainActivity.
 */
package com.melbeto.file.recovery.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.melbeto.file.recovery.ui.activities.MainActivity

class CloseBillingAction(private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        (activity as MainActivity).setupBillingFlow()
    }
}
