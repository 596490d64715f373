/*
 * Writes only the given lines into serverconfig/apo_inf-server.toml of a new temporary world and
 * loads it into the server from Server.get(), so every setting not named falls back to its
 * default. With no lines, no file is written before the load.
 */
package com.ralneza.apothic_infinite;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.Server;

/** Loads a new world whose server config holds the given lines. */
final class TestWorld {
    static Server load(String... settings) throws Exception {
        Path world = Files.createTempDirectory("world");
        if (settings.length > 0) {
            Files.createDirectories(world.resolve("serverconfig"));
            Files.writeString(world.resolve("serverconfig/apo_inf-server.toml"), String.join("\n", settings));
        }
        Server server = Server.get();
        server.loadWorld(world);
        return server;
    }
}
