/*
 * Drives BottomNavActivity under Robolectric. Each test seeds the student and configuration
 * databases through start, launches the activity with an optional USER_ID extra, then clicks tabs
 * or grid tiles. It checks either the fragment in the academic container or the intent of the next
 * started activity. After every click, idle drains the main looper so fragment transactions and
 * posted work finish before the assertions run. The screens map pairs tile positions with the
 * activities they should start; position 4 is absent because Results swaps in a fragment instead.
 */
package com.eldator.topschool.bottom_nav_menu

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldator.constants.Constants
import com.eldator.notifications.NotificationsActivity
import com.eldator.topschool.R
import com.eldator.topschool.assignment.AssignmentActivity
import com.eldator.topschool.assignment.LearnActivity
import com.eldator.topschool.configuration.ConfigHelper
import com.eldator.topschool.configuration.StudentDBHelper
import com.eldator.topschool.menu.ClassTestWebViewActivity
import com.eldator.topschool.menu.DocRepoWebView
import com.eldator.topschool.menu.PSWebviewActivity
import com.eldator.topschool.menu.ScienceAppWebviewActivity
import com.eldator.topschool.results.ExamResultMainScreen
import com.eldator.topschool.timetable.TimeTableclass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app from its start, with data put into the configuration and student stores. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Rows are inserted only when className is given, so start with an id alone leaves both stores
     * empty for that user. The config key joins the user id, an underscore and
     * Constants.SCHOOL_URL_KEY_INFO, with greenwood as its value.
     */
    private fun start(userId: String?, className: String? = null): BottomNavActivity {
        if (className != null) {
            StudentDBHelper(app).writableDatabase.insert(StudentDBHelper.TABLE, null,
                ContentValues().apply { put("user_id", userId); put("class_name", className) })
            ConfigHelper(app).writableDatabase.insert(ConfigHelper.TABLE, null, ContentValues().apply {
                put("property_type", "${userId}_${Constants.SCHOOL_URL_KEY_INFO}"); put("value", "greenwood")
            })
        }
        val intent = Intent(app, BottomNavActivity::class.java)
        // start(null) launches with no USER_ID extra at all.
        userId?.let { intent.putExtra("USER_ID", it) }
        // setup() takes the activity through create, start and resume; idle then runs whatever
        // those steps posted to the main looper.
        return Robolectric.buildActivity(BottomNavActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! fails the test when the container holds no fragment.
     */
    private fun shown(activity: BottomNavActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.frame_academic_container)!!

    private fun grid(activity: BottomNavActivity) = activity.findViewById<RecyclerView>(R.id.academicRecyclerView)

    private fun tiles(activity: BottomNavActivity) =
        (grid(activity).adapter as AcademicDashboard.AcademicDashAdapter).drawerItems

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so !!
     * fails on an unbound tile. nextStartedActivity consumes the intent, so each tap sees only its
     * own, or null when the tap starts nothing.
     */
    private fun tap(activity: BottomNavActivity, tile: Int): Intent? {
        grid(activity).findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    private val screens = mapOf(
        0 to NotificationsActivity::class.java, 1 to LearnActivity::class.java, 2 to DocRepoWebView::class.java,
        3 to TimeTableclass::class.java, 5 to ClassTestWebViewActivity::class.java, 6 to AssignmentActivity::class.java,
        7 to PSWebviewActivity::class.java, 8 to ScienceAppWebviewActivity::class.java
    )

    @Test
    fun opensOnTheAcademicTabAndSwitchesToProfileAndBack() {
        val activity = start("42")
        assertEquals("42", (shown(activity) as AcademicDashboard).requireArguments().getString("USER_ID"))
        activity.findViewById<View>(R.id.tabProfile).performClick()
        idle()
        assertTrue(shown(activity) is ProfileDashboard)
        activity.findViewById<View>(R.id.tabAcademic).performClick()
        idle()
        assertTrue(shown(activity) is AcademicDashboard)
        // Eight children, because user 42 has no class row and so gets no Science tile.
        assertEquals(8, grid(activity).childCount)
    }

    @Test
    fun profileTabShowsItsLayout() {
        val activity = start(null)
        activity.findViewById<View>(R.id.tabProfile).performClick()
        idle()
        assertEquals("Profile", (shown(activity).requireView() as TextView).text)
    }

    @Test
    fun gridHasEightTilesAndScienceOnlyForTheListedClasses() {
        val activity = start("7", "V-B")
        val names = listOf("Notifications", "Learn", "Document Repository", "Timetable", "Results", "Class Test",
            "Assignment", "PSchool")
        assertEquals(names, tiles(activity).map { it.itemName })
        assertEquals(listOf(R.drawable.messages_icon, R.drawable.detailschool, R.drawable.doc, R.drawable.timetable,
            R.drawable.report_card, R.drawable.weekly_test_icon, R.drawable.weekly_test_icon, R.drawable.activity),
            tiles(activity).map { it.iconId })
        assertEquals(3, (grid(activity).layoutManager as GridLayoutManager).spanCount)
        assertEquals("Learn", grid(activity).getChildAt(1).findViewById<TextView>(R.id.txtViewName).text)

        // IX-A and Grade-IX both gain Science as a ninth tile, while V-B and a user with no class
        // row do not.
        val science = start("8", "IX-A")
        assertEquals(names + "Science", tiles(science).map { it.itemName })
        assertEquals(R.drawable.science_app, tiles(science)[8].iconId)
        assertEquals(names, tiles(start("9")).map { it.itemName })
        assertEquals(names + "Science", tiles(start("10", "Grade-IX")).map { it.itemName })
    }

    @Test
    fun eachTileStartsItsScreenWithItsExtras() {
        val activity = start("8", "IX-A")
        for ((tile, screen) in screens) {
            val intent = tap(activity, tile)!!
            assertEquals(screen.name, intent.component!!.className)
            // The PSchool tile at position 7 is expected to carry no USER_ID.
            assertEquals(if (tile == 7) null else "8", intent.getStringExtra("USER_ID"))
            when (tile) {
                1 -> assertEquals("https://lms.school-portal.example/greenwood/?uid=8", intent.getStringExtra("learn_url"))
                // The expected class name IX is taken from the seeded IX-A.
                8 -> assertEquals("IX", intent.getStringExtra("CLASS_NAME"))
            }
        }

        // The returned intent is ignored here, because Results opens as a fragment in the
        // container.
        tap(activity, 4)
        val results = shown(activity) as ExamResultMainScreen
        assertEquals("8", results.requireArguments().getString("USERID"))
        assertEquals("Results", (results.requireView() as TextView).text)
        activity.onBackPressed()
        idle()
        assertTrue(shown(activity) is AcademicDashboard)
        // Nine children after going back, since this IX-A user also has the Science tile.
        assertEquals(9, grid(activity).childCount)
    }

    @Test
    fun eachStartedScreenOpensAndTheWebScreensLoadTheirAddress() {
        val activity = start("8", "IX-A")
        val loaded = screens.mapValues { (tile, screen) ->
            val opened: Activity = Robolectric.buildActivity(screen, tap(activity, tile)).setup().get()
            assertTrue(!opened.isFinishing)
            (opened.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
                .let { if (it is WebView) shadowOf(it).lastLoadedUrl else null }
        }
        val host = "https://lms.school-portal.example/"
        // Every expected address shares the host. Most append uid=8, PSchool has no uid, and
        // Science adds class=IX after the uid.
        assertEquals(mapOf(0 to null, 1 to "${host}greenwood/?uid=8", 2 to "${host}document-repository/?uid=8",
            3 to null, 5 to "${host}class-test/?uid=8", 6 to null, 7 to "${host}pschool/",
            8 to "${host}science/?uid=8&class=IX"), loaded)
    }
}
