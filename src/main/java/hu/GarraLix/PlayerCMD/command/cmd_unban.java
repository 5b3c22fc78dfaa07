/*
 * Lifts the server ban on a named player, removes their entry from the plugin's ban list and saves
 * that list through the banlist IO class.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.IO.banlist;
import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class cmd_unban extends Message {

	final PlayerCMD main;
	public cmd_unban(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Unbans a player and removes them from the ban list
	 */

	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		String name = args[0];
		OfflinePlayer unban = main.getServer().getOfflinePlayer(name);
		// If the named player isn't banned, nothing is changed and no message is sent.
		if(unban.isBanned()){
			unban.setBanned(false);
			// The ban-list entry is keyed by the name OfflinePlayer reports, while the reply below
			// uses the name as typed.
			main.banlist.set("banned.players."+unban.getName(), null);
			// Saves the ban list so the removal is written out.
			new banlist(main).save();
			if(PLAYER_UNBANNED.contains("%player%"))
				PLAYER_UNBANNED = PLAYER_UNBANNED.replaceAll("%player%", name);
			sender.sendMessage(PLAYER_UNBANNED);
		}
		return true;
	}

}
