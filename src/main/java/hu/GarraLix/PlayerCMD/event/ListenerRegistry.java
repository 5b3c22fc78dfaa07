/*
 * Hooks the plugin's login, join and leave listeners into the server's plugin manager, each
 * listener keeping the same main plugin instance.
 */
package hu.GarraLix.PlayerCMD.event;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class ListenerRegistry {
    final PlayerCMD main;

    public ListenerRegistry(PlayerCMD main){
        this.main = main;
    }

    public void Registry(){
        PluginManager pmanager = Bukkit.getServer().getPluginManager();
        // The owning plugin is looked up by the name "PlayerCMD" for each registration, not taken
        // from main.
        pmanager.registerEvents(new onLogin(main),pmanager.getPlugin("PlayerCMD"));
        pmanager.registerEvents(new onJoin(main),pmanager.getPlugin("PlayerCMD"));
        pmanager.registerEvents(new onLeave(main),pmanager.getPlugin("PlayerCMD"));
    }
}
