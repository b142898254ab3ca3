/*
 * Inflates item_contact, whose root must be a TextView because bindItems casts it, and binds one
 * Contact to that view.
 */
package br.com.dravovik.logicahost.Holder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import br.com.dravovik.logicahost.Model.Contact
import br.com.dravovik.logicahost.R

/**
 * One grid cell: shows the contact's label; a tap hands the contact to the adapter's click.
 */
class ContentHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)) {

    /**
     * Binds through the item argument rather than this holder, so callers pass the holder itself;
     * a null mOnclick makes taps do nothing.
     */
    fun bindItems(item: ContentHolder, contact: Contact, mOnclick: ((Contact) -> Unit)?) {
        (item.itemView as TextView).text = contact.key
        item.itemView.setOnClickListener { mOnclick?.invoke(contact) }
    }
}
