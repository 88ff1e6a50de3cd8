/*
 * Runs the screens that JS calls open, end to end under Robolectric. Each test sends a bridge call
 * through JsHost and catches the Intent the module started. It then drives that activity, or
 * answers its request for a result, as Android would. Finally it waits for the callback or event
 * recorded in JsHost.log and checks the decoded picture's size or the payload. Tests that make
 * several calls clear the log between them, because await returns the first matching line and an
 * earlier callback would otherwise satisfy the next wait.
 */
package br.com.bb.oewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import br.com.bb.android.perspective.correction.R;
import br.com.bb.android.perspective.reactcomponent.InputFromGalleryReactActivity;
import br.com.bb.android.reactnative.cardreader.CardReaderActivity;
import br.com.bb.oewallet.api.facetracker.bbfacetracker.BBFaceDetectActivity;

import backend.BackendServer;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/**
 * The screens the JS bundle opens through the native modules: the gallery (the gallery app's answer
 * given as its result), the document camera and the selfie (the device's camera, DeviceCamera) and
 * the card reader (card.io's result).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DocumentsTest {

    private Application app;
    private Activity screen;
    private JsHost js;

    @Before
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
        // The log is static and outlives each test, so lines left by an earlier test could
        // otherwise match this test's awaits.
        JsHost.log.clear();
        // The last activity StartRunner returns is the one JsHost takes as the current activity,
        // which is the activity that permission requests and results for the selfie go through.
        List<Activity> screens = StartRunner.run("br.com.bb.oewallet.ui.ReactActivity", "", "");
        screen = screens.get(screens.size() - 1);
        js = new JsHost(screen);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    /**
     * Waits for the first log line with this prefix and parses the rest as a JSON array: "X
     * callback [\"a\",3]" with prefix "X callback" gives ["a",3].
     */
    private static JSONArray got(String start) throws Exception {
        return new JSONArray(JsHost.await(start).substring(start.length()).trim());
    }

    // The screen the module started, as Android creates it.
    private ActivityController<InputFromGalleryReactActivity> gallery(String call) throws Exception {
        // The module starts the gallery screen through the application, so the application's
        // shadow holds the Intent; getNextStartedActivity also removes it from that queue.
        js.run(call);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InputFromGalleryReactActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, which is where it starts its
        // chooser for a result.
        return Robolectric.buildActivity(InputFromGalleryReactActivity.class, started).setup();
    }

    private File file(String name, byte[] bytes) throws Exception {
        // The file goes in the app's cache directory, replacing any file of that name, so a file
        // Uri can point to it.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void aGalleryPictureComesBackInBase64AfterOpenCvAndAPdfOverTheLimitIsRefused() throws Exception {
        // Both permissions are granted up front, so the screen goes straight to its chooser
        // instead of asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<InputFromGalleryReactActivity> cheque = gallery("BBRNFileSelector.fileSelector [1, {\"mask\": \"cheque\"}]");
        Bitmap picture = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 120, 200));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        ShadowActivity.IntentForResult chooser = shadowOf(cheque.get()).getNextStartedActivityForResult();
        // The chooser's answer is the picture's file Uri in the data, as a gallery app would
        // return it.
        shadowOf(cheque.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("cheque.png", png.toByteArray()))));
        JSONArray answer = got("BBRNFileSelector.fileSelector callback");
        byte[] jpeg = Base64.decode(answer.getString(0), Base64.DEFAULT);
        Bitmap cropped = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(944, cropped.getWidth());
        assertEquals(2066, cropped.getHeight());
        // The second callback argument must equal the byte length of the Base64 text in the first.
        assertEquals(answer.getString(0).getBytes().length, answer.getInt(1));
        assertTrue(cheque.get().isFinishing());
        cheque.destroy();

        JsHost.log.clear();
        // A 5 KB file against a limit of 1 KB must be refused, with null in place of the data and
        // size.
        ActivityController<InputFromGalleryReactActivity> pdf = gallery("BBRNFileSelector.fileSelector [2, {\"maximumFileSizeKB\": 1}]");
        chooser = shadowOf(pdf.get()).getNextStartedActivityForResult();
        shadowOf(pdf.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("doc.pdf", new byte[5 * 1024]))));
        assertEquals("[null,null,\"tamanho excedido\"]", got("BBRNFileSelector.fileSelector callback").toString());
        pdf.destroy();

        JsHost.log.clear();
        ActivityController<InputFromGalleryReactActivity> back = gallery("BBRNFileSelector.fileSelector [1, {}]");
        chooser = shadowOf(back.get()).getNextStartedActivityForResult();
        // Cancelling the chooser answers JS with an empty string, 0 and a reason; the check only
        // comes after destroy().
        shadowOf(back.get()).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        back.destroy();
        assertEquals("[\"\",0,\"activity finish\"]", got("BBRNFileSelector.fileSelector callback").toString());
    }

    @Test
    public void aDocumentPictureIsCroppedToTheCornersOpenCvFinds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        js.run("BBRNFileSelector.camera [{\"showCutView\": true}]");
        // The camera screen is opened from the Intent the module started through the application.
        Activity camera = StartRunner.open(shadowOf(app).getNextStartedActivity());
        camera.findViewById(R.id.ivTakePicture).performClick();
        // Idling lets the capture that the tap started finish before the scan button is pressed.
        StartRunner.idle();
        camera.findViewById(R.id.scanButton).performClick();
        byte[] jpeg = Base64.decode(got("BBRNFileSelector.camera callback").getString(0), Base64.DEFAULT);
        Bitmap cropped = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The camera's 800x600 picture, turned upright (600x800): the document's corners span about 481x603.
        assertEquals(481, cropped.getWidth(), 20);
        assertEquals(603, cropped.getHeight(), 20);
        // The screen finishes itself once it has sent the picture.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theSelfieStartsOnceTheCameraIsAllowedAndItsPicturesReachJs() throws Exception {
        js.run("BBRNSelfie.selfie []");
        // The selfie first asks the host activity for the camera permission; the capture only
        // starts after the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A new int array holds only zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BBFaceDetectActivity.class.getName(), capture.intent.getComponent().getClassName());

        // The front camera's frames show a face: the capture finds it and gives its picture and GIF.
        Activity face = StartRunner.open(capture.intent);
        assertTrue(face.isFinishing());
        // The face screen's result code and data go back to the host activity as Android would
        // pass them.
        shadowOf(screen).receiveResult(capture.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        JSONObject selfie = got("BBRNSelfie.selfie callback").getJSONObject(0);
        byte[] image = Base64.decode(selfie.getString("image"), Base64.DEFAULT);
        // The face's box is 2.4 eye distances wide: the eyes are 58 pixels apart in the upright 240x320 frame.
        assertEquals(138, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth(), 4);
        // A GIF file starts with the six ASCII bytes of its version header.
        assertEquals("GIF89a", new String(Base64.decode(selfie.getString("video"), Base64.DEFAULT), 0, 6));
        assertEquals("gif", selfie.getString("typeVideo"));
    }

    @Test
    public void theCardReaderSendsTheNumberCardIoReadAndNothingWhenCancelled() throws Exception {
        js.run("BBRNNativeScreen.showScreen [\"CARD_READER\"]");
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(CardReaderActivity.class.getName(), reader.getComponent().getClassName());
        Activity read = StartRunner.open(reader);
        ShadowActivity.IntentForResult scan = shadowOf(read).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A card.io result arrives in the EXTRA_SCAN_RESULT extra; the reader forwards only the
        // number, as a cardNumber event.
        shadowOf(read).receiveResult(scan.intent, CardIOActivity.RESULT_SCAN_SUPPRESSED, new Intent()
                .putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4984000011112222", 8, 2030, "123", null, null)));
        assertEquals("event cardNumber {\"cardNumber\":\"4984000011112222\"}", JsHost.await("event cardNumber"));
        assertTrue(read.isFinishing());

        JsHost.log.clear();
        // The same Intent reopens the reader. A cancelled scan must finish the screen and leave
        // the log empty, meaning JS got no event.
        Activity cancelled = StartRunner.open(reader);
        scan = shadowOf(cancelled).getNextStartedActivityForResult();
        shadowOf(cancelled).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertTrue(JsHost.log.isEmpty());
    }
}
