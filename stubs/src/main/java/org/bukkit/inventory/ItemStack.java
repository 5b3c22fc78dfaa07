/*
 * Stand-in for the Bukkit API's item stack: not the real API.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    final Material type;
    final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
