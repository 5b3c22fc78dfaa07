/*
 * Teleports a player to a named place whose location is kept in the places configuration held by
 * the main plugin.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_place extends Message {
	final PlayerCMD main;
	
	public cmd_place(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Teleports player to the specified place
	 */
	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(sender instanceof Player){
			Player p = (Player)sender;
			String place = args[0];
			// The first argument selects the section places.<name>; a name without a section does
			// nothing and sends no message.
			if(main.places.get("places."+place) != null){
				// Reads back the Location that the setplace command stored under the same path.
				Location loc = (Location) main.places.get("places."+place+".location");
				p.teleport(loc);
				if(WARPED_TO_PLACE.contains("%place%"))
					WARPED_TO_PLACE = WARPED_TO_PLACE.replace("%place%", place);
				p.sendMessage(WARPED_TO_PLACE);
			}
		}
		// Returns true whatever the outcome.
		return true;
	}

}
