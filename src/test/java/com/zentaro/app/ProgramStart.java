/*
 * Asserts nothing and only reports what the program shows. After Program.start it waits for
 * name_view to hold text, so the printout and the picture show loaded data. Native graphics mode
 * lets the decor view's draw call put real pixels into the PNG.
 */
package com.zentaro.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (tools/start.sh): starts the stand-in server and the program, prints the
 * showing activity, its tabs and visible texts, and writes target/program-start.png. Its name
 * keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Activity activity = Program.start();
        // Without this wait the texts and picture could be taken before the teacher names arrive.
        // The result of runUntil is not checked, so a timeout still prints whatever is showing.
        Program.runUntil(() -> !Program.texts(activity, R.id.name_view).isEmpty(), 100, 10000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        TabWidget tabs = root.findViewById(android.R.id.tabs);
        // The tabs != null check makes the loop print no tabs on an activity without a TabWidget,
        // instead of throwing.
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            View tab = tabs.getChildTabViewAt(i);
            System.out.println("Tab: " + String.join(" ", Program.texts(tab, 0)) + (tab.isSelected() ? " (selected)" : ""));
        }
        System.out.println("Texts:");
        for (String text : Program.texts(root, 0)) {
            System.out.println("  " + text);
        }
        // The decor view must already be laid out, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/program-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
