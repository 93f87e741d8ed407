package me.thew.light;

import host.Host;
import host.HostPlayer;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class HostTest {
    @TempDir
    protected File dir;
    protected Host host;
    protected HostPlayer player;

    @BeforeEach
    void start() throws Exception {
        host = new Host(dir);
        player = host.join("Steve", true);
    }

    protected boolean said(HostPlayer to, String text) {
        return to.messages.stream().anyMatch(m -> m.contains(text));
    }

    protected boolean tickUntil(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) host.tick(1);
        return done.getAsBoolean();
    }
}
