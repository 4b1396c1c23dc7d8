/*
 * Checks the member's access QR screen from stored preferences alone, with no backend. The login
 * code, centre name and user name are committed first. The activity is then built, and its name
 * and centre labels are compared. The QR image is decoded with ZXing to prove it encodes the
 * stored code. A click on the close button must finish the activity.
 */
package com.Zaltalin.TgApp.V2.Common.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {

    @Test
    public void showsTheMembersAccessQRAndClosesOnTheButton() throws Exception {
        // All three values are committed before buildActivity, so they are readable when the
        // activity is created.
        Context context = ClassApplication.getContext();
        context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("qr_code", "SOCIO-1001").putString("nombreWEB", "Centro Norte").commit();
        context.getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE).edit()
                .putString("nombre", "Ana Pérez").commit();

        ActivityController<QRActivity> controller = Robolectric.buildActivity(QRActivity.class).setup();
        QRActivity activity = controller.get();

        assertEquals("Ana Pérez", ((TextView) Device.view(activity, "tv_name_user")).getText().toString());
        assertEquals("Centro Norte", ((TextView) Device.view(activity, "tv_center_name")).getText().toString());
        ImageView qr = (ImageView) Device.view(activity, "iv_qr_code");
        // The cast holds only while the activity sets the QR as a BitmapDrawable. Any other
        // drawable throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride equal to the width, giving
        // width×height ARGB ints. RGBLuminanceSource turns them into grey levels, HybridBinarizer
        // thresholds them, and QRCodeReader decodes the text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals("SOCIO-1001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());

        // performClick runs the listener synchronously, so isFinishing already reflects the finish
        // call when it is checked.
        Device.view(activity, "btn_close_qr").performClick();
        assertTrue(activity.isFinishing());
    }
}
