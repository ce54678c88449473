// Stand-in for uCrop's crop screen (com.github.yalantis:ucrop, JitPack only, not served here), written
// from this app's caller (ImagePickResultHandler) and result reader (EditActivity.onActivityResult).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image at InputUri to the AspectRatioX:AspectRatioY frame around its centre (the whole
 * image when no ratio is given), writes it to OutputUri as PNG and returns RESULT_OK with
 * OutputUri. When the image cannot be read or written it returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    static final String INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(INPUT_URI), output = intent.getParcelableExtra(OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("not an image: " + input);
            Bitmap cropped = cropToRatio(source, intent.getFloatExtra(ASPECT_X, 0), intent.getFloatExtra(ASPECT_Y, 0));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.PNG, 100, out))
                    throw new IOException("cannot write " + output);
            }
            setResult(RESULT_OK, new Intent().putExtra(OUTPUT_URI, output));
        } catch (Exception e) {
            Log.d("UCropActivity", "crop failed: " + e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    static Bitmap cropToRatio(Bitmap source, float ratioX, float ratioY) {
        int width = source.getWidth(), height = source.getHeight();
        if (ratioX <= 0 || ratioY <= 0) return source;
        int cropWidth = width, cropHeight = height;
        if (width * ratioY > height * ratioX)
            cropWidth = Math.max(1, Math.round(height * ratioX / ratioY));
        else
            cropHeight = Math.max(1, Math.round(width * ratioY / ratioX));
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
