/*
 * Runs one start-up pass as a Robolectric test with native graphics, which draws real pixels for
 * the saved picture. The server starts before the app launches, the launched screen is settled
 * before it is read or saved, and the server stops in finally even when launching or saving
 * throws.
 */
package com.selrovik.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The program's start (README: "Start the program"): runs the stand-in server, boots the app from
 * its launcher and prints the first screen that waits for the user, with a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        StubServer server = AppDriver.startServer();
        try {
            // A second quiet spell lets a slow machine finish the first screen's calls.
            Activity screen = AppDriver.settle(AppDriver.launch());
            // The PNG is named after the screen's simple class name, so each different first
            // screen gets its own file under target/start.
            File png = AppDriver.savePng(screen, new File("target/start/" + screen.getClass().getSimpleName() + ".png"));
            System.out.println("Server: " + server.baseUrl());
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppDriver.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
