/*
 * Launches the app and renders each tab's screen to a PNG. launch resolves the launcher activity
 * and runs it to resumed. start then switches tabs, idles the looper and draws the window's root
 * view into a bitmap.
 */
package br.com.dravovik.logicahost

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v7.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part, with Robolectric standing in for Android: starts the app from the manifest's
 * launcher intent, selects each bottom tab and writes a picture of each screen to target/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        for (tab in listOf(R.id.player, R.id.news, R.id.contacts)) {
            tabs.selectedItemId = tab
            // Idle before drawing so the chosen tab's fragment appears in the picture.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            // createBitmap needs a laid-out root with nonzero width and height.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The tab id's entry name forms the file name, so R.id.news gives target/news.png;
            // target/ must already exist.
            val file = File("target/" + activity.resources.getResourceEntryName(tab) + ".png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote " + file)
        }
    }

    companion object {
        /**
         * Starts the activity that the manifest's launcher intent names, as Android does.
         */
        fun launch(): AppCompatActivity {
            val context = RuntimeEnvironment.getApplication()
            // Fails at once if the manifest declares no launcher activity.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            // asSubclass throws if the launcher class is not an AppCompatActivity.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java)
            // setup() takes the activity through create, start, resume and visible.
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }
    }
}
