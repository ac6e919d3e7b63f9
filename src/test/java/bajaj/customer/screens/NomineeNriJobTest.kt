package bajaj.customer.screens

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.nriCorner.view.fragments.NriServicesFragment
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.home.view.fragment.HomeFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.android.material.textfield.TextInputLayout
import com.telbetec.instab.upload_document.model.DocumentImageDetails
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FATCA declaration and NRI services jobs (issue 8), run as a user does from home. */
@RunWith(RobolectricTestRunner::class)
class NomineeNriJobTest {

    @Before
    fun backend() {
        Backend.start().reset()
        // the home walkthrough was seen before: its delayed coach marks read the display, which fails under Robolectric once home is left
        val app = RuntimeEnvironment.getApplication()
        TinyDB(app).putBoolean(app.getString(R.string.COUCH_MARKS), true)
        // the documents each request needs, as the app's remote configuration lists them, and the page the upload screen hands back
        LADocsList.docsCheckList = arrayListOf(DocsChekList("FATCA Declaration New",
            listOf(DocTypes("Passport", "Passport", true, listOf(DocsList("Passport", false, false, 1, true))))))
        LADocsList.documentImageDetails = DocumentImageDetails().apply {
            documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = "cGFzc3BvcnQ="; documentFormat = "jpg" })
        }
    }

    @Test
    fun nriServicesMenuOpensItsSections() {
        val main = loginToHome("asha.verma", "Asha@123")
        val nri = openFromHome<NriServicesFragment>(main, R.string.services)
        val grid = nri.requireView().findViewById<RecyclerView>(R.id.nriServicesRV)
        waitUntil { grid.childCount == 4 }
        val tiles = texts(grid)
        for (t in listOf(R.string.update_personal_details, R.string.manage_policy_finances, R.string.service_request, R.string.favorites))
            assertTrue(tiles.toString(), tiles.contains(main.getString(t)))
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { texts(it).contains(main.getString(R.string.service_request)) }.performClick()
        waitUntil { top(main) is ListViewHomePageFragment && top(main)!!.view != null }
        assertTrue(texts(top(main)!!.requireView()).contains(main.getString(R.string.change_of_nominee)))
    }

    companion object {
        /** Clicks a home menu item (HomeFragment's own itemClicked) and waits for the screen it opens. */
        inline fun <reified T : Fragment> openFromHome(main: MainActivity, label: Int): T {
            val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
            HomeFragment::class.java.getDeclaredMethod("itemClicked", String::class.java)
                .apply { isAccessible = true }.invoke(home, main.getString(label))
            waitUntil { top(main) is T && top(main)!!.view != null }
            return top(main) as T
        }

        /** Opens a hub list from home, then one of its items (the hub's own itemClicked). */
        inline fun <reified T : Fragment> openFromHub(main: MainActivity, hub: Int, label: Int): T {
            val list = openFromHome<ListViewHomePageFragment>(main, hub)
            assertTrue(texts(list.requireView()).contains(main.getString(label)))
            ListViewHomePageFragment::class.java.getDeclaredMethod("itemClicked", String::class.java)
                .apply { isAccessible = true }.invoke(list, main.getString(label))
            waitUntil { top(main) is T && top(main)!!.view != null }
            return top(main) as T
        }

        fun top(main: MainActivity): Fragment? = main.supportFragmentManager.fragments.lastOrNull()

        /** Picks an entry of a drop-down as the user taps it. */
        fun pick(root: View, id: Int, text: String) {
            val box = root.findViewById<AutoCompleteTextView>(id)
            val at = (0 until box.adapter.count).first { box.adapter.getItem(it).toString() == text }
            box.setText(text, false)
            box.onItemClickListener?.onItemClick(ListView(root.context).apply { adapter = box.adapter }, null, at, at.toLong())
        }

        fun fill(root: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }

        fun confirm(main: MainActivity) {
            top(main)!!.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        }

        fun error(root: View, tilId: Int): String? = root.findViewById<TextInputLayout>(tilId).error?.toString()
    }
}
