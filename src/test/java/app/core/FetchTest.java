/*
 * Tests CoreUtil.fetchUrl and postUrl against a local JDK HttpServer started fresh for each test.
 * The server's contexts cover a plain GET that records the User-Agent, a gzip-in gzip-out POST, a
 * chain of relative redirects, and a 404. The tests assert the code and body returned in
 * FetchResult.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchTest {

    private HttpServer server;
    private String base;
    /**
     * This field is volatile because the server's handler thread writes it and the test thread
     * reads it.
     */
    private volatile String userAgent;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port. The base URL is built from the bound port once
        // the server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get", ex -> {
            userAgent = ex.getRequestHeaders().getFirst("User-Agent");
            answer(ex, 200, "hello".getBytes(UTF_8));
        });
        // Unzips the posted body and answers it back zipped, prefixed.
        server.createContext("/post", ex -> {
            // Reading through GZIPInputStream means postUrl must send its body gzip-compressed, or
            // this read throws.
            byte[] got = new GZIPInputStream(ex.getRequestBody()).readAllBytes();
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (OutputStream out = new GZIPOutputStream(zipped)) {
                out.write(("got " + new String(got, UTF_8)).getBytes(UTF_8));
            }
            answer(ex, 200, zipped.toByteArray());
        });
        // /rel?n answers 302 with a relative Location, /rel?n-1 until n is 0, then /echo?rel.
        server.createContext("/rel", ex -> {
            int n = Integer.parseInt(ex.getRequestURI().getQuery());
            // For example, /rel?3 goes to /rel?2, /rel?1, /rel?0 and then /echo?rel, four
            // redirects before the 200.
            ex.getResponseHeaders().add("Location", n == 0 ? "/echo?rel" : "/rel?" + (n - 1));
            answer(ex, 302, null);
        });
        server.createContext("/echo", ex -> answer(ex, 200, ex.getRequestURI().getQuery().getBytes(UTF_8)));
        server.createContext("/missing", ex -> answer(ex, 404, "nope".getBytes(UTF_8)));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange ex, int code, byte[] body) throws IOException {
        // With the JDK server, a length of -1 means the response has no body.
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    @Test
    public void getReturnsBodyAndSendsUserAgent() {
        // http.agent is set before initialize so that the provider picks up "core-test", which the
        // /get handler then records.
        System.setProperty("http.agent", "core-test");
        ServiceRegistry.getUserAgentProvider().initialize();
        FetchResult result = CoreUtil.fetchUrl(base + "/get");
        assertEquals(200, result.code);
        assertEquals("hello", new String(result.body, UTF_8));
        assertEquals("core-test", userAgent);
    }

    @Test
    public void postSendsZippedAndUnzipsAnswer() {
        FetchResult result = CoreUtil.postUrl(base + "/post", "data".getBytes(UTF_8));
        assertEquals(200, result.code);
        // result.body holds the unzipped answer, so postUrl also decompresses the response.
        assertArrayEquals("got data".getBytes(UTF_8), result.body);
    }

    @Test
    public void relativeRedirectsAreFollowed() {
        // "/rel?0" needs one redirect and "/rel?3" needs four, so both a single hop and a chain
        // end at "rel".
        for (String path : new String[] {"/rel?0", "/rel?3"}) {
            FetchResult result = CoreUtil.fetchUrl(base + path);
            assertEquals(200, result.code);
            assertEquals("rel", new String(result.body, UTF_8));
        }
    }

    @Test
    public void otherCodeComesBackWithoutBody() {
        FetchResult result = CoreUtil.fetchUrl(base + "/missing");
        assertEquals(404, result.code);
        // The server sends "nope" with the 404, yet the result carries only the code and a null
        // body.
        assertNull(result.body);
    }
}
