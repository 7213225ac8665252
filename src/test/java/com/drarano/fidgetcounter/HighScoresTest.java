/*
 * Tests the high scores screen end to end. A local HTTP server runs as a separate Java process and
 * serves a temporary text file. The game is pointed at it through MainMenuScreen.currentURL, and
 * the test waits until the served lines are drawn. A second test uses a port with nothing
 * listening and expects the failure text.
 */
package com.drarano.fidgetcounter;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The High Scores screen against the scores stand-in in stubs/, started as the README says.
 */
public class HighScoresTest extends GameTestBase {
    Process server;

    @After
    public void stopServer() {
        // Ends the server process so that it does not outlive a failed test.
        if (server != null)
            server.destroy();
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the system choose a free port; the socket closes on return, so
        // nothing listens there until a server is started.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private void openScores(int port) {
        MainMenuScreen.currentURL = "http://127.0.0.1:" + port
                + "/highscores/viewscores.php?echoScores=3&gameIdIs=3";
        launch();
        // The menu point that is expected to open the scores screen.
        tap(240, 687);
        waitFor(() -> game.getCurrentScreen() instanceof showScores);
    }

    private void goBack() {
        // The Go back image spans x 111..365 and y 641..732, so (240, 687) hits it.
        tap(240, 687);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void showsTheServersLinesAndGoesBack() throws Exception {
        File scores = File.createTempFile("scores", ".txt");
        Files.write(scores.toPath(), "Ann 1,951\nBo 800\nCy 120\n".getBytes("UTF-8"));
        int port = freePort();
        String java = System.getProperty("java.home") + "/bin/java";
        server = new ProcessBuilder(java, "stubs/ScoresServer.java", "" + port, scores.getPath())
                .inheritIO().start();
        // Polls until a connection succeeds, so the game does not fetch before the server is
        // listening.
        waitFor(() -> {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        openScores(port);
        waitFor(() -> drawn().containsAll(Arrays.asList("Ann 1,951", "Bo 800", "Cy 120")));
        goBack();
    }

    @Test
    public void saysSoWhenTheScoresCannotBeLoaded() throws Exception {
        openScores(freePort());
        waitFor(() -> drawn().contains("Could not load the high scores."));
        goBack();
    }
}
