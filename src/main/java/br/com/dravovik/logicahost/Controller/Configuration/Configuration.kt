/*
 * Holds compile-time constants for the contact channels, the stream playlist URL, the share text
 * and the theme colors, which the contacts list and the main screen read directly.
 */
package br.com.dravovik.logicahost.Controller.Configuration

class Configuration {
    companion object {
        const val email = "support@station.example"
        const val facebook = "https://www.facebook.com/ExampleStation/"
        const val instagram = "l"
        const val twitter = ""
        const val whatsapp = "5500000000000"
        const val youtube = ""
        const val telefone = "0000000000"
        const val endereco = "rua b"

        const val urlStream = "https://stream.example:1443/live/_definst_/live/playlist.m3u8"

        const val shareText = "Baixe agora o nosso aplicativo e assista a nossa programação 24hrs gratuitamente no playstore"
        const val site = "https://www.station.example"
        const val itunesCode = ""
        /**
         * MainActivity reads this through Color.parseColor, so it must stay in a color format the
         * platform accepts.
         */
        const val primaryColor = "#000000"
        const val secondaryColor = "#ffffff"
    }
}
