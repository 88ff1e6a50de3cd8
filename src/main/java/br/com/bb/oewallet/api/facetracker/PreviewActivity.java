/*
 * Shows a captured image for confirmation, loading it from the imagePath extra with its rotation
 * corrected by GraphicsUtil. It finishes with RESULT_OK on the confirm button, or with
 * RESULT_CANCELED on the cancel button or a back press.
 */
package br.com.bb.oewallet.api.facetracker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.bb.oewallet.api.R;
import br.com.bb.oewallet.api.utils.GraphicsUtil;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.bb_selfie_preview);

        String imagePath = getIntent().getStringExtra("imagePath");
        ImageView mPreview = findViewById(R.id.preview);

        // Without a path the preview stays empty, but both buttons still finish the activity.
        if(imagePath != null) {
            mPreview.setImageBitmap(GraphicsUtil.automaticFixBitmapRotation(imagePath, this));
        }
        // Listeners are attached through InstrumentationCallbacks, so the instrumentation runtime
        // records the clicks.
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById(R.id.camera_cancel), new View.OnClickListener() {
            public void onClick(View v) {
                cancel();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById(R.id.camera_ok), new View.OnClickListener() {
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back goes through cancel, so the caller gets RESULT_CANCELED rather than the default
        // result.
        cancel();
    }

    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

}
