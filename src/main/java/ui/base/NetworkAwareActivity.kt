/*
 * Base activity that shows a subclass-supplied first fragment and listens for network changes only
 * while resumed. The monitor is chosen lazily by API level, registered in onResume and
 * unregistered in onPause, and reports to this activity through onNetworkStateChanged.
 */
package ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkMonitorApi24
import app.network.NetworkMonitorLegacy
import app.network.monitor.NetworkMonitor

abstract class NetworkAwareActivity : AppCompatActivity(), NetworkMonitor.NetworkCallback {
    abstract fun createInitialPage(): BaseFragment<*, *>?

    val networkMonitor: NetworkMonitor by lazy {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 24) {
            NetworkMonitorApi24(manager)
        } else NetworkMonitorLegacy(this, manager)
    }

    var currentPage: BaseFragment<*, *>? = null

    override fun onBackPressed() {
        BackPressHandler.handle(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the previous
        // fragment and currentPage stays null.
        if (savedInstanceState == null) {
            currentPage = createInitialPage()
            currentPage?.let {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, it, null)
                    .commit()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        networkMonitor.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        networkMonitor.register(this)
    }

    /**
     * Does nothing here; subclasses can override it to react.
     */
    override fun onNetworkStateChanged(state: NetworkMonitor.NetworkState) {

    }

}
