/* Stand-in for Apotheosis's GemInstance. */
package dev.shadowsoffire.apotheosis.socket.gem;

public class GemInstance {
}
