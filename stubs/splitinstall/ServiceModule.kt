// Stand-in for the feature-delivery dependency module (holding the Context) and its service client, which TaskRunner's kind 22 and SplitInstallComponent name.
package splitinstall

import android.content.Context

class ServiceModule(@JvmField val context: Context)

class ServiceClient
