package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.IO.banlist;
import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ban <player> [reason...]: kicks an online target, marks them banned, broadcasts
 * BAN_MESSAGE and stores the reason in banlist.yml.
 */
public class cmd_ban extends Message {

    final PlayerCMD main;

    public cmd_ban(PlayerCMD main) {
        this.main = main;
    }

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        main.getBanlist();
        String def_reason = ChatColor.RED + "You have been banned from server!";
        // With no arguments neither branch runs and the command just returns true.
        if (args.length == 1) {
            // Other sender types, such as command blocks, ban nobody.
            if (sender instanceof ConsoleCommandSender) { //Console method
                String name = args[0];
                final OfflinePlayer ban = Bukkit.getOfflinePlayer(name);

                // The console kick uses BAN_DEFAULT_REASON, while def_reason is what gets stored
                // below.
                if (ban.isOnline()) { //If the given player is certainly online, it will kick the player
                    ((Player) ban).kickPlayer(BAN_DEFAULT_REASON);
                }

                // Runs whether or not the target was online, so offline players are banned too.
                ban.setBanned(true); //Either way banned (its banned for the given reason, no matter what)

                // Both placeholders must be present; with only one, the message is broadcast
                // unchanged.
                if (BAN_MESSAGE.contains("%banned_player%") && BAN_MESSAGE.contains("%banned_by%")) {
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_player%", ban.getName()); //Converts %banned_player% into a given player
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_by%", sender.getName()); //Converts %banned_by% into a given name (source by sender)
                }

                Bukkit.broadcastMessage(BAN_MESSAGE); //The message will be spreaded to the all the server

                // Stored under banned.players.<name>.reason and written to disk at once.
                main.banlist.set("banned.players." + ban.getName() + ".reason", def_reason);
                new banlist(main).save();
            } else if (sender instanceof Player) { //If a Player sends it
                String name = args[0];
                final OfflinePlayer ban = Bukkit.getOfflinePlayer(name);

                if (ban.isOnline()) { //If the given player is certainly online, it will kick the player
                    ((Player) ban).kickPlayer(def_reason);
                }

                ban.setBanned(true); //Either way banned (its banned for the given reason, no matter what)

                if (BAN_MESSAGE.contains("%banned_player%") && BAN_MESSAGE.contains("%banned_by%")) {
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_player%", ban.getName()); //Converts %banned_player% into a given player
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_by%", sender.getName()); //Converts %banned_by% into a given name (source by sender)
                }

                Bukkit.broadcastMessage(BAN_MESSAGE); //The message will be spreaded to the all the server

                main.banlist.set("banned.players." + ban.getName() + ".reason", def_reason);
                new banlist(main).save();
            }
        } //Custom reason
        if (args.length > 1) {
            // Example: args "Steve", "spam", "again" give RED + "spam again ", with a trailing
            // space.
            String reason = ChatColor.RED + "";
            // Starts at 1 because args[0] is the player name.
            for (int i = 1; i != args.length; i++) {
                reason = reason + (args[i]) + " ";
            }
            if (sender instanceof ConsoleCommandSender) { //Console method
                String name = args[0];
                final OfflinePlayer ban = Bukkit.getOfflinePlayer(name);
                if (ban.isOnline()) { //If the given player is certainly online, it will kick the player
                    ((Player) ban).kickPlayer(reason);
                }
                ban.setBanned(true); //Either way banned (its banned for the given reason, no matter what)

                if (BAN_MESSAGE.contains("%banned_player%") && BAN_MESSAGE.contains("%banned_by%")) {
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_player%", ban.getName()); //Converts %banned_player% into a given player
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_by%", sender.getName()); //Converts %banned_by% into a given name (source by sender)
                }

                Bukkit.broadcastMessage(BAN_MESSAGE); //The message will be spreaded to the all the server

                main.banlist.set("banned.players." + ban.getName() + ".reason", reason);
                new banlist(main).save();
                return true;
            }
            if (sender instanceof Player) { //If a Player sends it
                String name = args[0];
                final OfflinePlayer ban = Bukkit.getOfflinePlayer(name);

                if (ban.isOnline()) { //If the given player is certainly online, it will kick the player
                    ((Player) ban).kickPlayer(reason);
                }
                ban.setBanned(true); //Either way banned (its banned for the given reason, no matter what)

                if (BAN_MESSAGE.contains("%banned_player%") && BAN_MESSAGE.contains("%banned_by%")) {
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_player%", ban.getName()); //Converts %banned_player% into a given player
                    BAN_MESSAGE = BAN_MESSAGE.replaceAll("%banned_by%", sender.getName()); //Converts %banned_by% into a given name (source by sender)
                }

                Bukkit.broadcastMessage(BAN_MESSAGE); //The message will be spreaded to the all the server

                main.banlist.set("banned.players." + ban.getName() + ".reason", reason);
                new banlist(main).save();
            }
            return true;
        }
        return true;
    }
}
