/*
 * Builds the shell around R.id.nav_host_fragment. onCreate inflates the layout, binds the drawer
 * header and the bottom bar, and wires their taps to NavUtil. It then either shows one pre-login
 * screen and stops, or loads home and starts the session's network calls. Its public methods let
 * other screens set the toolbar title, the progress dialog, the notification badge, the bottom bar
 * marker and the shared dashboard and PASA state. Network work runs in lifecycleScope, so it is
 * cancelled when the activity is destroyed; the PASA and logout calls run on the IO dispatcher.
 */
package bajaj.customer.screens

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import api_calls.LoginService
import api_calls.PASAService
import api_calls.RevivalServices
import bajaj.customer.screens.appsettings.view.fragment.AppSettingsFragment
import bajaj.customer.screens.databinding.ActivityMainBinding
import bajaj.customer.screens.databinding.BottomNavViewBinding
import bajaj.customer.screens.databinding.NavHeaderMainBinding
import bajaj.customer.screens.helpsupport.view.fragment.ContactUsFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.ProgressDialogForLA
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebviewBoingActivity
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.NotificationReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.DashboardRes
import models.PASARes
import pojo.HeadersReq
import pojo.PASAReq

/**
 * Host of every post-login screen: the toolbar, the drawer header, the bottom bar and the fragments
 * in R.id.nav_host_fragment, starting with HomeFragment. Opened with the "CLAIM" extra before login,
 * it shows only the claims centre or contact us.
 */
class MainActivity : AppCompatActivity() {

    /**
     * ViewModelLazy makes the LAViewModel on first access and keeps that instance; the three
     * arguments supply its store, factory and creation extras, all built from this activity.
     */
    val laViewModel: LAViewModel by ViewModelLazy(
        LAViewModel::class,
        MainActivityViewModelsStore(this),
        MainActivityViewModelsFactory(this),
        MainActivityViewModelsExtras(null, this)
    )
    /**
     * These four are set in onCreate; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var meuBack: View
    lateinit var myFragmentTitle: TextView
    lateinit var profilePic: ImageView
    private lateinit var navHeader: NavHeaderMainBinding
    private lateinit var bottomView: BottomNavViewBinding
    /**
     * Made on the first showHideProgress call and reused after that.
     */
    private var progressDialog: Dialog? = null

    /**
     * The last dashboard response; HomeFragment writes it both as a property and through
     * setDashboardData, so no JVM accessors are generated for it.
     */
    @JvmField
    var dashboardData = DashboardRes()

    /**
     * True once the PASA answer has come back.
     */
    @JvmField
    var pasaLoding = false

    val myContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the view lookups below.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the toolbar's back and menu buttons stand in boxes with their words; a box is shown, hidden and tapped
        meuBack = binding.appBarMain.backButton.parent as View
        myFragmentTitle = binding.appBarMain.tvTitle
        // The drawer's first header view holds the profile picture and the user name label that
        // setName writes.
        navHeader = NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
        profilePic = navHeader.profilePic
        // The bottom bar is an included layout, so it is found by id and bound separately from the
        // main binding.
        bottomView = BottomNavViewBinding.bind(findViewById(R.id.includeBottomView))

        // Toolbar back goes through onBackPressed, so it gets the same drawer and unsaved-input
        // checks as the system back.
        meuBack.setOnClickListener { onBackPressed() }
        val menuButton = binding.appBarMain.menuButton.parent as View
        menuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                // initBackNavigation acts only on nav_home, so this opens the home screen.
                R.id.nav_home -> initBackNavigation(R.id.nav_home)
                R.id.nav_app_settings -> NavUtil.navWithBackStack(this, AppSettingsFragment.newInstance(), getString(R.string.app_settings))
                R.id.nav_logout -> doLogout()
                else -> {
                    // the category hubs, opened as HomeFragment.swapFragment opens them
                    AppConstants.Constants.homePageTransition = item.title.toString()
                    NavUtil.navWithBackStack(this, ListViewHomePageFragment(), item.title.toString())
                }
            }
            // Returning true lets the drawer show the tapped item as selected.
            true
        }
        bottomView.bottomHomeButton.setOnClickListener { NavUtil.navToHome(this) }
        bottomView.bottomPayPremiumButton.setOnClickListener {
            // A shared static flag; it is set before the fragment is made and is not cleared when
            // the screen is left.
            AppConstants.Constants.multiColumnScreenMode = "PayYourPremium"
            NavUtil.navWithBackStack(this, PayURPremiumOrRevivalFragment(), getString(R.string.pay_your_premium))
        }
        bottomView.bottomContactUsButton.setOnClickListener {
            NavUtil.navWithBackStack(this, ContactUsFragment.newInstance(), getString(R.string.contact_us))
        }
        bottomView.bottomAskBoingButton.setOnClickListener {
            val intent = Intent(this, WebviewBoingActivity::class.java)
            // The URL is read from TinyDB, keyed by the text of a string resource; the session
            // values are read at tap time, so they match the current login.
            intent.putExtra(AppConstants.URLConstants.KEY_URL, TinyDB(this).getString(getString(R.string.askBoing)))
            intent.putExtra("userID", AppConstants.Constants.USER_ID)
            intent.putExtra("tokenID", AppConstants.Constants.VAL_TOK)
            intent.putExtra("customerID", AppConstants.Constants.CUSTOMER_ID)
            intent.putExtra("mobileNo", AppConstants.Constants.MOBILE_NO)
            intent.putExtra("userName", AppConstants.Constants.USER_NAME)
            startActivity(intent)
        }

        // Before login only the chosen screen is shown, without the bottom bar or the drawer.
        val claim = intent.getStringExtra("CLAIM")
        // Only a logged-out launch with a CLAIM extra takes this path; a logged-in user with the
        // extra gets the normal home screen.
        if (!AppConstants.Constants.isLogin && claim != null) {
            bottomView.root.visibility = View.GONE
            menuButton.visibility = View.GONE
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // A claim equal to R.string.claims_center opens the claims hub; any other non-null
            // text opens contact us.
            if (claim == getString(R.string.claims_center)) {
                AppConstants.Constants.homePageTransition = claim
                NavUtil.navWithOutBackStack(supportFragmentManager, ListViewHomePageFragment())
            } else {
                NavUtil.navWithOutBackStack(supportFragmentManager, ContactUsFragment.newInstance())
            }
            // With the drawer locked and the bottom bar gone, the toolbar back box stays shown as
            // the on-screen way back, and the extra's text becomes the title.
            meuBack.visibility = View.VISIBLE
            myFragmentTitle.text = claim
            // Returning here skips the home screen, the user name and the renewal and photo calls.
            return
        }

        NavUtil.navToHomeRefresh(this)
        setName()
        val validateOnlineRenewalReq = ValidateOnlineRenewalReq(
            AppConstants.Constants.CUSTOMER_ID, "",
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, AppConstants.Constants.USER_ID
        )
        // Both calls share one coroutine, so fetchProfilePhoto starts only after
        // validateOnlineRenewalCall returns; lifecycleScope runs them on the main dispatcher and
        // cancels them with the activity.
        lifecycleScope.launch {
            validateOnlineRenewalCall(RevivalServices(), validateOnlineRenewalReq, this@MainActivity)
            fetchProfilePhoto(ProfileDetailsService())
        }
    }

    /**
     * Shows or hides the one progress dialog of this activity.
     */
    fun showHideProgress(show: Boolean) {
        // The dialog is created once and then reused, even when a hide call comes first.
        if (progressDialog == null) {
            progressDialog = ProgressDialogForLA.progressDialogForLA(this)
        }
        if (show) {
            // The isShowing check keeps a second show from stacking; dismiss does nothing when the
            // dialog isn't shown.
            if (!progressDialog!!.isShowing) progressDialog!!.show()
        } else {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Headers of every post-login service call. It is an ArrayList, as LoginService adds to it.
     */
    fun getAppHeaders(): MutableList<HeadersReq> {
        // A new list on each call, holding five headers whose values are read now, so a token
        // stored after login is picked up.
        val headers = ArrayList<HeadersReq>()
        headers.add(HeadersReq("Content-Type", "application/json"))
        headers.add(HeadersReq("token_id", AppConstants.Constants.VAL_TOK))
        headers.add(HeadersReq("user_id", AppConstants.Constants.USER_ID))
        headers.add(HeadersReq("customer_id", AppConstants.Constants.CUSTOMER_ID))
        // The correlation id is read from TinyDB, keyed by the text of R.string.correlation.
        headers.add(HeadersReq("correlation_id", TinyDB(this).getString(getString(R.string.correlation))))
        return headers
    }

    fun setProfileImage(bitmap: Bitmap?) {
        profilePic.setImageBitmap(bitmap)
    }

    fun setName() {
        navHeader.userNameProfileTV.text = AppConstants.Constants.USER_NAME
    }

    /**
     * Puts back the title of the screen now on top: its back-stack name, or the dashboard title.
     */
    fun setTitle() {
        val fm = supportFragmentManager
        // With two entries, the title is the name of entry 1, the newest; at the root the back box
        // hides.
        if (fm.backStackEntryCount > 0) {
            meuBack.visibility = View.VISIBLE
            myFragmentTitle.text = fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
        } else {
            meuBack.visibility = View.GONE
            myFragmentTitle.text = getString(R.string.dashboard)
        }
    }

    fun setDashboardData(dashboardRes: DashboardRes) {
        dashboardData = dashboardRes
    }

    fun setPasaLoding(loaded: Boolean) {
        pasaLoding = loaded
    }

    /**
     * Asks for the PASA offer of the given policies; pasaDetailsUpdate shows the answer.
     */
    fun getPASADetails(policyRefs: ArrayList<String>) {
        // Policy refs are joined with commas, so ["A1", "B2"] becomes "A1,B2"; an empty list sends
        // an empty policy_no.
        val pasaReq = PASAReq(policy_no = policyRefs.joinToString(","), cp_id = AppConstants.Constants.CUSTOMER_ID)
        // fetchPasaDetails runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            fetchPasaDetails(PASAService(), pasaReq)
        }
    }

    fun showPasaDetails(pasaRes: PASARes, activity: MainActivity) {
        pasaDetailsUpdate(pasaRes, activity)
    }

    /**
     * Loads the notifications only to count the unread ones for the badge.
     */
    fun getNotificationsAPICall() {
        // Each call adds one more observer tied to this activity, removed only when the activity
        // is destroyed.
        laViewModel.getNotificationsAPICall(
            NotificationReq(), AppConstants.Constants.POLICY_FOR_APPLICATION, "", this
        ).observe(this) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Only a SUCCESS result reaches here; any other status leaves the badge as it was.
                // Items whose status matches R.string.u or R.string.n, ignoring case, are counted.
                // Three items with two matches give "2", none gives "" and hides the badge, and a
                // null list counts as 0.
                val unread = resource.data?.responseList?.count {
                    it.status.equals(getString(R.string.u), true) || it.status.equals(getString(R.string.n), true)
                } ?: 0
                updateNotificationCount(if (unread > 0) unread.toString() else "")
            }
        }
    }

    /**
     * The badge is the count view of HomeFragment's bell; a blank count hides it.
     */
    fun updateNotificationCount(count: String) {
        // When that view isn't in the current layout, findViewById returns null and nothing
        // changes.
        findViewById<TextView>(R.id.notificationsCount)?.let {
            it.text = count
            it.visibility = if (count.isBlank()) View.GONE else View.VISIBLE
        }
    }

    fun pointToHome() {
        bottomView.bottomHomeButtonLine.visibility = View.VISIBLE
        // INVISIBLE keeps each line's space, so the bar doesn't shift when the marker moves.
        bottomView.bottomPayPremiumButtonLine.visibility = View.INVISIBLE
        bottomView.bottomContactUsButtonLine.visibility = View.INVISIBLE
        bottomView.bottomAskBoingButtonLine.visibility = View.INVISIBLE
    }

    fun showHideToolBar(show: Boolean) {
        binding.appBarMain.toolbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun bottomViewBlur(blur: Boolean) {
        bottomView.viewSplashOverLay.visibility = if (blur) View.VISIBLE else View.GONE
    }

    /**
     * Contact us and the video call are left through the toolbar's back button.
     */
    fun viewHideBackAndContctUsVideoCall() {
        meuBack.visibility = View.VISIBLE
    }

    fun initBackNavigation(menuId: Int) {
        // Any other id does nothing here.
        if (menuId == R.id.nav_home) {
            NavUtil.navToHome(this)
        }
    }

    fun doLogout() {
        // The progress dialog shows on the main thread before logoutApiCall starts on the IO
        // dispatcher.
        showHideProgress(true)
        lifecycleScope.launch(Dispatchers.IO) {
            logoutApiCall(LoginService(), this@MainActivity)
        }
    }

    /**
     * Closes the drawer first; a screen with unsaved input asks before it is left.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // An open drawer takes the press and nothing else happens.
            return
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // When isDataLoss() returns false, the press goes on as usual.
        if (fragment is BackDataLossHandler && fragment.isDataLoss()) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            NavUtil.goBack(this)
        } else {
            // At the root the default handling runs, which finishes the activity when no other
            // callback takes the press.
            super.onBackPressed()
        }
    }
}
