/*
 * Delivers a private message from a player or the console to an online player named by the first
 * argument. If the target is offline, the sender gets a not-online notice and nothing else
 * happens. Otherwise the remaining arguments are joined into the text. The send and receive
 * templates inherited from Message get their placeholders filled through convert. One line then
 * goes to the sender and one to the target. Only text from a player has '&' colour codes
 * translated.
 */
package hu.GarraLix.PlayerCMD.command;

import hu.GarraLix.PlayerCMD.Message;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class cmd_msg extends Message {
	
	/*
	 * Send a private message to a player
	 */
	
	public void cmd(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(sender instanceof Player){
		    OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
		    if(!target.isOnline()){
		    	sender.sendMessage(PLAYER_NOT_ONLINE);
		    	return;
		    }
		    String message = "";
		    // Words from the second argument on are joined, each followed by a space; for example
		    // {"Bob","hi","there"} gives "hi there ".
		    for(int i=1; i!=args.length; i++){
		    	message = message+args[i]+" ";
		    }
		    // Turns '&' codes into Minecraft colour codes, so "&cHi" shows in red.
		    message = ChatColor.translateAlternateColorCodes('&', message);
		    // The sender's copy fills %player% with the sender's own name, while the target's copy
		    // uses %sender% for the same name.
		    MESSAGE_SEND = convert(MESSAGE_SEND, "%player%", sender.getName());
		    MESSAGE_SEND = convert(MESSAGE_SEND, "%message%", message);
		    MESSAGE_RECEIVE = convert(MESSAGE_RECEIVE, "%sender%", sender.getName());
		    MESSAGE_RECEIVE = convert(MESSAGE_RECEIVE, "%message%", message);
		    sender.sendMessage(MESSAGE_SEND);
		    ((Player)target).sendMessage(MESSAGE_RECEIVE);		   
		}
		else if(sender instanceof ConsoleCommandSender){
			 OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
			    if(!target.isOnline()){
			    	sender.sendMessage(PLAYER_NOT_ONLINE);
			    	return;
			    }
			    String message = "";
			    // Joins the words as the player branch does, but colour codes are left
			    // untranslated for console text.
			    for(int i=1; i<args.length; i++){
			    	message = message+args[i]+" ";
			    }
			    MESSAGE_SEND = convert(MESSAGE_SEND, "%player%", sender.getName());
			    MESSAGE_SEND = convert(MESSAGE_SEND, "%message%", message);
			    MESSAGE_RECEIVE = convert(MESSAGE_RECEIVE, "%sender%", sender.getName());
			    MESSAGE_RECEIVE = convert(MESSAGE_RECEIVE, "%message%", message);
			    sender.sendMessage(MESSAGE_SEND);
			    ((Player)target).sendMessage(MESSAGE_RECEIVE);	
		}
	}
}
