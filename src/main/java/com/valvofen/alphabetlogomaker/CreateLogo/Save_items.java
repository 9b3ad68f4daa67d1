/*
 * Connects the save button to a permission check and to saveLogo. saveLogo renders
 * Create_Label.frameLayout into a bitmap of that layout's size and writes it as a PNG. When the
 * permission is missing, the click only starts the request. saveLogo is public and can run on its
 * own once the permission is held.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvofen.alphabetlogomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save panel. The Save button writes the canvas (background, overlay and stickers) as a PNG to the
 * public Pictures folder; without the storage permission it asks for it instead, and
 * Create_Label.onRequestPermissionsResult answers a refusal.
 */
public class Save_items {
    private Context context;
    private Activity activity;
    Button btnSave;

    public Save_items(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        initializeSaveItems();
    }

    public void initializeSaveItems() {
        btnSave = activity.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs on every click, so a permission revoked in settings is noticed
                // before anything is written.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The request code ties the answer back to
                    // Create_Label.onRequestPermissionsResult; this click itself saves nothing.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Create_Label.STORAGE_PERMISSION_CODE);
                } else {
                    saveLogo();
                }
            }
        });
    }

    public void saveLogo() {
        // ARGB_8888 keeps an alpha channel, so areas the layout leaves undrawn stay transparent in
        // the PNG.
        Bitmap bitmap = Bitmap.createBitmap(Create_Label.frameLayout.getWidth(), Create_Label.frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the layout renders its children into the bitmap, including the sticker view and
        // its stickers.
        Create_Label.frameLayout.draw(new Canvas(bitmap));

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp gives each save a new name, so earlier logos are not
        // overwritten.
        File file = new File(folder, "Logo_" + System.currentTimeMillis() + ".png");
        // mkdirs returns false when the folder already exists. Its result is not needed, because
        // opening the stream reports any real failure as an IOException.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(context, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // try-with-resources closes the stream on both paths, and a write failure shows a
            // toast instead of crashing.
            Toast.makeText(context, "Could not save the logo", Toast.LENGTH_SHORT).show();
        }
    }
}
