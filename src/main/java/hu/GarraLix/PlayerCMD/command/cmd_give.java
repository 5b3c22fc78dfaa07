/*
 * Gives items to an online player: args[0] is the target's name, args[1] an item name resolved
 * with Material.matchMaterial, and an optional args[2] the count. The item is added to the
 * target's inventory, then the sender gets a plain confirmation when giving to someone else or the
 * GIVE_ITEM message when giving to themselves.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class cmd_give extends Message {

    final PlayerCMD main;

    public cmd_give(PlayerCMD main) {
        this.main = main;
    }

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        String player_name = args[0];
        OfflinePlayer target = Bukkit.getOfflinePlayer(player_name);
        // Only an online player has an inventory to give to.
        if (!target.isOnline()) {
            sender.sendMessage(PLAYER_NOT_ONLINE);
            return true;
        }
        // An unmatched item name is reported and stops the command before any ItemStack is built.
        if (Material.matchMaterial(args[1]) == null) {
            sender.sendMessage(ChatColor.RED + "Unknown item: " + args[1]);
            return true;
        }
        Inventory inv = ((Player) target).getInventory();
        ItemStack item = null;
        if (args.length == 3) {
            // Integer.parseInt throws NumberFormatException on a non-numeric count such as "ten".
            item = new ItemStack(Material.matchMaterial(args[1]), Integer.parseInt(args[2]));
        } else if (args.length == 2) {
            item = new ItemStack(Material.matchMaterial(args[1]), 64); //If the piece isn't stated, it will give a stack of 64
        }
        inv.addItem(item);

        //Sends a message
        int pieces = 0;
        // The count is worked out again for the message to match the ItemStack: "give Steve stone"
        // reports 64, "give Steve stone 5" reports 5.
        if (args.length == 3) {
            pieces = Integer.parseInt(args[2]);
        } else if (args.length == 2) {
            pieces = 64;
        }
        // The typed name is compared with the sender's own name, case-sensitively, to pick which
        // message is sent.
        if (!player_name.equals(sender.getName())) {//If the given player isn't the sender
            sender.sendMessage(ChatColor.GREEN + "You successfully gave " + pieces + " of " + item.getType() + " to " + target.getName() + "'s inventory");
        } else { //Else the given player is the sender
            // Placeholders are replaced only when both %pcs% and %item% are present; otherwise
            // GIVE_ITEM is sent unchanged.
            if (GIVE_ITEM.contains("%pcs%") && GIVE_ITEM.contains("%item%")) {
                GIVE_ITEM = GIVE_ITEM.replaceAll("%pcs%", Integer.toString(pieces));
                GIVE_ITEM = GIVE_ITEM.replaceAll("%item%", item.getType().toString());
            }
            sender.sendMessage(GIVE_ITEM);
        }
        return true;
    }
}
