/*
 * Completes the pending teleport request addressed to the player running the command. The
 * requester stored in the tp configuration is moved to this player's location and told the request
 * was accepted.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_tpaccept extends Message {

	final PlayerCMD main;
	
	public cmd_tpaccept(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Accepts the teleport request
	 */
	
	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		Player p = (Player)sender;
		// Without a stored request for this player, nothing happens.
		if(main.tp.get("current_teleports."+p.getName()) != null){
			String teleporter = main.tp.getString("current_teleports."+p.getName()+".teleporter");
			Player tp = Bukkit.getPlayer(teleporter);
			// The request is cleared before the online check, so a request from someone who has
			// left is dropped rather than kept.
			main.tp.set("current_teleports."+p.getName(), null);
			// A requester who has left can't be moved.
			if(tp == null){
				p.sendMessage(PLAYER_NOT_ONLINE);
				return true;
			}
			if(TELEPORT_ACCEPTED.contains("%teleporter%"))
				TELEPORT_ACCEPTED = TELEPORT_ACCEPTED.replaceAll("%teleporter%", teleporter);
			tp.sendMessage(TELEPORT_ACCEPTED);
			// The requester moves to the player who accepted, not the other way round.
			tp.teleport(p.getLocation());
		}
		return true;
	}

}
