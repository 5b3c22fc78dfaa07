/*
 * Records the issuing player's current location as a named place in the plugin's places
 * configuration, with the name of the player who placed it.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_setplace extends Message {
    final PlayerCMD main;

    public cmd_setplace(PlayerCMD main){
	this.main=main;
    }

    /*
     * Creates teleport point on current location
     */

    public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
	    String[] args) {
	if(sender instanceof Player){
	    // Needs exactly one argument; any other count does nothing.
	    if(args.length==1){
		String name = args[0];
		Player p = (Player) sender;
		Location loc = p.getLocation();
		main.places.set("places."+name+".placed", p.getName());
		// The place command reads this path back, and reusing a name overwrites the earlier
		// location.
		main.places.set("places."+name+".location", loc);
		if(CREATE_WARP.contains("%place%"))
		    CREATE_WARP = CREATE_WARP.replace("%place%", name);
		p.sendMessage(CREATE_WARP);
	    }
	}
	return true;
    }
}
