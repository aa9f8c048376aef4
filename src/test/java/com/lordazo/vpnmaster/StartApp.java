/*
 * A runnable entry point rather than an assertion test: it launches the app, prints the front
 * activity and its status text, then saves the rendered screen as a PNG. NATIVE graphics mode
 * makes draw() paint real pixels, and the qualifier fixes the window at 360x640 dp.
 */
package com.lordazo.vpnmaster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: runs the app from its launcher activity, prints the activity in
 * front after the splash and writes its screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppDriver {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("In front: " + activity.getClass().getName());
        TextView status = activity.findViewById(R.id.conn);
        // The front activity may have no R.id.conn view, in which case the status line is skipped.
        if (status != null) {
            System.out.println("Status: " + status.getText());
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
