package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import network.f_2

import app.ads.bq0
import app.ads.dd_2
import app.ads.ly0
import app.ads.up0
import app.ads.vu_2

import u6.m_2

import work.space.superapp.presentation.activities.UserActivity

// elementType selects which owner object in target receives the network events
class ConnectivityCallback(
  val target: Any,
  val elementType: Int
) : ConnectivityManager.NetworkCallback() {

  /**
   * Each tracker type gets a fixed elementType here (vu_2 is 2, up0 is 3, bq0 is 4). Types 0, 1, 5
   * and 6 must use the primary constructor.
   */
  constructor(tracker: vu_2) : this(tracker, 2)

  constructor(tracker: up0) : this(tracker, 3)

  constructor(tracker: bq0) : this(tracker, 4)

  private fun updateCapabilities(network: Network, capabilities: NetworkCapabilities) {
    // Only reached for elementType 5; any other target type throws ClassCastException.
    val state = target as ly0
    synchronized(state) { state.c = capabilities }
  }

  private fun clearCapabilities(network: Network) {
    val state = target as ly0
    synchronized(state) { state.c = null }
  }

  override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
    when (elementType) {
      0 -> {
        m_2.i().f(f_2.j, "Network capabilities changed: $capabilities")
        (target as f_2).c((target as f_2).f())
      }
        // Locks on the dd_2 class rather than the instance, so writes to A are serialized across
        // all dd_2 objects.
        1 -> synchronized(dd_2::class.java) { (target as dd_2).A = capabilities }
        5 -> updateCapabilities(network, capabilities)
      else -> super.onCapabilitiesChanged(network, capabilities)

    }
  }

  override fun onAvailable(network: Network) {
    when (elementType) {
        2 -> (target as vu_2).p.set(true)

      3 -> (target as up0).a(true)

      4 -> (target as bq0).b(true)

      6 -> {
        // Refreshes only a store that is both active and stale; the cast also smart-casts target
        // for the later reads.
        if ((target as UserActivity).userStore.value.isActive && target.userStore.value.isStale) target.userStore.value.refresh {}
        super.onAvailable(network)
      }

      else -> super.onAvailable(network)
    }
  }

  /**
   * Each type clears what it set on availability or capability change. Type 6 has no lost handling
   * and falls through to super.
   */
  override fun onLost(network: Network) {
    when (elementType) {
      0 -> {
        m_2.i().f(f_2.j, "Network connection lost")
        (target as f_2).c((target as f_2).f())
      }
        1 -> synchronized(dd_2::class.java) { (target as dd_2).A = null }
        2 -> (target as vu_2).p.set(false)
        3 -> (target as up0).a(false)
        4 -> (target as bq0).b(false)
        5 -> clearCapabilities(network)
      else -> super.onLost(network)
    }
  }
}
