package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /pinv [player]: shows the named online player's inventory, or the sender's own, to the
 * sending player.
 */
public class cmd_pinv extends Message {

    final PlayerCMD main;

    public cmd_pinv(PlayerCMD main) {
        this.main = main;
    }

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The console has no inventory window, so it gets nothing.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            Player target = p;
            if (args.length == 1) {
                target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    p.sendMessage(PLAYER_NOT_ONLINE);
                    return true;
                }
            }
            p.openInventory(target.getInventory());
        }
        return true;
    }
}
