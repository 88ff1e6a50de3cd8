/*
 * Offers a bottom sheet with camera and gallery choices, and dismisses the sheet after either tap.
 * Each choice starts the ImagePicker library with a fixed crop ratio, and ImagePicker returns the
 * picked image to the activity passed to it. The camera path goes through
 * takePhotoIfContainsPermission and opens the camera only when CAMERA is already granted.
 * Otherwise it shows a snackbar with a settings shortcut or asks for the permission.
 */
package br.com.bb.oewallet.ui.component

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil

import com.github.dhaval2404.imagepicker.ImagePicker

class BottomDialogPhoto(context: Activity)
    : SuperSheetPopup(context) {
    init {
        Fragment()
    }

    /**
     * Keeps the constructor's activity as the target of the picker and permission calls.
     */
    private var activity: Activity? = context


    override fun createView(): View {
        val viewLayout = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_photo, null)
        val llGalery = viewLayout.findViewById<ViewGroup>(R.id.ll_galery)
        viewLayout.findViewById<ViewGroup>(R.id.ll_camera).setOnClickListener {
            takePhotoIfContainsPermission()
            this.dismiss()
        }

        llGalery.setOnClickListener {
            openGalery()
            this.dismiss()
        }
        return viewLayout
    }


    /**
     * ImagePicker.crop takes an aspect ratio, so the crop frame keeps an 85.60:53.98 proportion;
     * the gallery path uses the same ratio.
     */
    private fun takePhoto() {
        ImagePicker.with(activity!!)
                .cameraOnly()
                .crop(85.60f, 53.98f)
                .start()
    }

    private fun openGalery() {
        ImagePicker.with(activity!!)
                .galleryOnly()	    			//User can only select image from Gallery
                .crop(85.6f, 53.98f)
                .start()
    }

    /**
     * When a rationale is due, a snackbar's OK action opens the app settings. Otherwise the system
     * request goes out with request code 5, which the activity's permission callback receives. In
     * neither case does this call open the camera.
     */
    fun takePhotoIfContainsPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.CAMERA)) {
                SnackbarUtil.make(activity!!.window.decorView.findViewById(android.R.id.content),
                        ErrorResource.Snackbar.info("Permissões"))?.apply {
                    setAction(android.R.string.ok) {
                        activity?.startActivity(IntentHelper.appSettings(activity!!))
                    }
                }?.show()
            } else {
                ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 5)
            }
        } else {
            takePhoto()
        }
    }
}
