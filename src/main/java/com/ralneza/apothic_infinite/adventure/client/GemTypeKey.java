package com.ralneza.apothic_infinite.adventure.client;

import dev.shadowsoffire.apotheosis.socket.gem.Gem;
import dev.shadowsoffire.apotheosis.socket.gem.Purity;

/**
 * Pairs a gem type with a purity level.
 */
public record GemTypeKey(Gem gem, Purity purity) {
}
