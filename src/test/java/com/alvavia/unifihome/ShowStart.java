/*
 * Starts the app through StartTest's grantHost, launch and openSite, then reports the resulting
 * screen. It prints the activity class and each fragment, marking hidden ones, then every visible
 * non-empty text, and writes a PNG drawn by RouterScreen.draw. The Config qualifiers give the 1080
 * x 1920 size: 360 dp and 640 dp at xxhdpi's three pixels per dp.
 */
package com.alvavia.unifihome;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app as Android does (host radios and permissions on),
 * prints what the screen shows and writes a picture of it to target/start.png, drawn as a phone
 * of 1080 x 1920 pixels at three pixels to the dp shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShowStart {

    @Test
    public void show() throws Exception {
        StartTest.grantHost();
        FragmentActivity screen = StartTest.openSite(StartTest.launch()).get();
        System.out.println("activity: " + screen.getClass().getName());
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            System.out.println("fragment: " + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
        }
        Bitmap picture = RouterScreen.draw(screen);
        printTexts(screen.getWindow().getDecorView());
        // mkdirs returns false when target already exists, which is harmless here; if the
        // directory cannot be made, the stream below fails instead.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view returns before its children are visited, so text inside a hidden container
        // is never printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
