/*
 * Lets a player teleport straight to another online player if they hold playercmd.tp.now, or
 * otherwise send that player a request. A request is stored in the plugin's tp configuration under
 * current_teleports.<target>.teleporter, where the accept and deny commands look for it.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_tp extends Message {

	final PlayerCMD main;
	public cmd_tp(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Request teleport to other players or teleport them to you
	 */
	
	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(sender instanceof Player){
			Player p = (Player)sender;
			Player target = Bukkit.getPlayer(args[0]);
			// Holders of this permission move at once and no request is made.
			if(p.hasPermission("playercmd.tp.now")){
				if(target != null && target.isOnline()){
					Location loc = target.getLocation();
					p.teleport(loc);
					if(PLAYER_TELEPORTED.contains("%player%"))
						PLAYER_TELEPORTED = PLAYER_TELEPORTED.replaceAll("%player%", target.getName());
					p.sendMessage(PLAYER_TELEPORTED);
				} else {
					p.sendMessage(PLAYER_NOT_ONLINE);
				}
			}
			else if(target != null && target.isOnline()){
				// Entries are keyed by the target's name, so a newer request to the same target
				// replaces an older one.
				main.tp.set("current_teleports."+target.getName()+".teleporter", p.getName());
				if(TELEPORT_REQUESTED.contains("%player%"))
					TELEPORT_REQUESTED = TELEPORT_REQUESTED.replaceAll("%player%", p.getName());
				target.sendMessage(TELEPORT_REQUESTED);
				// Along with the request, the target is told how to accept or reject it.
				target.sendMessage(TELEPORT_ACCEPT);		
				target.sendMessage(TELEPORT_REJECT);		
			} else {
				p.sendMessage(PLAYER_NOT_ONLINE);
			}
		}
		return true;
	}

}
