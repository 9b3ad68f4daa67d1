/*
 * Drives the editor's save button under Robolectric and checks both outcomes. With write-storage
 * permission granted, a single PNG appears in the public Pictures directory, sized like the
 * Create_Label frame layout, and its path is shown in a toast. Without the permission, nothing is
 * written, the activity asks for it with request code 1, and a denied result shows a toast. save()
 * empties Pictures before clicking, so the returned files are only the ones this save wrote.
 */
package com.valvofen.alphabetlogomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Save writes the canvas as a PNG, or asks for the storage permission first. */
public class SaveTest extends EditorTestCase {
    private static final String W = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private File[] save() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Clearing out earlier files makes the length checks exact across tests that share the
        // directory.
        for (File f : dir.listFiles()) f.delete();
        tab(4);
        click(R.id.btn_save);
        return dir.listFiles();
    }

    @Test
    public void savesCanvasAsPng() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(W);
        addLogo();
        addText("Hi");
        File[] f = save();
        assertEquals(1, f.length);
        assertTrue(f[0].getName().endsWith(".png"));
        Bitmap b = BitmapFactory.decodeFile(f[0].getPath());
        // The saved bitmap has the frame layout's dimensions, not the whole window's.
        assertEquals(Create_Label.frameLayout.getWidth(), b.getWidth());
        assertEquals(Create_Label.frameLayout.getHeight(), b.getHeight());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(f[0].getAbsolutePath()));
    }

    @Test
    public void withoutPermissionAsksAndRefusalToasts() {
        assertEquals(0, save().length);
        ShadowActivity.PermissionsRequest r = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, r.requestCode);
        assertArrayEquals(new String[]{W}, r.requestedPermissions);
        // Robolectric only records permission requests and never answers them, so the test
        // delivers the denial itself with the same request code.
        activity.onRequestPermissionsResult(1, new String[]{W}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
    }
}
