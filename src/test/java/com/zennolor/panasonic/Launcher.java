package com.zennolor.panasonic;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.LogManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (the README's run command): the replacement API server on 127.0.0.1 and
 * MainActivity under Robolectric. It prints the texts on screen and in open dialogs, and saves
 * what the screen shows as target/screen.png (each open dialog as target/dialog-N.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestSupport {
    @Test
    public void start() throws IOException {
        LogManager.getLogManager().reset();
        System.out.println("API server: " + server.url());
        MainActivity activity = startApp();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + texts(screen));
        save(screen, 800, "target/screen.png");
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog " + ++n + ": " + texts(window));
            save(window, 0, "target/dialog-" + n + ".png");
        }
    }

    /** Lays the view out 480 pixels wide, height fixed or (0) as it needs, and saves it. */
    private static void save(View view, int height, String file) throws IOException {
        int width = 480;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
