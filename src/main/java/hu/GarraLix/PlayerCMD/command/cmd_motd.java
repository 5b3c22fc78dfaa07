/*
 * Sends each line of motd.txt from the plugin data folder to the command sender, replacing
 * %player% with the sender's name and translating &-colour codes. If reading fails with an
 * IOException, the motd helper creates the file instead and nothing is sent.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.IO.ReadFile;
import hu.GarraLix.PlayerCMD.IO.motd;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class cmd_motd {

    final PlayerCMD main;

    public cmd_motd(PlayerCMD main) {
        this.main = main;
    }

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel, String[] args) throws IOException {
        String file_name = main.getDataFolder() + "/motd.txt";
        try {
            ReadFile file = new ReadFile(file_name);
            String[] lines = file.openFile();
            for (int i = 0; i < lines.length; i++) {
                // Null entries in the returned array are skipped rather than sent.
                if (lines[i] != null) {
                    if (lines[i].contains("%player%")) {
                        lines[i] = lines[i].replaceAll("%player%", sender.getName());
                    }
                    lines[i] = ChatColor.translateAlternateColorCodes('&', lines[i]);
                    sender.sendMessage(lines[i]);
                }
            }
            return true;
        } catch (IOException e) { //If the file can't be read, it will create the file
        	// Creating the file here lets the next call find it, though a newly created file is
        	// empty.
        	new motd(main).loadMotdFile();
        }
        return true;
    }
}
