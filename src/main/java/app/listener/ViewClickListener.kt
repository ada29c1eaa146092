/*
 * Single-method callback interface that hands the clicked View to its implementer.
 */
package app.listener

import android.view.View

interface ViewClickListener {
    fun onViewClick(view: View)
}
