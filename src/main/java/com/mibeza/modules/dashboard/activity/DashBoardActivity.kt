/*
 * Hosts the main screen: a drawer layout holding a toolbar, a bottom navigation bar tied to a
 * Navigation host, and a side menu list. onCreate builds the view binding from the inflated
 * layout. It then wires the action bar, drawer toggle, nav controller and bottom bar, starts
 * loading the side menu and, for users past first login, the profile, and requests in-app update
 * info. Drawer menu taps arrive in onCategorySelected, which either shows a login dialog or starts
 * the matching screen. Back presses return to the home tab first and leave the app only on a
 * second press within two seconds.
 */
package com.mibeza.modules.dashboard.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.mibeza.R
import com.mibeza.ViewIds
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.MainLayoutBinding
import com.mibeza.exoplayer.ExoplayerOptionClickListener
import com.mibeza.exoplayer.StateObserver
import com.mibeza.modules.dashboard.activity.pdf.PdfActivity
import com.mibeza.modules.dashboard.activity.ticket.TicketActivity
import com.mibeza.modules.dashboard.activity.watchlist.WatchListActivity
import com.mibeza.modules.dashboard.adapter.LeftMenuAdapter
import com.mibeza.modules.dashboard.fragments.aboutUs.AboutUsFragment
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsFragment
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel
import com.mibeza.modules.dashboard.fragments.watchlist.MyAccountFragment
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryActivity

import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

/**
 * The deprecation suppression covers deprecated APIs used below, such as onActivityResult,
 * onBackPressed, PackageInfo.versionCode and the bottom bar's item listeners.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class DashBoardActivity : HiltDashBoardBaseActivity(),
    LeftMenuAdapter.OnCategoryClickListener,
    MyAccountFragment.MyAccountCallback {

    /**
     * Injected by Hilt; its isFirstLogin result decides whether drawer taps open screens or a
     * login dialog, and whether the profile is requested at startup.
     */
    @Inject
    lateinit var authRepository: PreferenceStore
    /**
     * Both view models come from ViewModelProvider in onCreate, so they are scoped to this
     * activity and must not be read before onCreate assigns them.
     */
    lateinit var dashBoardViewModel: DashBoardViewModel
    lateinit var userProfileViewModel: UserProfileViewModel
    /**
     * Assembled by hand in onCreate from views found in the inflated layout, not through a
     * generated inflate call.
     */
    lateinit var binding: MainLayoutBinding
    lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var navController: androidx.navigation.NavController
    /**
     * True while setNavigationDrawerLocked(true) has installed the toolbar navigation listener, so
     * repeated lock calls keep the existing listener instead of creating another.
     */
    var drawerListenerAdded = false

    companion object {
        /**
         * Position of the bottom bar item that gets the selected home icon at startup.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Wall-clock millis of the last back press; at zero, 0 + 2000 is never later than the current
     * time, so the first press on home cannot exit.
     */
    var lastBackPressTime: Long = 0
    /**
     * Compared with AppUpdateType.IMMEDIATE when the update flow returns with request code 100; it
     * starts at zero.
     */
    var updateState: Int = 0
    /**
     * Holds the AppUpdateManager created in onCreate, whatever the field name suggests; null until
     * then.
     */
    var appUpdateInfo: com.google.android.play.core.appupdate.AppUpdateManager? = null

    /**
     * Returns true when the controller navigated up; otherwise the activity's own up handling
     * decides.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Locking sets mode 1 (LOCK_MODE_LOCKED_CLOSED), swaps the hamburger for an up arrow and
     * routes toolbar navigation taps to an ExoplayerOptionClickListener. Unlocking sets mode 0
     * (LOCK_MODE_UNLOCKED) and reverses each step. It needs binding, drawerToggle and the support
     * action bar from onCreate, or the casts and !! calls throw.
     */
    fun setNavigationDrawerLocked(isLocked: Boolean) {
        if (isLocked) {
            (binding.drawerLayout as DrawerLayout).setDrawerLockMode(1) // Lock drawer
            drawerToggle.isDrawerIndicatorEnabled = false
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            if (!drawerListenerAdded) {
                drawerToggle.toolbarNavigationClickListener = ExoplayerOptionClickListener(this, 1)
                drawerListenerAdded = true
            }
        } else {
            (binding.drawerLayout as DrawerLayout).setDrawerLockMode(0) // Unlock drawer
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            drawerToggle.isDrawerIndicatorEnabled = true
            // Clearing both the listener and the flag lets a later lock install a new listener.
            drawerToggle.toolbarNavigationClickListener = null
            drawerListenerAdded = false
        }
    }

    /**
     * A first-time user gets the login dialog whatever was tapped. Otherwise the category picks a
     * screen. In both cases the drawer closes afterwards.
     */
    override fun onCategorySelected(category: String?) {
        if (authRepository.isFirstLogin()) {
            LoginPopDialogFragment().show(supportFragmentManager, "LoginDialog")
        } else {
            // Matching ignores case under the default locale, so "Contact Us" becomes "contact
            // us". A null category, or one with no branch, starts nothing but still closes the
            // drawer.
            when (category?.lowercase(Locale.getDefault())) {
                "quran pdf" -> startActivity(Intent(this, PdfActivity::class.java))
                "watchlist" -> startActivity(Intent(this, WatchListActivity::class.java))
                "faqs", "faq" -> {
                    // The FAQ, about and privacy branches start the same class and differ only in
                    // the url and title extras they pass.
                    val intent = Intent(this, AboutUsFragment::class.java).apply {
                        putExtra("url", "https://www.video-app.example/#/app-faq")
                        putExtra("title", "Faq")
                    }
                    startActivity(intent)
                }

                "contact us" -> startActivity(Intent(this, ContactUsFragment::class.java))
                "about us" -> {
                    val intent = Intent(this, AboutUsFragment::class.java).apply {
                        putExtra("title", "About Us")
                        putExtra("url", "https://www.video-app.example/#/app-about-us")
                    }
                    startActivity(intent)
                }

                "privacy" -> {
                    val intent = Intent(
                        this,
                        AboutUsFragment::class.java
                    ).apply {
                        putExtra("url", "https://www.video-app.example/#/app-privacy-policy")
                        putExtra("title", "Privacy Policy")
                    }
                    startActivity(intent)
                }

                "transaction" -> startActivity(Intent(this, TransactionHistoryActivity::class.java))
                "ticket" -> startActivity(Intent(this, TicketActivity::class.java))
            }
        }
        (binding.drawerLayout as DrawerLayout).closeDrawers()
    }

    /**
     * Order matters here: binding must exist before setContentView. setContentView must run before
     * any findViewById-based lookup or fragment lookup. The toolbar must be the support action bar
     * before the toggle and NavigationUI use it.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views; a missing required view is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_dash_board, null, false)
        // Returns Nothing, so each elvis fallback below throws a NullPointerException naming the
        // missing id's resource, failing at once when the layout lacks a required view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomNavView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_nav_view) as BottomNavigationView?
            ?: missingView(R.id.bottom_nav_view)
        val appLogoImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_app_logo) as ImageView?
            ?: missingView(R.id.img_app_logo)
        // Unlike its neighbours, img_app_menu is optional; a null passes straight into the
        // binding.
        val appMenuImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_app_menu) as ImageView?
        val profileImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivImgCirlce) as CircleImageView?
            ?: missingView(R.id.ivImgCirlce)
        val subscribeImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivSubscribe) as ImageView?
            ?: missingView(R.id.ivSubscribe)
        val navHostContainer =
            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nav_host_fragment) as FragmentContainerView?
                ?: missingView(R.id.nav_host_fragment)
        // The inflated root must itself be a DrawerLayout, or this cast throws; it fills both the
        // root slot and the drawer slot of the binding.
        val rootDrawer = view as DrawerLayout
        // rlDrawerLayout is only checked for presence; the binding takes no reference to it.
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rlDrawerLayout) as RelativeLayout? == null) {
            missingView(R.id.rlDrawerLayout)
        }
        val toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rlToolbar) as RelativeLayout?
            ?: missingView(R.id.rlToolbar)
        val navigationList = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvNavigation) as RecyclerView?
            ?: missingView(R.id.rvNavigation)
        val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
            ?: missingView(R.id.toolbar)
        val toolbarBoundary = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.toolbar_bottom_boundary_view)
            ?: missingView(R.id.toolbar_bottom_boundary_view)
        val toolbarTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar_title) as TextView?
            ?: missingView(R.id.toolbar_title)
        val emailText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvEmail) as TextView?
            ?: missingView(R.id.tvEmail)
        val versionText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_version) as TextView?
            ?: missingView(R.id.tv_version)
        binding = MainLayoutBinding(
            rootDrawer, bottomNavView, appLogoImage, appMenuImage, profileImage, subscribeImage,
            navHostContainer, rootDrawer, toolbarLayout, navigationList, toolbarView, toolbarBoundary,
            toolbarTitle, emailText, versionText
        )

        // Initialize ViewModels
        dashBoardViewModel = ViewModelProvider(this)[DashBoardViewModel::class.java]
        userProfileViewModel = ViewModelProvider(this)[UserProfileViewModel::class.java]
        // Until the content is set, findViewById searches nothing; findCachedViewById would return
        // null and cache nothing.
        setContentView(binding.rootView)

        // Toolbar setup
        setSupportActionBar(findCachedViewById(ViewIds.toolbar) as Toolbar?)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Given the same toolbar, the toggle draws the hamburger there and opens the drawer on
        // tap. Registering it as a drawer listener keeps the icon in step with drawer slides.
        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout as DrawerLayout,
            findCachedViewById(ViewIds.toolbar) as Toolbar?,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        val drawerLayout = binding.drawerLayout as DrawerLayout
        drawerLayout.addDrawerListener(drawerToggle)

        // Sync the toggle indicator with the current drawer state
        drawerToggle.syncState()

        // Navigation setup
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The lookup succeeds because setContentView already inflated the FragmentContainerView
        // that creates this NavHostFragment.
        val controller = navHostFragment.navController
        navController = controller
        val graph = controller.graph
        // Only the graph's start destination is top level, so every other destination shows an up
        // arrow, handled by onSupportNavigateUp.
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.add(graph.findStartDestination().id)
        val appBarConfiguration = androidx.navigation.ui.AppBarConfiguration(topLevelDestinationIds)
        androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, controller, appBarConfiguration)

        val bottomNavigation = binding.bottomNavigation as BottomNavigationView
        androidx.navigation.ui.NavigationUI.setupWithNavController(bottomNavigation, navController)
        // Replaces the home item's icon with its selected variant at startup.
        bottomNavigation.menu.getItem(DEFAULT_INDEX).setIcon(R.drawable.ic_home_selected)
        bottomNavigation.setOnNavigationItemReselectedListener(com.facebook.a0.J)
        bottomNavigation.setOnNavigationItemSelectedListener(
            com.google.android.datatransport.runtime.scheduling.jobscheduling.o(this)
        )

        // RecyclerView setup for the navigation drawer
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // getLeftMenu runs in the view model's own scope, not the activity's. menuLiveData is
        // observed below with this activity as owner, so delivery stops when the activity is
        // destroyed.
        dashBoardViewModel.viewModelScope.launch {
            dashBoardViewModel.getLeftMenu()
        }
        // A first-time user gets neither the profile request nor its observer.
        if (!authRepository.isFirstLogin()) {
            userProfileViewModel.getUserProfile()
            userProfileViewModel.profileResult.observe(this, DashBoardObserver(this, 0))
        }
        dashBoardViewModel.menuLiveData.observe(this, StateObserver(this, 1))

        binding.tertiaryIcon.setOnClickListener(
            DashBoardClickListener(
                this,
                0
            )
        )

        // App version info
        try {
            // Flag 0 asks for basic package info only. With versionName 2.1 and versionCode 21 the
            // footer reads "Version 2.1(21)". If the lookup fails, the footer keeps its layout
            // text.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            (binding.footerText as TextView).text = "Version ${packageInfo.versionName}(${packageInfo.versionCode})"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Initialize in-app updates
        val updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
        // The manager is kept in the field; the success listener on its update-info task runs on
        // the main thread executor.
        appUpdateInfo = updateManager
        updateManager.appUpdateInfo.addOnSuccessListener(
            com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD,
            com.facebook.appevents.ml.f(this, 4)
        )

        // The safe call skips the listener when secondaryIcon is null.
        binding.secondaryIcon?.setOnClickListener(ViewClickListener(this, 0))
    }

    /**
     * Only request code 100 is handled. A cancel closes the whole task only when updateState
     * equals IMMEDIATE and the activity is already finishing. RESULT_IN_APP_UPDATE_FAILED shows a
     * toast. Any other result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        if (updateState == AppUpdateType.IMMEDIATE && isFinishing) {
                            finishAffinity()
                        }
                    }

                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        Toast.makeText(
                            this,
                            "In app update failed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Setting selectedItemId goes through the item-selected listener set in onCreate, just as a
     * tap on the account item would.
     */
    override fun onAccountAction() {
        (binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.myAccountFragmnet
    }

    /**
     * On any tab but home, back switches to home. On home, a press within 2000 ms of the previous
     * one exits via finishAffinity; otherwise a toast prompts. Presses at 10000 and 11500 exit,
     * since 12000 > 11500. The timestamp updates in every branch, so returning to home and
     * pressing again within two seconds also exits.
     */
    override fun onBackPressed() {
        val bottomNavigation = binding.bottomNavigation as BottomNavigationView
        if (bottomNavigation.selectedItemId != R.id.homeFragment) {
            bottomNavigation.selectedItemId = R.id.homeFragment
        } else {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed()
                finishAffinity()
            } else
                Toast.makeText(
                    baseContext,
                    "Press back again to exit",
                    Toast.LENGTH_SHORT
                ).show()
        }
        lastBackPressTime = (System.currentTimeMillis()) // start a 2-second back count
    }

    /**
     * Backs findCachedViewById, keyed by view id; views stay referenced for the activity's
     * lifetime.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Checks the cache first and falls back to findViewById. Only non-null results are stored, so
     * an id not yet in the layout is searched again on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
