/* Stand-in for Apothic Enchanting's EnchantmentTableStats: the table's stats from its shelves. */
package dev.shadowsoffire.apothic_enchanting.table;

public record EnchantmentTableStats(float eterna, float quanta, float arcana) {
}
