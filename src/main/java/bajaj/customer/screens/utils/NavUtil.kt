/*
 * Handles fragment navigation in the nav_host_fragment container and keeps the MainActivity
 * toolbar in step with it. Forward moves add a fragment on top of the current one, usually with a
 * back-stack entry whose name also becomes the title, and show the back control meuBack. navToHome
 * and navToHomeRefresh empty the back stack, hide the back control and restore the dashboard
 * title, while goBack pops one entry. Apart from navToLogin, which only needs an
 * AppCompatActivity, each method given an activity casts it to MainActivity, so passing any other
 * Context throws ClassCastException.
 */
package bajaj.customer.screens.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.home.view.fragment.HomeFragment
import bajaj.customer.screens.login.view.activities.LoginActivity
import models.PolicyDetails

object NavUtil {
    /**
     * Uses add, not replace, so the previous fragment stays in the container beneath the new one;
     * only the fragment manager is touched, so the toolbar title and back control are left as they
     * were.
     */
    fun navWithBackStack(fragmentManager: FragmentManager, fragment: Fragment, backStackName: String?=null){
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.nav_host_fragment, fragment)
        fragmentTransaction.addToBackStack(backStackName)
        fragmentTransaction.commit()
    }

    /**
     * Same transaction as the FragmentManager overload, then shows the back control and uses
     * backStackName as the title; a null name leaves the title empty.
     */
    fun navWithBackStack(activity: Context, fragment: Fragment, backStackName: String?=null){
        val fragmentTransaction = (activity as FragmentActivity).supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.nav_host_fragment, fragment)
        fragmentTransaction.addToBackStack(backStackName)
        fragmentTransaction.commit()
        (activity as MainActivity).run {
            this.meuBack.visibility = View.VISIBLE
            this.myFragmentTitle.text = backStackName
        }
    }
    /**
     * Kotlin picks this overload over the Context one when the argument's static type is
     * FragmentActivity.
     */
    fun navWithBackStack(activity: FragmentActivity, fragment: Fragment, backStackName: String?=null){
        val fragmentTransaction =activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.nav_host_fragment, fragment)
        fragmentTransaction.addToBackStack(backStackName)
        fragmentTransaction.commit()
        (activity as MainActivity).run {
            this.meuBack.visibility = View.VISIBLE
            this.myFragmentTitle.text = backStackName
        }
    }

    /**
     * No back-stack entry is recorded, so back presses and the pops in navToHome never remove this
     * fragment.
     */
    fun navWithOutBackStack(fragmentManager: FragmentManager, fragment: Fragment){
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.nav_host_fragment, fragment)
        fragmentTransaction.commit()
    }

    fun setTitle(context: Context,titleName: String){
        (context as MainActivity).myFragmentTitle.text = titleName
    }

    fun navToHome(activity: Context){

        val fm  = (activity as FragmentActivity).supportFragmentManager
        // The range end is read once, so with three entries the loop pops exactly three times even
        // as backStackEntryCount drops, and popBackStackImmediate finishes each pop before the
        // next.
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStackImmediate()
        }
        (activity as MainActivity).run {
            this.meuBack.visibility = View.GONE
            this.myFragmentTitle.text = this.resources.getString(R.string.dashboard)
        }
    }
    fun navToHomeRefresh(activity: Context){

        val fm  = (activity as FragmentActivity).supportFragmentManager
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStackImmediate()
        }
        // Added only after the stack is emptied and without a back-stack entry, so later pops
        // cannot remove this HomeFragment.
        navWithOutBackStack(fm, HomeFragment())
        (activity as MainActivity).run {
            this.meuBack.visibility = View.GONE
            this.myFragmentTitle.text = this.resources.getString(R.string.dashboard)
        }
    }

    fun navWithBackStackAndBundle(
        activity: Context,
        fragment: Fragment,
        backStackName: String?=null,
        keyName: String,
        keyValue: String
    ){
        val fragmentTransaction = (activity as FragmentActivity).supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.nav_host_fragment, fragment)
        val bundle = Bundle()
        bundle.putString(keyName, keyValue)
        // Replaces any arguments the fragment already had with this single string under keyName.
        fragment.arguments = bundle
        fragmentTransaction.addToBackStack(backStackName)
        fragmentTransaction.commit()
        (activity as MainActivity).run {
            this.meuBack.visibility = View.VISIBLE
            this.myFragmentTitle.text = backStackName
        }
    }

    fun navWithBackStackAndObjectArray(
        activity: Context,
        fragment: Fragment,
        backStackName: String?=null,
        keyName: String,
        keyValue: ArrayList<PolicyDetails>
    ){
        val fragmentTransaction = (activity as FragmentActivity).supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.nav_host_fragment, fragment)
        val bundle = Bundle()
        // The target fragment must read the list back with getSerializable under the same keyName.
        bundle.putSerializable(keyName, keyValue)
        fragment.arguments = bundle
        fragmentTransaction.addToBackStack(backStackName)
        fragmentTransaction.commit()
        (activity as MainActivity).run {
            this.meuBack.visibility = View.VISIBLE
            this.myFragmentTitle.text = backStackName
        }
    }

    fun navToLogin(activity: Context){
        // finishAffinity then closes this activity and those below it in the task with the same
        // affinity, so back from login cannot return to them.
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        (activity as AppCompatActivity).finishAffinity()
    }

    fun goBack(activity: Context) {

        val fm  = (activity as FragmentActivity).supportFragmentManager
        // Pops only the top entry; with an empty back stack nothing is popped, but the title is
        // still reset.
        fm.popBackStackImmediate()
        (activity as MainActivity).setTitle()
    }
}
