/*
 * Feeds a list of Contact items into a RecyclerView, builds every row as a ContentHolder, and
 * hands each bound row the click callback stored by clickItem.
 */
package br.com.dravovik.logicahost.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import br.com.dravovik.logicahost.Holder.ContentHolder
import br.com.dravovik.logicahost.Model.Contact

class ContactsAdapter constructor(val contacts: ArrayList<Contact>, val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until clickItem is called, and each row gets the value current when it is bound.
     */
    var mOnclick: ((Contact) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContentHolder(parent)


    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ContentHolder) {
            val contact = contacts[position]
            viewHolder.bindItems(viewHolder, contact, mOnclick)
        }
    }

    fun clickItem(mOnclick: (Contact) -> Unit) {
        this.mOnclick = mOnclick
    }

}
