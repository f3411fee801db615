package com.sina.lottery.standin;

import java.io.IOException;
import java.net.URI;

/**
 * The API stand-in of the tests: started once, on the port of the base URL that the build sets
 * (lottery.api.base); each test fills it with its own data.
 */
public final class ApiTestServer {
    private static ApiStandIn server;

    /**
     * Started once per JVM on the port of lottery.api.base. Every get() clears earlier answers and
     * requests, so tests call it in setUp before putting their own.
     */
    public static synchronized ApiStandIn get() throws IOException {
        if (server == null) {
            server = ApiStandIn.start(URI.create(System.getProperty("lottery.api.base")).getPort());
        }
        server.clear();
        return server;
    }
}
