// A string resource formatted through a view model's application.
package app.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The text is resolved through the Application rather than an activity, so a view model can build
 * text without holding a screen. formatArgs fill the resource's placeholders.
 */
fun getString(viewModel: AndroidViewModel, resId: Int, vararg formatArgs: Any): String =
    viewModel.getApplication<Application>().getString(resId, *formatArgs)
