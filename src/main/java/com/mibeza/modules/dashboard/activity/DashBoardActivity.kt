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

import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class DashBoardActivity : HiltDashBoardBaseActivity(),
    LeftMenuAdapter.OnCategoryClickListener,
    MyAccountFragment.MyAccountCallback {

    @Inject
    lateinit var authRepository: PreferenceStore
    lateinit var dashBoardViewModel: DashBoardViewModel
    lateinit var userProfileViewModel: UserProfileViewModel
    lateinit var binding: MainLayoutBinding
    lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var navController: androidx.navigation.t
    var drawerListenerAdded = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var lastBackPressTime: Long = 0
    var updateState: Int = 0
    var appUpdateInfo: com.google.android.play.core.appupdate.b? = null

    /**
     * Returns true when this method navigated; only then is super.R() skipped. When h() returns 1,
     * a new task is launched and this activity finishes; any other value hands the up action to
     * n().
     */
    override fun R(): Boolean {
        val controller = navController
        var navigatedUp = false
        if (controller.h() == 1) {
            val activity: Activity? = controller.b
            val extras = activity?.intent?.extras
            // With no deep link ids in the launching intent, parents are climbed until one whose M
            // differs from the id just left. That parent is started as a fresh task.
            if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                // Relaunch the task up to the first parent graph whose start destination is not the current one
                val currentDestination = controller.g()!!
                var destinationId = currentDestination.I
                var parent: androidx.navigation.r? = currentDestination.c
                while (parent != null) {
                    // A parent whose M equals the id just left is skipped. If no parent qualifies,
                    // navigatedUp stays false and super.R() decides.
                    if (parent.M != destinationId) {
                        val args = Bundle()
                        // The launching intent is forwarded only when it carries data, and any
                        // arguments matched from it are merged into the extras.
                        if (activity != null && activity.intent != null && activity.intent.data != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val match = controller.c!!.r(androidx.navigation.o(activity.intent))
                            if (match != null) {
                                args.putAll(match.b.g(match.c))
                            }
                        }
                        val builder = androidx.navigation.n(controller)
                        // Clearing first leaves the chosen parent as the only entry in the new
                        // task.
                        builder.d.clear()
                        builder.d.add(androidx.navigation.n.a(parent.I, null))
                        if (builder.c != null) {
                            builder.c()
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        builder.a().g()
                        activity?.finish()
                        navigatedUp = true
                        break
                    }
                    destinationId = parent.I
                    parent = parent.c
                }
            } else if (controller.f) {
                // Rebuild the explicit deep link stack without its last destination
                val intent = activity!!.intent
                val deepLinkExtras = intent.extras!!
                val deepLinkIds = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    .toMutableList()
                val deepLinkArgs = deepLinkExtras
                    .getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                // The last id and its args are dropped so the rebuilt stack ends one step higher.
                // For example, ids [a, b, c] become [a, b]. A single id leaves the list empty, so
                // nothing is launched.
                val destinationId = deepLinkIds.removeLast()
                deepLinkArgs?.removeLast()
                if (deepLinkIds.isNotEmpty()) {
                    // Args at the same index pair with each remaining id when the stack is rebuilt
                    // below.
                    val destination = controller.e(controller.i(), destinationId)
                    // For a graph, the comparison uses the id of the destination returned by P.a
                    // rather than the graph's own id.
                    val upDestinationId = if (destination is androidx.navigation.r) {
                        androidx.navigation.r.P.a(destination).I
                    } else {
                        destinationId
                    }
                    val currentDestination = controller.g()
                    // The stack is rebuilt only when that id equals the current destination's I;
                    // otherwise nothing is launched and super.R() decides.
                    if (currentDestination != null && upDestinationId == currentDestination.I) {
                        val builder = androidx.navigation.n(controller)
                        // Extras from the earlier deep link are carried forward together with the
                        // launching intent.
                        val args = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                        val previousExtras = deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (previousExtras != null) {
                            args.putAll(previousExtras)
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        deepLinkIds.forEachIndexed { index, deepLinkId ->
                            builder.d.add(androidx.navigation.n.a(deepLinkId, deepLinkArgs?.get(index)))
                            if (builder.c != null) {
                                builder.c()
                            }
                        }
                        builder.a().g()
                        activity.finish()
                        navigatedUp = true
                    }
                }
            }
        } else {
            navigatedUp = controller.n()
        }
        return navigatedUp || super.R()
    }

    /**
     * Locking sets lock mode 1 and installs the toggle listener once, tracked by
     * drawerListenerAdded, so repeated lock calls do not replace it. Unlocking sets mode 0, clears
     * the listener and resets the flag.
     */
    fun setNavigationDrawerLocked(isLocked: Boolean) {
        if (isLocked) {
            binding.progressBar.setDrawerLockMode(1) // Lock drawer
            drawerToggle.f(false)
            supportActionBar!!.o(true)
            if (!drawerListenerAdded) {
                drawerToggle.h = ExoplayerOptionClickListener(this, 1)
                drawerListenerAdded = true
            }
        } else {
            binding.progressBar.setDrawerLockMode(0) // Unlock drawer
            supportActionBar!!.o(false)
            drawerToggle.f(true)
            drawerToggle.h = null
            drawerListenerAdded = false
        }
    }

    /**
     * While isFirstLogin() is true, the login dialog is shown instead of any screen. Names are
     * matched in lowercase using the default locale, and "faqs" and "faq" open the same page. A
     * null or unknown category opens nothing. In every case b() runs on the drawer afterwards.
     */
    override fun onCategorySelected(category: String?) {
        if (authRepository.isFirstLogin()) {
            LoginPopDialogFragment().J(J(), "LoginDialog")
        } else {
            when (category?.lowercase(Locale.getDefault())) {
                "quran pdf" -> startActivity(Intent(this, PdfActivity::class.java))
                "watchlist" -> startActivity(Intent(this, WatchListActivity::class.java))
                "faqs", "faq" -> {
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
        binding.progressBar.b()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views; a missing required view is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_dash_board, null, false)
        // Every required view goes through this helper, so a layout without it fails at startup
        // with the view's resource name in the message.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomNavView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_nav_view) as BottomNavigationView?
            ?: missingView(R.id.bottom_nav_view)
        val appLogoImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_app_logo) as ImageView?
            ?: missingView(R.id.img_app_logo)
        // img_app_menu is the only view allowed to be absent, so appMenuImage may be null.
        val appMenuImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_app_menu) as ImageView?
        val profileImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivImgCirlce) as CircleImageView?
            ?: missingView(R.id.ivImgCirlce)
        val subscribeImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivSubscribe) as ImageView?
            ?: missingView(R.id.ivSubscribe)
        val navHostContainer =
            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nav_host_fragment) as FragmentContainerView?
                ?: missingView(R.id.nav_host_fragment)
        // The inflated root is itself the DrawerLayout and is passed to the binding twice: once as
        // the root and once as the drawer.
        val rootDrawer = view as DrawerLayout
        // rlDrawerLayout is only checked for presence; it is not kept.
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rlDrawerLayout) as RelativeLayout? == null) {
            missingView(R.id.rlDrawerLayout)
        }
        val toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rlToolbar) as RelativeLayout?
            ?: missingView(R.id.rlToolbar)
        val navigationList = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvNavigation) as RecyclerView?
            ?: missingView(R.id.rvNavigation)
        val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
            ?: missingView(R.id.toolbar)
        val toolbarBoundary = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar_bottom_boundary_view)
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
        // This must run before findCachedViewById below, because findViewById searches the content
        // view set here.
        setContentView(binding.rootView)

        // Toolbar setup
        setSupportActionBar(findCachedViewById(ViewIds.toolbar) as Toolbar?)
        supportActionBar?.q()
        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.progressBar,
            findCachedViewById(ViewIds.toolbar) as Toolbar?
        )
        val drawerLayout = binding.progressBar
        // The listener list is created on first use before the toggle is registered on it.
        if (drawerLayout.U == null) {
            drawerLayout.U = ArrayList()
        }
        drawerLayout.U.add(drawerToggle)

        // Sync the toggle indicator with the current drawer state
        val toggle = drawerToggle
        if (toggle.b.n()) {
            toggle.g(1.0f)
        } else {
            toggle.g(0.0f)
        }
        if (toggle.e) {
            toggle.e(toggle.c, if (toggle.b.n()) toggle.g else toggle.f)
        }

        // Navigation setup
        val navHostFragment = supportFragmentManager.G(R.id.nav_host_fragment) as NavHostFragment
        // A NavHostFragment without a controller stops creation here rather than failing later on
        // the lateinit.
        val controller = navHostFragment.C0
            ?: throw IllegalStateException("NavController is not available before onCreate()")
        navController = controller
        val graph = controller.i()
        val topLevelDestinationIds = HashSet<Int>()
        // Only the single id from P.a(graph) is treated as top-level by the app bar configuration.
        topLevelDestinationIds.add(androidx.navigation.r.P.a(graph).I)
        val appBarConfiguration = androidx.navigation.ui.b(
            topLevelDestinationIds,
            null,
            androidx.navigation.ui.d(),
            null
        )
        controller.b(androidx.navigation.ui.a(this, appBarConfiguration))

        val bottomNavigation: com.google.android.material.navigation.f = binding.cardView
        bottomNavigation.setOnItemSelectedListener(androidx.navigation.ui.e(navController, 0))
        // The listener registered on navController holds the bottom navigation only weakly, so it
        // does not keep those views alive.
        val bottomNavigationReference = WeakReference(bottomNavigation)
        navController.b(androidx.navigation.ui.f(bottomNavigationReference, navController))
        // The item at DEFAULT_INDEX starts with its selected icon.
        binding.cardView.menu.getItem(DEFAULT_INDEX).setIcon(R.drawable.ic_home_selected)
        binding.cardView.setOnNavigationItemReselectedListener(com.facebook.a0.J)
        binding.cardView.setOnNavigationItemSelectedListener(
            com.google.android.datatransport.runtime.scheduling.jobscheduling.o(this)
        )

        // RecyclerView setup for the navigation drawer
        binding.recyclerView.layoutManager = LinearLayoutManager(1).apply {
            j1(LinearLayoutManager.VERTICAL)
        }
        com.google.android.gms.measurement.internal.l0.i(
            androidx.lifecycle.ViewModelKt.getViewModelScope(dashBoardViewModel),
            null,
            null,
            LeftMenuCoroutine(dashBoardViewModel, null),
            3
        )
        // The profile is loaded and observed only after the first login.
        if (!authRepository.isFirstLogin()) {
            userProfileViewModel.k()
            userProfileViewModel.M.f(this, DashBoardObserver(this, 0))
        }
        dashBoardViewModel.H.f(this, StateObserver(this, 1))

        binding.closeImage.setOnClickListener(
            DashBoardClickListener(
                this,
                0
            )
        )

        // App version info
        try {
            // Flags 0 request no extra data. With versionName "2.1" and versionCode 34, the footer
            // reads "Version 2.1(34)". A lookup failure is only logged, and the footer keeps its
            // layout text.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            binding.footerText.text = "Version ${packageInfo.versionName}(${packageInfo.versionCode})"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Initialize in-app updates
        val updateComponent = synchronized(com.google.android.play.core.appupdate.e::class.java) {
            // Because creation is synchronized, e.b is built once even when calls overlap. The
            // application context is preferred so the shared instance does not hold this activity.
            if (com.google.android.play.core.appupdate.e.b == null) {
                val context: Context = applicationContext ?: this
                com.google.android.play.core.appupdate.e.b = com.google.android.play.core.appupdate.f(
                    com.google.android.play.core.appupdate.j(context)
                )
            }
            com.google.android.play.core.appupdate.e.b
        }
        val updateManager = (updateComponent.g as com.google.android.play.core.internal.t)
            .zza() as com.google.android.play.core.appupdate.b
        appUpdateInfo = updateManager
        updateManager.a().a(
            com.google.android.play.core.tasks.d.a,
            com.facebook.appevents.ml.f(this, 4)
        )

        binding.backImage?.setOnClickListener(ViewClickListener(this, 0))
    }

    /**
     * Only request code 100 is handled. A cancel during an IMMEDIATE update while finishing closes
     * every activity in the task, and a failed update shows a toast. All other results are
     * ignored.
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


    override fun onAccountAction() {
        binding.cardView.selectedItemId = R.id.myAccountFragmnet
    }

    /**
     * On any tab other than home, back switches to home instead of leaving. On home, a second
     * press within 2000 ms exits through finishAffinity.
     */
    override fun onBackPressed() {
        if (binding.cardView.selectedItemId != R.id.homeFragment) {
            binding.cardView.selectedItemId = R.id.homeFragment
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
        // The timestamp is updated on every press, including one that only switches tabs. So a
        // press at t=0 that moves to home, followed by one at t=1500, exits.
        lastBackPressTime = (System.currentTimeMillis()) // start a 2-second back count
    }

    /**
     * Only views that were found are cached, so a missing id is looked up again on every call.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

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
