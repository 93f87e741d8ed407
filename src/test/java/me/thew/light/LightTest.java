/*
 * Checks startup: the config is written, the three commands have executors and a warning is
 * logged. With https answered by a fake connection, a second host logs 2.0 and tells only one
 * joiner.
 */
package me.thew.light;

import static org.junit.jupiter.api.Assertions.*;

import host.*;
import java.io.*;
import java.net.*;
import org.junit.jupiter.api.Test;

class LightTest extends HostTest {
    boolean logged(Host on, String text) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, because the update check logs from an async task.
        for (int i = 0; i < 100 && on.log.stream().noneMatch(l -> l.contains(text)); i++) Thread.sleep(50);
        return on.log.stream().anyMatch(l -> l.contains(text));
    }

    @Test
    void enablesThenTellsOpsOfANewerVersion() throws Exception {
        assertTrue(new File(dir, "plugins/Light/config.yml").isFile());
        for (String name : new String[] {"airdrop", "givegun", "chunkdelete"}) assertNotNull(host.getPluginCommand(name).getExecutor());
        assertTrue(logged(host, "[WARNING] [Light]"));

        // The JVM accepts this factory only once; other protocols get null and keep their default
        // handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    public void connect() {}
                    public InputStream getInputStream() { return new ByteArrayInputStream("2.0\n".getBytes()); }
                };
            }
        });
        Host updated = new Host(new File(dir, "second"));
        assertTrue(logged(updated, "2.0"));
        HostPlayer op = updated.join("Op", true), plain = updated.join("Plain", false);
        assertTrue(said(op, "2.0") && said(op, "https://www.spigotmc.org/resources/light.109336/"));
        assertTrue(plain.messages.isEmpty());
    }
}
