/*
 * Checks that the manifest's launcher intent starts LoginActivity and that its screen shows both
 * login fields, then draws the laid-out window into a bitmap and writes it to
 * target/screenshot.png as a screenshot.
 */
package com.talmedor.pxjymerchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.talmedor.pxjymerchant.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app through its manifest's launcher intent and saves a screenshot of the first screen (drawn for real
 * with -Drobolectric.graphicsMode=NATIVE, as the README's start command runs it on x86_64).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talmedor.pxjymerchant");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // The same launch intent is passed in, so the activity sees what a real start from the
        // launcher gives it.
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(login.findViewById(R.id.phoneView) instanceof EditText);
        assertTrue(login.findViewById(R.id.pwdView) instanceof EditText);

        View window = login.getWindow().getDecorView();
        // The bitmap takes the size the decor view got from layout during setup().
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows the PNG was written.
        assertTrue(file.length() > 0);
    }
}
