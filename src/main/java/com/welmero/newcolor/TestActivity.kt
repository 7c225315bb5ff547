/*
 * A test screen with three buttons. Each button launches a coroutine on Dispatchers.IO in
 * lifecycleScope: the first runs TestActivityInitCoroutine with this activity, and the others run
 * LoadListCoroutine and LoadEntityCoroutine.
 */
package com.welmero.newcolor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ui.util.setOnClickListenerDefault
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestActivity : AppCompatActivity() {

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // The !! makes onCreate throw if the layout lacks this id. Because the jobs run in
        // lifecycleScope, they are cancelled when the activity is destroyed.
        findViewById<View>(R.id.btn_download_all)!!.setOnClickListenerDefault {
            lifecycleScope.launch(Dispatchers.IO) {
                TestActivityInitCoroutine(this@TestActivity).run()
            }
        }
        findViewById<View>(R.id.btn_upload_all)!!.setOnClickListenerDefault {
            lifecycleScope.launch(Dispatchers.IO) {
                LoadListCoroutine.run()
            }
        }
        findViewById<View>(R.id.btn_upload_id)!!.setOnClickListenerDefault {
            lifecycleScope.launch(Dispatchers.IO) {
                LoadEntityCoroutine.run()
            }
        }
    }
}
