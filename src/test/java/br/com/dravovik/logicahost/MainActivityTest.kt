/*
 * Checks the launched app end to end under Robolectric. Each test starts the launcher activity
 * through StartApp.launch, drives the bottom navigation and inspects the fragments tagged "1", "2"
 * and "3", which the assertions tie to the player, news and contacts tabs. Helpers select a tab
 * and run queued main-looper work, so fragment transactions finish before any check. Started
 * intents are read back from the activity's shadow.
 */
package br.com.dravovik.logicahost

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import br.com.dravovik.logicahost.Aplication.CustomAplication
import br.com.dravovik.logicahost.Controller.Configuration.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun launch() {
        activity = StartApp.launch()
    }

    /**
     * The !! fails a test at once when a tag has no fragment, instead of later on a null.
     */
    private fun fragment(tag: String): Fragment = activity.supportFragmentManager.findFragmentByTag(tag)!!

    private fun select(tab: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
        // Idling runs the posted fragment transaction; without it the previous tab could still be
        // visible.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Because fragment() requires each tag, this also checks that all three tabs exist; on the
     * news tab it yields listOf("2").
     */
    private fun shown() = listOf("1", "2", "3").filter { !fragment(it).isHidden }

    @Test
    fun launchShowsPlayerAndTintsSelectedTab() {
        assertTrue(activity.application is CustomAplication)
        assertEquals(listOf("1"), shown())
        val colors = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).itemTextColor!!
        assertEquals(Color.parseColor(Configuration.primaryColor), colors.getColorForState(intArrayOf(android.R.attr.state_selected), 0))
        // An empty state set matches the unselected color, so tabs that are not selected are light
        // gray.
        assertEquals(Color.LTGRAY, colors.getColorForState(intArrayOf(), 0))
    }

    @Test
    fun tabsShowTheirFragmentAndHideThePreviousOne() {
        select(R.id.news)
        assertEquals(listOf("2"), shown())
        select(R.id.contacts)
        assertEquals(listOf("3"), shown())
        select(R.id.player)
        assertEquals(listOf("1"), shown())
    }

    @Test
    fun recreateKeepsOneCopyOfEachTab() {
        // A fresh controller is built because recreate() needs one, and StartApp.launch returns
        // only the activity.
        val controller = Robolectric.buildActivity(activity.javaClass).setup()
        activity = controller.get()
        select(R.id.news)
        activity = controller.recreate().get()
        // Three fragments after recreation means the restored ones were reused rather than added
        // again, and the news tab stays selected.
        assertEquals(3, activity.supportFragmentManager.fragments.size)
        assertEquals(listOf("2"), shown())
        select(R.id.contacts)
        assertEquals(listOf("3"), shown())
    }

    @Test
    fun backKeepsActivityOpen() {
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    private fun contactCells(): List<TextView> {
        select(R.id.contacts)
        val list = fragment("3").view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Three columns, so the six expected cells fill two rows.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        // childCount covers only cells laid out, so every expected cell must be on screen for the
        // lists to match.
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun contactsListOnlyConfiguredValues() {
        assertEquals(listOf("Instagram", "Facebook", "Whatsapp", "E-mail", "Endereço", "Telefone"), contactCells().map { it.text.toString() })
    }

    @Test
    fun contactTapsStartTheirIntents() {
        val expected = mapOf(
            "Endereço" to (Intent.ACTION_VIEW to "https://www.google.com/maps/search/" + Configuration.endereco),
            "E-mail" to (Intent.ACTION_SENDTO to "mailto:" + Configuration.email),
            "Telefone" to (Intent.ACTION_VIEW to "tel:" + Configuration.telefone),
            "Whatsapp" to (Intent.ACTION_VIEW to "https://api.whatsapp.com/send?phone=" + Configuration.whatsapp),
            "Facebook" to (Intent.ACTION_VIEW to Configuration.facebook))
        val cells = contactCells()
        for ((label, intent) in expected) {
            // first throws if a label is absent, which fails the test.
            cells.first { it.text == label }.performClick()
            // nextStartedActivity removes the intent it returns, so each click is matched to its
            // own intent in map order.
            val started = shadowOf(activity).nextStartedActivity
            // Scheme and scheme-specific part are joined again for comparison; for a tel URI the
            // scheme is tel and the rest is the configured number.
            assertEquals(label, intent, started.action to started.data!!.scheme + ":" + started.data!!.schemeSpecificPart)
        }
    }

    @Test
    fun playerPlaysTheStream() {
        val video = fragment("1").view!!.findViewById<VideoView>(R.id.videoView)
        // The shadow records the URI that Player.onStart set during launch.
        assertEquals(Configuration.urlStream, shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)
    }

    @Test
    fun shareSendsShareText() {
        fragment("1").view!!.findViewById<TextView>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Configuration.shareText, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun newsLoadsTheSite() {
        select(R.id.news)
        val web = fragment("2").view!!.findViewById<WebView>(R.id.webView)
        assertEquals(Configuration.site, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
