/*
 * Shows the configured contact channels as a three-column grid and turns a tap on an entry into an
 * outside intent. Each onStart rebuilds the list from Configuration, puts a new ContactsAdapter on
 * the recycler view and registers a click callback. That callback branches on the entry's label
 * string, so the labels used when adding entries and the ones tested in the callback must match
 * exactly.
 */
package br.com.dravovik.logicahost.Controller.Contacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.dravovik.logicahost.Adapter.ContactsAdapter
import br.com.dravovik.logicahost.Controller.Configuration.Configuration
import br.com.dravovik.logicahost.Model.Contact
import br.com.dravovik.logicahost.R

class ContactsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         return inflater.inflate(R.layout.fragment_contacts, container, false)
     }

    /**
     * Runs after onCreateView and while the fragment is attached, so view and context are already
     * set for the !! below.
     */
    override fun onStart() {
        super.onStart()

        // Only configured (non-empty) contacts are listed
        val contacts:ArrayList<Contact> = ArrayList()

        if (Configuration.instagram != "")
            contacts.add(Contact("Instagram",Configuration.instagram))

        if (Configuration.facebook != "")
            contacts.add(Contact("Facebook",Configuration.facebook))

        if (Configuration.twitter != "")
            contacts.add(Contact("Twitter",Configuration.twitter))

        if (Configuration.whatsapp != "")
            contacts.add(Contact("Whatsapp",Configuration.whatsapp))

        if (Configuration.youtube != "")
            contacts.add(Contact("YouTube",Configuration.youtube))

        if (Configuration.email != "")
            contacts.add(Contact("E-mail",Configuration.email))
        
        if (Configuration.endereco != "")
            contacts.add(Contact("Endereço", Configuration.endereco))

        if (Configuration.telefone != "")
            contacts.add(Contact("Telefone", Configuration.telefone))
                    
                    
        val gridLayoutManager =
            GridLayoutManager(context, 3)

        // With three columns, eight listed entries would take two full rows plus two cells of a
        // third.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            gridLayoutManager

        val contactsAdapter =
            ContactsAdapter(contacts, context!!)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = contactsAdapter

        contactsAdapter.clickItem{
            if (it.key == "Endereço"){
                // An address entry opens a maps search for the stored text in whatever app handles
                // that web URL.
                val location = Uri.parse("https://www.google.com/maps/search/"+ it.value)
                val mapIntent =
                    Intent(Intent.ACTION_VIEW, location)
                startActivity(mapIntent)
            } else if (it.key == "E-mail") {
                // fromParts builds a mailto URI with the value encoded, and ACTION_SENDTO limits
                // the choice to apps that send to that scheme.
                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", it.value, null
                    )
                )
                startActivity(intent)
            } else if (it.key == "Telefone") {
                // ACTION_VIEW on a tel URI opens the dialer with the number filled in and does not
                // place the call.
                val phone = Uri.parse("tel:" + it.value)
                val dialIntent =
                    Intent(Intent.ACTION_VIEW, phone)
                startActivity(dialIntent)
            } else if (it.key == "Whatsapp") {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                // The stored number becomes the phone query parameter of the send link.
                sendIntent.data = Uri.parse("https://api.whatsapp.com/send?phone=" + it.value)
                context!!.startActivity(sendIntent)
            } else {
                // Every other label, such as Instagram, Facebook, Twitter or YouTube, must hold a
                // full URL, because its value is parsed and viewed as it is.
                val location = Uri.parse(it.value)
                val linkIntent =
                    Intent(Intent.ACTION_VIEW, location)
                startActivity(linkIntent)
            }
        }
    }
    companion object {

        /**
         * Takes no arguments because the fragment reads all its data from Configuration.
         */
        fun newInstance(): ContactsFragment =
            ContactsFragment()
    }
}
