// Stand-in for navigation-ui's NavigationUI (androidx.navigation:navigation-ui is not served):
// the few calls the app makes, on navigation-runtime 2.7.7's real NavController.
package androidx.navigation.ui

import androidx.navigation.NavDestination.Companion.hierarchy

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

object NavigationUI {
    /** Navigates to the menu item's destination (same id), popping up to the graph's start. */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.id == item.itemId
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** The action bar shows the destination's label, and an up arrow off the top-level ones. */
    @JvmStatic
    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration,
    ) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val actionBar = activity.supportActionBar ?: return@addOnDestinationChangedListener
            destination.label?.let { actionBar.title = it }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
        }
    }

    /** The bottom navigation navigates on selection and follows the current destination. */
    @JvmStatic
    fun setupWithNavController(bottomNavigationView: BottomNavigationView, navController: NavController) {
        bottomNavigationView.setOnNavigationItemSelectedListener { onNavDestinationSelected(it, navController) }
        val viewReference = WeakReference(bottomNavigationView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: androidx.navigation.NavDestination,
                arguments: android.os.Bundle?,
            ) {
                val view = viewReference.get()
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
                }
            }
        })
    }
}
