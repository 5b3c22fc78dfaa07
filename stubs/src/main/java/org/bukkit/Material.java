/*
 * Stand-in for the Bukkit API's materials: not the real API, only a short list of common items.
 */
package org.bukkit;

public enum Material {
    STONE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_LOG, OAK_PLANKS, SAND, GLASS, TORCH, COAL, IRON_INGOT, GOLD_INGOT,
    DIAMOND, EMERALD, STICK, APPLE, BREAD, BOW, ARROW, DIAMOND_SWORD, DIAMOND_PICKAXE;

    /** The material of that name, ignoring case and a "minecraft:" prefix; null for an unknown name. */
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase().replaceFirst("^MINECRAFT:", "");
        for (Material material : values()) {
            if (material.name().equals(key)) {
                return material;
            }
        }
        return null;
    }
}
