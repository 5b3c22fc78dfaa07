/*
 * Handles the gamemode command: the first argument picks a mode by name or by the digits 0 to 3,
 * and an optional second argument names an online player to change instead of the sender. Players
 * may change their own mode or another's, while the console must name a target. Each branch sets
 * the mode through changeGameMode and then reports it with GAMEMODE_CHANGED or
 * GAMEMODE_CHANGED_FOR, inherited from Message and passed through convert with their placeholders.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class cmd_gamemode extends Message {

    /**
     * Nothing is returned, so any argument count other than one or two, and any mode word outside
     * the four accepted, ends silently with no change and no reply.
     */
    public void cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // With one argument the sender changes their own mode; for example "creative" and "1"
            // both lead to GameMode.CREATIVE.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0")) {
                    changeGameMode(p, GameMode.SURVIVAL);
                    GAMEMODE_CHANGED = convert(GAMEMODE_CHANGED, "%gamemode%", "SURVIVAL");
                    p.sendMessage(GAMEMODE_CHANGED);
                } else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1")) {
                    changeGameMode(p, GameMode.CREATIVE);
                    GAMEMODE_CHANGED = convert(GAMEMODE_CHANGED, "%gamemode%", "CREATIVE");
                    p.sendMessage(GAMEMODE_CHANGED);
                } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2")) {
                    changeGameMode(p, GameMode.ADVENTURE);
                    GAMEMODE_CHANGED = convert(GAMEMODE_CHANGED, "%gamemode%", "ADVENTURE");
                    p.sendMessage(GAMEMODE_CHANGED);
                } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3")) {
                    changeGameMode(p, GameMode.SPECTATOR);
                    GAMEMODE_CHANGED = convert(GAMEMODE_CHANGED, "%gamemode%", "SPECTATOR");
                    p.sendMessage(GAMEMODE_CHANGED);
                }
            } else if (args.length == 2) {
                // The second argument is the target's name; looking it up as an OfflinePlayer lets
                // the code test isOnline before treating it as a Player.
                OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                // Returning here keeps the (Player) casts below limited to targets that are on the
                // server.
                if (!target.isOnline()) {
                    sender.sendMessage(PLAYER_NOT_ONLINE);
                    return;
                }
                if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0")) {
                    changeGameMode((Player) target, GameMode.SURVIVAL);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "SURVIVAL");
                    // Both %gamemode% and %player% go through convert, so the confirmation names
                    // the mode and the target.
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    // The confirmation goes to the sender p, not to the target whose mode was
                    // changed.
                    p.sendMessage(GAMEMODE_CHANGED_FOR);
                } else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1")) {
                    changeGameMode((Player) target, GameMode.CREATIVE);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "CREATIVE");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    p.sendMessage(GAMEMODE_CHANGED_FOR);
                } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2")) {
                    changeGameMode((Player) target, GameMode.ADVENTURE);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "ADVENTURE");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    p.sendMessage(GAMEMODE_CHANGED_FOR);
                } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3")) {
                    changeGameMode((Player) target, GameMode.SPECTATOR);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "SPECTATOR");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    p.sendMessage(GAMEMODE_CHANGED_FOR);
                }
            }
        } else if (sender instanceof ConsoleCommandSender) {
            // The console has no game mode of its own, so a single argument returns without doing
            // anything.
            if (args.length == 1) {
                return;
            } else if (args.length == 2) {
                OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                if (!target.isOnline()) {
                	sender.sendMessage(PLAYER_NOT_ONLINE);
                	return;
                }
                // Same four mode choices as the player branch, but replies go through sender
                // because there is no Player p here.
                if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0")) {
                    changeGameMode((Player) target, GameMode.SURVIVAL);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "SURVIVAL");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    sender.sendMessage(GAMEMODE_CHANGED_FOR);
                } else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1")) {
                    changeGameMode((Player) target, GameMode.CREATIVE);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "CREATIVE");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    sender.sendMessage(GAMEMODE_CHANGED_FOR);
                } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2")) {
                    changeGameMode((Player) target, GameMode.ADVENTURE);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "ADVENTURE");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    sender.sendMessage(GAMEMODE_CHANGED_FOR);
                } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3")) {
                    changeGameMode((Player) target, GameMode.SPECTATOR);
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%gamemode%", "SPECTATOR");
                    GAMEMODE_CHANGED_FOR = convert(GAMEMODE_CHANGED_FOR, "%player%", target.getName());
                    sender.sendMessage(GAMEMODE_CHANGED_FOR);
                }
            }
        }
    }

    /**
     * The one place where a mode is applied, used by every branch above for both self and target
     * changes.
     */
    public void changeGameMode(Player player, GameMode gameMode) {
        player.setGameMode(gameMode);
    }
}
