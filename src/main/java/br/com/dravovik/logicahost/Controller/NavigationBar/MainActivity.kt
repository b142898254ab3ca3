/*
 * Hosts the player, news and contacts fragments in one container and switches between them from a
 * bottom navigation bar. It hides and shows fragments instead of replacing them, so each one keeps
 * its view. On first launch the fragments are added once with tags, and after a recreation they
 * are found again by those tags. active records the fragment on screen so the next switch can hide
 * it.
 */
package br.com.dravovik.logicahost.Controller.NavigationBar

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import br.com.dravovik.logicahost.Controller.Configuration.Configuration
import br.com.dravovik.logicahost.Controller.Contacts.ContactsFragment
import br.com.dravovik.logicahost.Controller.News.NewsFragment
import br.com.dravovik.logicahost.Controller.Player.Player
import br.com.dravovik.logicahost.R

class MainActivity  : AppCompatActivity() {

    // After a recreation the fragment manager already holds the restored copies under their tags.
    private val player: Fragment by lazy { fm.findFragmentByTag("1") ?: Player() }
    private val news: Fragment by lazy { fm.findFragmentByTag("2") ?: NewsFragment() }
    private val contacts: Fragment by lazy { fm.findFragmentByTag("3") ?: ContactsFragment() }

    /**
     * Declared after the lazy fragments, but those read it only on first access, which happens in
     * onCreate after this has been assigned.
     */
    private val fm = supportFragmentManager
    /**
     * Tracks the visible fragment; set in onCreate to the one left unhidden, which is player at
     * launch or the restored visible one after a recreation.
     */
    lateinit var active: Fragment

    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        // Returning true marks the tapped item as selected, and any id outside the three tabs
        // returns false.
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.player -> {
                    // The hide and the show run in one transaction, and active is updated right
                    // after so the next switch hides this fragment.
                    fm.beginTransaction().hide(active).show(player).commit()
                    active = player
                    return true
                }
                R.id.news -> {
                    fm.beginTransaction().hide(active).show(news).commit()
                    active = news
                    return true
                }
                R.id.contacts -> {
                    fm.beginTransaction().hide(active).show(contacts).commit()
                    active = contacts
                    return true
                }
            }
            return false
        }
    }

    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        if (savedInstanceState == null) {
            // The tags "1" to "3" are the ones the lazy lookups search for. On restore the manager
            // recreates the fragments itself, so adding them again would put duplicates in the
            // container.
            fm.beginTransaction().add(R.id.container, player, "1").commit()
            fm.beginTransaction().add(R.id.container,news, "2").hide(news).commit()
            fm.beginTransaction().add(R.id.container,contacts, "3").hide(contacts).commit()
        }
        // player comes first in the list, so it is picked at launch. After a recreation the
        // restored unhidden fragment is picked, and first throws if all three are hidden.
        active = listOf(player, news, contacts).first { !it.isHidden }


        // A ColorStateList uses the first state set that matches, so unselected items get LTGRAY
        // and the selected item gets the primary color.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected), // unselected
            intArrayOf(android.R.attr.state_selected)  // selected
        )

        val colors = intArrayOf(
            Color.LTGRAY,
            Color.parseColor(Configuration.primaryColor)
        )

        val colorStateList =
            ColorStateList(
                states,
                colors
            )

        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemTextColor = colorStateList
        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemIconTintList = colorStateList
    }

    /**
     * Empty and without super, so the back key neither closes the activity nor pops fragments.
     */
    override fun onBackPressed() {
    }

}
