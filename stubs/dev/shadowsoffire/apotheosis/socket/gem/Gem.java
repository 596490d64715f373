/* Stand-in for Apotheosis's Gem type. */
package dev.shadowsoffire.apotheosis.socket.gem;

public class Gem {
}
