package info.androidhive.slidingmenu;

import java.io.IOException;

import tmdb.TmdbServer;

/**
 * Starts the TMDB stand-in of stubs/ once on loopback and points the app's clients at it.
 */
public class StandInServer {
    private static TmdbServer server;

    public static TmdbServer start() throws IOException {
        if (server == null) {
            server = TmdbServer.start(0);
        }
        System.setProperty("tmdb.base.url", server.getBaseUrl());
        return server;
    }

    /** Points the clients at a port where nothing listens. */
    public static void unreachable() {
        System.setProperty("tmdb.base.url", "http://127.0.0.1:1/3/");
    }
}
