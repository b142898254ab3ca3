package br.com.dravovik.logicahost.Model

/**
 * One contact entry: key is the label shown and the action chosen, value what the action opens.
 */
data class Contact(val key: String, val value: String)
