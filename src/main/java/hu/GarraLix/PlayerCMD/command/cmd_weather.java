/*
 * Sets the weather to clear, rain or thunder in the sender's world, or in a world named by the
 * second argument. Each mode sets both the storm and thundering flags. A named world that doesn't
 * exist is reported through WORLD_NOT_EXIST.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_weather extends Message {
	final PlayerCMD main;
	
	public cmd_weather(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Weather management in each worlds
	 */
	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		// The sender's world is used unless a second argument names another; the console, which
		// has none, gets the server's first world.
		Player p = sender instanceof Player ? (Player)sender : null;
		World world = p != null ? p.getWorld() : Bukkit.getWorlds().get(0);
		// Any first argument other than sun, rain or thunder falls through to the final return
		// with no message.
		if(args[0].equals("sun")){
			if(args.length == 2){
				try {
					// An unknown world name gives null, and the NullPointerException raised when
					// it is used is caught below to report WORLD_NOT_EXIST.
					world = Bukkit.getWorld(args[1]);
					if(WEATHER_CHANGED_TO_CLEAR_IN.contains("%world%"))
						WEATHER_CHANGED_TO_CLEAR_IN = WEATHER_CHANGED_TO_CLEAR_IN.replaceAll("%world%", world.getName());
					sender.sendMessage(WEATHER_CHANGED_TO_CLEAR_IN);
					// Clear weather needs both flags off, because thundering on its own would be
					// left set otherwise.
					world.setStorm(false);
					world.setThundering(false);
				}
				catch(NullPointerException e){
					sender.sendMessage(WORLD_NOT_EXIST);
				}
				// The named-world path returns here whether or not the world was found.
				return true;
			}
			else {
				world.setStorm(false);
				world.setThundering(false);
				sender.sendMessage(WEATHER_CHANGED_TO_CLEAR);
			}
		}
		else if(args[0].equals("rain")){
			if(args.length == 2){
				try {
					world = Bukkit.getWorld(args[1]);
					if(WEATHER_CHANGED_TO_STORM_IN.contains("%world%"))
						WEATHER_CHANGED_TO_STORM_IN = WEATHER_CHANGED_TO_STORM_IN.replaceAll("%world%", world.getName());
					sender.sendMessage(WEATHER_CHANGED_TO_STORM_IN);
					// Rain means storm on and thunder off.
					world.setStorm(true);
					world.setThundering(false);
				}
				catch(NullPointerException e){
					sender.sendMessage(WORLD_NOT_EXIST);
				}
				return true;
			}
			else {
				world.setStorm(true);
				world.setThundering(false);
				sender.sendMessage(WEATHER_CHANGED_TO_STORM);
			}
		}
		else if(args[0].equals("thunder")){
			if(args.length == 2){
				try {
					world = Bukkit.getWorld(args[1]);
					if(WEATHER_CHANGED_TO_THUNDER_IN.contains("%world%"))
						WEATHER_CHANGED_TO_THUNDER_IN = WEATHER_CHANGED_TO_THUNDER_IN.replaceAll("%world%", world.getName());
					sender.sendMessage(WEATHER_CHANGED_TO_THUNDER_IN);
					// Thunder turns both flags on, since thunder only shows during a storm.
					world.setThundering(true);
					world.setStorm(true);
				}
				catch(NullPointerException e){
					sender.sendMessage(WORLD_NOT_EXIST);
				}
				return true;
			}
			else {
				world.setThundering(true);
				world.setStorm(true);
				sender.sendMessage(WEATHER_CHANGED_TO_THUNDER);
			}
		}
		return true;
	}

}
