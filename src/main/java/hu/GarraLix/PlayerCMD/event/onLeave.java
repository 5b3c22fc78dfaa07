package hu.GarraLix.PlayerCMD.event;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onLeave implements Listener {
    //reference to the main class instance so this class can access to the main class
    final PlayerCMD main;
    public onLeave(PlayerCMD main) {
        this.main = main;
    }

    //Executes when Players leaves
    @EventHandler
    public void event(PlayerQuitEvent e) {
        //get the player who left
        Player p = e.getPlayer();
        //if player have this permission this execute the command in his name
        if (p.hasPermission("PlayerCMD.motd.join")) {
            Bukkit.dispatchCommand(p, "motd");
        }
        //get the plugin's config file to get the custom leave message
        FileConfiguration config = YamlConfiguration.loadConfiguration(main.config_file);
        String leaveMessage = config.getString("leave_message");
        //it translate the & characters to colors
        leaveMessage = ChatColor.translateAlternateColorCodes('&', leaveMessage);
        //if the message contains %player% replace them to the player's name
        if (leaveMessage.contains("%player%")){
            leaveMessage = leaveMessage.replaceAll("%player%",p.getName());
        }
        //Set the leave message
        e.setQuitMessage(leaveMessage);
    }
}
