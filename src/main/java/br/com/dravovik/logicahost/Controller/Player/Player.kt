/*
 * Plays the configured live stream in a VideoView and offers a share button. onViewCreated wires
 * the button once per view. onStart runs after the view exists, points the VideoView at
 * Configuration.urlStream and starts playback.
 */
package br.com.dravovik.logicahost.Controller.Player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.VideoView
import br.com.dravovik.logicahost.Controller.Configuration.Configuration
import br.com.dravovik.logicahost.R

class Player : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.share).setOnClickListener {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, Configuration.shareText)
            // A null title gives the system chooser its default heading, and the user picks the
            // receiving app each time.
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }

    /**
     * The live stream is opened again on every onStart, as it stops while the app is in the
     * background.
     */
    override fun onStart() {
        super.onStart()

        // view!! relies on onStart coming after onCreateView has returned a view, which holds for
        // this fragment.
        val videoView = view!!.findViewById<VideoView>(R.id.videoView)
        videoView.setVideoURI(Uri.parse(Configuration.urlStream))
        videoView.start()
    }
}
