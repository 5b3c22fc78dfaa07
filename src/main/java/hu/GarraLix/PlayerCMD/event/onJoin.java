package hu.GarraLix.PlayerCMD.event;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {

    //reference to the main class instance so this class can access to the main class
    final PlayerCMD main;
    public onJoin(PlayerCMD main) {
        this.main = main;
    }

    //Executes when Players join
   @EventHandler
   public void event(PlayerJoinEvent e) {
       //get the player who joined
      Player p = e.getPlayer();
      //if player have this permission this execute the command in his name
      if (p.hasPermission("PlayerCMD.motd.join")) {
         Bukkit.dispatchCommand(p, "motd");
      }
      //get the plugin's config file to get the custom join message
       FileConfiguration config = YamlConfiguration.loadConfiguration(main.config_file);
       String joinMessage = config.getString("join_message");
      //it translate the & characters to colors
       joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessage);
      //if the joinMessage contains %player% replace them to the player's name
       if (joinMessage.contains("%player%")){
           // "%player%" has no regex metacharacters, so replaceAll matches it literally. For
           // example, "&e%player% joined" for Steve becomes "Steve joined" in yellow.
           joinMessage = joinMessage.replaceAll("%player%",p.getName());
       }
       //Set the join message
       e.setJoinMessage(joinMessage);
   }
}
