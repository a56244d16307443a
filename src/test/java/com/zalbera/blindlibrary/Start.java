package com.zalbera.blindlibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as a phone would (see README): the stand-in backend, the launcher activity, the main
 * looper for a few seconds; then prints what the screen shows and writes target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.runFor(Long.getLong("start.millis", 5000));
        System.out.println("Screen of " + host.top().getClass().getSimpleName()
                + (AppHost.dialog() != null ? " with " + AppHost.dialog().getClass().getSimpleName() : "") + ":");
        for (String text : host.screenTexts()) {
            System.out.println("  " + text);
        }
        File picture = new File("target/screen.png");
        host.picture(picture);
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
