// Stand-in for navigation-ui's AppBarConfiguration (androidx.navigation:navigation-ui is not
// served): the set of top-level destinations, which show no up arrow.
package androidx.navigation.ui

import androidx.navigation.NavDestination.Companion.hierarchy

class AppBarConfiguration(val topLevelDestinations: Set<Int>) {
    fun isTopLevelDestination(destination: androidx.navigation.NavDestination): Boolean =
        destination.hierarchy.any { topLevelDestinations.contains(it.id) }
}
