package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kick <player>: kicks with KICK_REASON and broadcasts KICK_MESSAGE to everyone.
 */
public class cmd_kick extends Message {

    final PlayerCMD main;

    public cmd_kick(PlayerCMD main) {
        this.main = main;
    }

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
        // Only an online player is kicked; otherwise the sender gets PLAYER_NOT_ONLINE and nothing
        // is broadcast.
        if (target.isOnline()) {
            ((Player) target).kickPlayer(KICK_REASON);
            // Both placeholders must be present; with only one, the message is broadcast
            // unchanged.
            if (KICK_MESSAGE.contains("%kicked_player%") && KICK_MESSAGE.contains("%kicked_by%")) {
                KICK_MESSAGE = KICK_MESSAGE.replaceAll("%kicked_player%", target.getName()); //Converts %kicked_player% into a given player
                KICK_MESSAGE = KICK_MESSAGE.replaceAll("%kicked_by%", sender.getName()); //Converts %kicked_by% into a given name (source by sender)
            }
            Bukkit.broadcastMessage(KICK_MESSAGE); //The message will be spreaded to the entire server
        } else { //If the target is not online it will send an error
            sender.sendMessage(PLAYER_NOT_ONLINE);
        }
        return true;
    }
}
