/*
 * Application subclass whose onCreate only runs the default setup.
 */
package br.com.dravovik.logicahost.Aplication

import android.app.Application

class CustomAplication : Application()  {

    override fun onCreate() {
        super.onCreate()
    }
}
