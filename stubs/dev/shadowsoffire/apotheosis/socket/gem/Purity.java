/* Stand-in for Apotheosis's gem Purity. */
package dev.shadowsoffire.apotheosis.socket.gem;

public enum Purity {
}
