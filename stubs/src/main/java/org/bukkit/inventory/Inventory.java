/*
 * Stand-in for the Bukkit API's inventory: not the real API. It counts the items of each
 * material, with no slots.
 */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class Inventory {

    final Map<Material, Integer> items = new LinkedHashMap<>();

    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            items.merge(stack.getType(), stack.getAmount(), Integer::sum);
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Material, Integer> item : items.entrySet()) {
            text.append(text.length() == 0 ? "" : ", ").append(item.getKey()).append(" x").append(item.getValue());
        }
        return text.length() == 0 ? "nothing" : text.toString();
    }
}
