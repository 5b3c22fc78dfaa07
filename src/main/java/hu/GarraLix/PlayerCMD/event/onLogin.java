package hu.GarraLix.PlayerCMD.event;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class onLogin  implements Listener {
    final PlayerCMD main;

    public onLogin(PlayerCMD main) {
        this.main = main;
    }

    @EventHandler
    public void event(PlayerLoginEvent e) {
        //get the banlist
        main.getBanlist();
        Player p = e.getPlayer();
        //if the player is banned, show the ban reason in the kick message
        if (p.isBanned()){
            // The reason is keyed by player name, and a missing key shows as "null" after string
            // concatenation.
            e.setKickMessage("Yooou have banned from server \n Reason: " + main.banlist.getString("banned.players."+p.getName()+".reason"));
        }
    }
}
