package com.ralneza.apothic_infinite.adventure.client;

import dev.shadowsoffire.apotheosis.socket.gem.GemInstance;

/**
 * A gem instance paired with a quantity.
 *
 * @param instance A gem instance
 * @param count    The quantity associated with the gem
 */
public record GemGroupEntry(GemInstance instance, int count) {
}
