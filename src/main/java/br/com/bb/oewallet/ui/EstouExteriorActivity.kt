/*
 * Shows a static screen for when the user is abroad, with a fixed toolbar title. The OK button
 * finishes the activity directly.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.bb.oewallet.R

class EstouExteriorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_estou_exterior)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = "Estou no exterior"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<RelativeLayout>(R.id.btn_ok).setOnClickListener { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the Back handling instead of calling finish directly.
        onBackPressed()
        return true
    }
}
