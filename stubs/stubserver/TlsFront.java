/*
 * TLS front door of the stand-in PlatformServer (local runs and tests only).
 *
 * Why it exists: the JDK's HTTP server answers 400 "URISyntaxException thrown" before any handler
 * runs when a request line holds a character that java.net.URI refuses, and the app's authorize
 * URL does exactly that (scope=Zxedu\Iam\UserAccount with raw backslashes, sent as-is by OkHttp
 * and WebView). So TLS ends here: for each connection this reads the request head, percent-encodes
 * such characters in the request target, and pipes bytes both ways to the plain HTTP server
 * listening on 127.0.0.1. Both heads get "Connection: close": one request per connection, so every
 * request line passes through here and clients don't reuse a connection the server closes.
 */
package stubserver;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

final class TlsFront {
    private static final int MAX_HEAD = 64 * 1024;
    /** Characters java.net.URI accepts in a request target; any other byte is percent-encoded. */
    private static final String URI_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!$&'()*+,;=%";

    private final SSLServerSocket listener;
    private final int backendPort;
    private final ExecutorService executor;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    TlsFront(SSLContext ssl, int port, int backendPort, ExecutorService executor) throws IOException {
        this.listener = (SSLServerSocket) ssl.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.backendPort = backendPort;
        this.executor = executor;
        executor.execute(this::acceptLoop);
    }

    int port() { return listener.getLocalPort(); }

    void close() {
        quietly(listener);
        open.forEach(TlsFront::quietly);
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                executor.execute(() -> serve(client));
            } catch (IOException e) {
                if (listener.isClosed()) return;
            }
        }
    }

    private void serve(Socket client) {
        Socket backend = null;
        try {
            open.add(client);
            client.setSoTimeout(30_000); // for the handshake and the request head only
            InputStream in = new BufferedInputStream(client.getInputStream());
            byte[] head = readHead(in);
            if (head == null) return;
            client.setSoTimeout(0); // event streams stay open
            backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
            open.add(backend);
            backend.getOutputStream().write(withConnectionClose(fixRequestLine(head)));
            Socket b = backend;
            executor.execute(() -> pipe(in, b, client, b)); // request body
            InputStream back = new BufferedInputStream(b.getInputStream());
            byte[] response;
            while ((response = readHead(back)) != null && startsWith(response, "HTTP/1.1 100")) {
                client.getOutputStream().write(response); // "100 Continue" goes on as it is
            }
            if (response == null) return;
            client.getOutputStream().write(withConnectionClose(response));
            client.getOutputStream().flush();
            pipe(back, client, client, b); // response body
        } catch (SSLException e) {
            System.out.println("stubserver TLS failure: " + e.getMessage());
        } catch (IOException ignored) {
            // the client or the server went away
        } finally {
            quietly(client);
            if (backend != null) quietly(backend);
        }
    }

    /** Copies until either side ends, then closes both so the other direction ends too. */
    private void pipe(InputStream from, Socket to, Socket a, Socket b) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16 * 1024];
            for (int n; (n = from.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // closed
        } finally {
            quietly(a);
            quietly(b);
            open.remove(a);
            open.remove(b);
        }
    }

    /** The bytes up to and including the blank line after the headers; null if the client sent nothing. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c, matched = 0; // how much of \r\n\r\n has been seen
        while (matched < 4 && (c = in.read()) >= 0) {
            head.write(c);
            matched = (c == "\r\n\r\n".charAt(matched)) ? matched + 1 : (c == '\r' ? 1 : 0);
            if (head.size() > MAX_HEAD) throw new IOException("request head too large");
        }
        return matched == 4 ? head.toByteArray() : null;
    }

    /** Percent-encodes what java.net.URI refuses in the request target (e.g. scope=a\b -> a%5Cb). */
    private static String fixRequestLine(byte[] raw) {
        String head = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = head.indexOf("\r\n");
        String[] requestLine = head.substring(0, lineEnd).split(" ");
        if (requestLine.length != 3) return head; // let the HTTP server answer it
        StringBuilder target = new StringBuilder();
        for (char ch : requestLine[1].toCharArray()) {
            if (URI_CHARS.indexOf(ch) >= 0) target.append(ch);
            else target.append('%').append(String.format("%02X", (int) ch & 0xFF));
        }
        return requestLine[0] + " " + target + " " + requestLine[2] + head.substring(lineEnd);
    }

    private static byte[] withConnectionClose(byte[] raw) {
        return withConnectionClose(new String(raw, StandardCharsets.ISO_8859_1));
    }

    private static byte[] withConnectionClose(String head) {
        String[] lines = head.split("\r\n");
        StringBuilder out = new StringBuilder(lines[0]).append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            String lower = lines[i].toLowerCase();
            if (lower.startsWith("connection:") || lower.startsWith("keep-alive:")) continue;
            out.append(lines[i]).append("\r\n");
        }
        out.append("Connection: close\r\n\r\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static boolean startsWith(byte[] bytes, String prefix) {
        return new String(bytes, StandardCharsets.ISO_8859_1).startsWith(prefix);
    }

    private static void quietly(Closeable c) {
        try { c.close(); } catch (IOException ignored) { }
    }
}
