/*
 * A daemon thread serves one connection at a time. For each, it reads the request headers up to
 * the blank line, counts the request, then writes an HTTP/1.0 200 reply carrying the fixed body
 * and closes the connection. close() stops it by closing the listening socket.
 */
package com.unity3d.player;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A local HTTP server on the loopback address: it answers any request, proxied or not, with one body
 * and counts the requests.
 */
final class Responder implements Closeable {
    /**
     * Port 0 lets the system pick a free port, 50 is the backlog, and binding to loopback keeps
     * the server local.
     */
    private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    final AtomicInteger requests = new AtomicInteger();

    Responder(byte[] body) throws IOException {
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Headers are read up to the blank line before replying; a request body is not
                    // read.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    requests.incrementAndGet();
                    OutputStream out = client.getOutputStream();
                    // Content-Length and Connection: close tell the client where the body ends;
                    // try-with-resources then closes the socket.
                    out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(body);
                } catch (IOException e) {
                    // accept fails once close() shuts the socket, which ends the thread; an I/O
                    // error on any single connection ends it too.
                    return;
                }
            }
        });
        // As a daemon thread, it does not keep the JVM alive if a responder is never closed.
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
