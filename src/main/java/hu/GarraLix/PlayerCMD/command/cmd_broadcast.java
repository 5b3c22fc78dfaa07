/*
 * Joins the command arguments into one chat line, turns &-codes into colours, and sends it to
 * every player behind a bracketed prefix built from BROADCAST.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class cmd_broadcast extends Message {

    PlayerCMD main;

    public cmd_broadcast(PlayerCMD main) {
        this.main = main;
        // Logs the plugin object's string form to the "Minecraft" logger each time this class is
        // constructed.
        Logger.getLogger("Minecraft").info(main.toString() + " command");
    }

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        String msg = "";
        // Each argument gets a trailing space, so ["&aHi","all"] becomes "&aHi all " before colour
        // translation.
        for (int i = 0; i != args.length; i++) {
            msg = msg + args[i] + " ";
        }
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        String out = "&f[&4" + BROADCAST + "&f]&r ";
        out = ChatColor.translateAlternateColorCodes('&', out);
        Bukkit.broadcastMessage(out + msg);

        return true;
    }
}
