/*
 * Runs a three-page tutorial that ends in scanning a terminal QR code. On creation it fills the
 * pager, asks the view model for the device name, and wires the two QR buttons, which launch the
 * scanner once camera permission is granted. A scanned code is validated with the app id from
 * IdManager. A successful validation on successCameraQrCode opens SuccessTutorialActivity for a
 * result, which this activity forwards to its own caller before finishing. The loading and error
 * LiveData drive the progress view and snackbars.
 */
package br.com.bb.oewallet.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import br.com.bb.android.reactnative.id.IdManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.UnlockTutorialPresentationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_unlock_tutorial_presentation.*

class UnlockTutorialPresentationActivity: DaggerAppCompatActivity() {

    companion object {
        /**
         * This request code marks scanner results in onActivityResult.
         */
        const val RC_QRCODE_SCANNER = 13
    }

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel by viewModels<UnlockTutorialPresentationViewModel> { factory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_unlock_tutorial_presentation)
        setupToolbar()
        setupFragments()
        setup()

    }

    private fun setup() {
        InstrumentationCallbacks.setOnClickListenerCalled(btn_primary_qrcode) {
            startQrcodeActivity()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btn_secondary_qrcode) {
            startQrcodeActivity()
        }

        // An optional nickname from the launching intent overrides the device name. findDeviceName
        // was already called in setupFragments, and because LiveData holds its latest value, this
        // observer still receives it.
        intent.extras?.getString("EXTRA_NICK")?.let {
            viewModel.setDeviceName(it)
        }

        viewModel.deviceNameState.observe(this, {
            tv_nome_dispositivo.text = HtmlCompat.fromHtml("Seu celular: <b>${it}</b>", 0)

        })

        // The scanned code is passed on under EXTRA_QR_CODE, the key SuccessTutorialActivity
        // reads.
        viewModel.successCameraQrCode.observe(this, {
            Intent(this, SuccessTutorialActivity::class.java).apply {
                putExtra("EXTRA_QR_CODE", it)
                // LoginFragment's request code is reused so that onActivityResult can tell this
                // result apart from the scanner's.
                startActivityForResult(this, LoginFragment.RC_TUTORIAL_TAA)
            }
        })

        viewModel.loading.observe(this, {
            if(it){
                progress.visibility = View.VISIBLE
            } else {
                progress.visibility = View.GONE
            }
        })

        viewModel.error.observe(this, {
            val snackbar = SnackbarUtil.make(ll_body, it)
            snackbar?.show()
        })
    }


    private fun setupFragments() {
        val list = mutableListOf(
            TutorialFragment.newInstance(R.layout.fragment_unlock_tutorial_1),
            TutorialFragment.newInstance(R.layout.fragment_unlock_tutorial_2),
            UnlockQrcodeFragment.newInstance()
        )

        view_pager.adapter = TutorialPagerAdapter(list, supportFragmentManager)
        page_indicator.setViewPager(view_pager)

        viewModel.findDeviceName()
    }

     // Three cases are handled. If permission is missing and a rationale is due, a snackbar offers
     // a jump to app settings. If permission is missing otherwise, the system prompt is requested
     // with code 9, and onRequestPermissionsResult continues the flow. If permission is granted,
     // the scanner starts with EXTRA_COMMAND set to false.
     fun startQrcodeActivity() {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED -> when {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) -> {
                    SnackbarUtil.make(ll_body, ErrorResource.Snackbar.info("Permissões"))?.setAction(android.R.string.ok) { startActivity(IntentHelper.appSettings(this)) }?.show()
                }
                else -> {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 9)
                }
            }
            else -> {
                Intent(this, QRCodeScannerActivity::class.java).apply {
                    putExtra("EXTRA_COMMAND" , false)
                    startActivityForResult(this , RC_QRCODE_SCANNER)
                }
            }
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Tutorial"
        toolbar.setNavigationOnClickListener { finish() }
    }

    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so the onResume button
    // toggles in each page match what the user sees. getItem returns the prebuilt instances from
    // the list.
    inner class TutorialPagerAdapter(private val fragments: List<Fragment>, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

    }

    class TutorialFragment : Fragment() {
        companion object {
            /**
             * The layout id goes into arguments rather than a field, so it survives when the
             * system recreates the fragment.
             */
            fun newInstance(layoutId: Int): TutorialFragment {
                return TutorialFragment().apply {
                    arguments = Bundle().apply { putInt("LAYOUT_ID", layoutId) }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Without arguments no view is inflated and null is returned.
            return arguments?.let {
                inflater.inflate(it.getInt("LAYOUT_ID"), container, false)
            }
        }

        override fun onResume() {
            super.onResume()

            // Intro pages show only the secondary button, the mirror of UnlockQrcodeFragment.
            requireActivity().btn_primary_qrcode.visibility = View.GONE
            requireActivity().btn_secondary_qrcode.visibility = View.VISIBLE
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK scan that carries EXTRA_QRCODE is validated; cancelled scans are
        // ignored.
        if(requestCode == RC_QRCODE_SCANNER){
            if(resultCode == RESULT_OK){
                data?.getStringExtra("EXTRA_QRCODE")?.let {
                    viewModel.validateQrCode(it, IdManager.getInstance().id.toString())
                }
            }
        }else if(requestCode == LoginFragment.RC_TUTORIAL_TAA){
            // Any non-OK result, including the timeout in SuccessTutorialActivity, becomes
            // RESULT_CANCELED. In every case the tutorial closes afterwards.
            when{
                resultCode == RESULT_OK -> setResult(RESULT_OK, data)
                else -> setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 9 matches the request in startQrcodeActivity. The permission is checked again
        // instead of reading grantResults, and if it was denied nothing happens.
        if (9 == requestCode) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent(this, QRCodeScannerActivity::class.java).apply {
                    putExtra("EXTRA_COMMAND" , false)
                    startActivityForResult(this , RC_QRCODE_SCANNER)
                }
            }
        }
    }

}
