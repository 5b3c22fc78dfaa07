package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_tpdeny extends Message {

	final PlayerCMD main;
	
	public cmd_tpdeny(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Reject the teleport request
	 */
	
	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		Player p = (Player)sender;
		// Reads the requester stored for the denying player, then clears the entry; the requester
		// is told but not moved.
		String teleporter = main.tp.getString("current_teleports."+p.getName()+".teleporter");
		// Without a pending request there is nothing to deny.
		if(teleporter == null)
			return true;
		Player tp = Bukkit.getPlayer(teleporter);
		main.tp.set("current_teleports."+p.getName(), null);
		// A requester who has left can't be told.
		if(tp == null){
			p.sendMessage(PLAYER_NOT_ONLINE);
			return true;
		}
		if(TELEPORT_REJECTED.contains("%teleporter%"))
			TELEPORT_REJECTED = TELEPORT_REJECTED.replaceAll("%teleporter%", teleporter);
		tp.sendMessage(TELEPORT_REJECTED);
		return true;
	}

}
