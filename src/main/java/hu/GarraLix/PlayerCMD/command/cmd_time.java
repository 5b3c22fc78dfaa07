/*
 * Shows or changes a world's time. With no arguments it reports the current time of the default
 * world, formatted by parseTime. The arguments "day", "night" and "set <ticks>" change the time
 * for holders of PlayerCMD.time.set, either in the default world or in one named by an extra
 * argument. Templates from Message have their placeholders replaced before sending. parseTime
 * turns world ticks into a 12-hour clock reading.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;
import hu.GarraLix.PlayerCMD.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_time extends Message {
	
	final PlayerCMD main;
	
	public cmd_time(PlayerCMD main){
		this.main = main;
	}
	
	/*
	 * Manage time in worlds
	 */

	public boolean cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
			// The sender's own world is the default target; the console, which has none, gets
			// the server's first world.
			Player p = sender instanceof Player ? (Player)sender : null;
			World world = null;
			// More than three arguments skip every branch and just return true.
			if(args.length >= 0 && args.length <=3){
				world = p != null ? p.getWorld() : Bukkit.getWorlds().get(0);
				if(args.length==0){
					if(TIME_IS.contains("%time%"))
						TIME_IS = TIME_IS.replaceAll("%time%", parseTime(world.getTime()));
					sender.sendMessage(TIME_IS);
					return true;
				}
				else if (args[0].equals("day") && sender.hasPermission("PlayerCMD.time.set")){
					// A second argument names the world to change; an unknown name reports
					// WORLD_NOT_EXIST and stops without changing anything.
					if(args.length == 2){
						world = Bukkit.getWorld(args[1]);
						if(world == null){
							sender.sendMessage(WORLD_NOT_EXIST);
							return true;
						}
						// Tick 0 shows as 6:00 AM through parseTime.
						world.setTime(0);
						// The placeholders are filled only when the template holds both %time% and
						// %world%.
						if(TIME_SET_TO_IN.contains("%time%") && TIME_SET_TO_IN.contains("%world%")){
							TIME_SET_TO_IN = TIME_SET_TO_IN.replaceAll("%time%", "0 tick");
							TIME_SET_TO_IN = TIME_SET_TO_IN.replaceAll("%world%", world.getName());
						}
						sender.sendMessage(TIME_SET_TO_IN);
					} 
					else if(args.length == 1){
						world.setTime(0);
						if(TIME_SET_TO.contains("%time%"))
							TIME_SET_TO = TIME_SET_TO.replaceAll("%time%", "0 tick");
						sender.sendMessage(TIME_SET_TO);
					}
				}
				else if (args[0].equals("night") && sender.hasPermission("PlayerCMD.time.set")){
					if(args.length == 2){
						world = Bukkit.getWorld(args[1]);
						if(world == null){
							sender.sendMessage(WORLD_NOT_EXIST);
							return true;
						}
						// 13000 ticks is 13 + 6 = 19 hours, which parseTime shows as 7:00 PM.
						world.setTime(13000);
						if(TIME_SET_TO_IN.contains("%time%") && TIME_SET_TO_IN.contains("%world%")){
							TIME_SET_TO_IN = TIME_SET_TO_IN.replaceAll("%time%", "13000 tick");
							TIME_SET_TO_IN = TIME_SET_TO_IN.replaceAll("%world%", world.getName());
						}
						sender.sendMessage(TIME_SET_TO_IN);
					} 
					else if(args.length == 1){
						world.setTime(13000);
						if(TIME_SET_TO.contains("%time%"))
							TIME_SET_TO = TIME_SET_TO.replaceAll("%time%", "13000 tick");
						sender.sendMessage(TIME_SET_TO);
					}
				}
				else if(args[0].equals("set") && sender.hasPermission("PlayerCMD.time.set") && args.length > 1
						&& (args[1].contains("0") || args[1].contains("1") || args[1].contains("2") || args[1].contains("3") || args[1].contains("4") || args[1].contains("5") || args[1].contains("6") || args[1].contains("7") || args[1].contains("8") || args[1].contains("9"))){
					// With three arguments the third names the world; otherwise the default world
					// is used.
					int time = Integer.parseInt(args[1]);
					if(args.length == 3){
						world = Bukkit.getWorld(args[2]);
						if(world == null){
							sender.sendMessage(WORLD_NOT_EXIST);
							return true;
						}
						world.setTime(time);
						if(TIME_SET_TO_IN.contains("%time%") && TIME_SET_TO_IN.contains("%world%")){
							TIME_SET_TO_IN = TIME_SET_TO_IN.replaceAll("%time%", time+" tick");
							TIME_SET_TO_IN = TIME_SET_TO_IN.replaceAll("%world%", world.getName());
						}
						sender.sendMessage(TIME_SET_TO_IN);
					} else {
						world.setTime(time);
						if(TIME_SET_TO.contains("%time%"))
							TIME_SET_TO = TIME_SET_TO.replaceAll("%time%", time+" tick");
						sender.sendMessage(TIME_SET_TO);
					}
				}
			}
		return true;
	}
	
	/*
	 * Tick based time parsing
	 */
	
	public static String parseTime(long time) {
	    // Tick 0 counts as 6 o'clock, and every 1000 ticks adds an hour; for example 18000 gives
	    // 18 + 6 = 24.
	    long hours = time / 1000 + 6;
	    // The leftover ticks scale to minutes, so 500 ticks become 30 minutes.
	    long minutes = (time % 1000) * 60 / 1000;

	    String ampm = "AM";

	    // Hours from 12 up are shown as PM after taking 12 off; for example 19 becomes 7 PM.
	    if (hours >= 12) {
	        hours -= 12;
	        ampm = "PM";
	    }

	    // A second fold turns 24 and above back into AM; for example 24 becomes 12, then 0 AM.
	    if (hours >= 12) {
	        hours -= 12;
	        ampm = "AM";
	    }

	    // Hour 0 is shown as 12, so tick 18000 reads "12:00 AM".
	    if (hours == 0)
	        hours = 12;

	    // Pads to two digits by prefixing "0" and keeping the last two characters: 5 becomes "05",
	    // and 30 becomes "030" and then "30".
	    String mm = "0" + minutes;
	    mm = mm.substring(mm.length() - 2, mm.length());

	    return (hours + ":" + mm + " " + ampm);
	}

}
