/*
 * Tests the scan screen's gallery path. A PNG is built in memory with ZXing's QR writer, handed to
 * the photo picker, and the picker's result is returned to the scan screen. One test reaches the
 * scan screen from the main screen and expects the code's text to arrive in the "data" extra of a
 * WebViewActivity start. The other tries a text whose host only begins like the expected one, a
 * plain text, and a photo with no code, and expects the invalid-code toast each time. In every
 * case the scan screen is finishing afterwards.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

public class ScanCodeActivityTest extends AppTest {

    /** A photo of a QR code that holds the text (null: a photo without a code). */
    private static byte[] photo(String text) throws Exception {
        // The canvas and the encoded matrix are both 240 by 240, so each matrix cell maps to one
        // pixel and the loops need no scaling.
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int x = 0; x < 240; x++) {
                // Only set modules are painted black; every other pixel keeps the white from
                // eraseColor, so the code is black on white.
                for (int y = 0; y < 240; y++) if (code.get(x, y)) bitmap.setPixel(x, y, 0xFF000000);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** On the scan screen, the user picks the photo from the gallery. */
    private static void scanFromGallery(Activity scan, String text) throws Exception {
        Phone.tap(scan, R.id.iv_photo);
        Activity picker = Phone.next(scan);
        Phone.pick(picker, photo(text));
        // The picker's own intent is passed back as the result data, and the scan screen reads the
        // chosen photo from it.
        Phone.returnResult(picker, scan, picker.getIntent());
    }

    @Test
    public void aCodeFromTheGalleryOpensItsPage() throws Exception {
        logIn("13800000341");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_scan);
        // The permission prompt raised by the scan tap is granted before the scan screen is taken
        // from the started activities.
        Phone.allow(main);
        Activity scan = Phone.next(main);
        assertTrue(scan instanceof ScanCodeActivity);
        scanFromGallery(scan, "https://scan.carhail.example/car/7");
        assertTrue(scan.isFinishing());
        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://scan.carhail.example/car/7", page.getStringExtra("data"));
    }

    @Test
    public void anyOtherCodeOrNoneIsInvalid() throws Exception {
        logIn("13800000342");
        // The first text puts the expected host in front of another domain, so it only passes a
        // check that looks at prefixes. The second is plain text, and null produces a photo with
        // no code at all.
        for (String text : new String[]{"https://scan.carhail.example.other.example/car/7", "扫码领券", null}) {
            Activity scan = Phone.start(ScanCodeActivity.class);
            scanFromGallery(scan, text);
            // The scanned text is the assertion message, so a failure names the case that broke;
            // in the null case the message is null.
            assertEquals(text, "无效二维码", Phone.toast());
            assertTrue(scan.isFinishing());
        }
    }
}
