/*
 * Plugin entry point that Bukkit drives through onEnable, onCommand and onDisable. onEnable makes
 * sure the config and the two language files exist in the data folder, sets the language to "en"
 * if none is configured, loads the data files through IORegistry, registers listeners and only
 * then builds the Message texts, because Message reads the language key. onCommand checks the
 * command name, the permission and the argument count, then passes the call to a handler class,
 * most of which receive this plugin. onDisable writes the data files back through IORegistry.
 */
package hu.GarraLix.PlayerCMD;

import hu.GarraLix.PlayerCMD.IO.IORegistry;
import hu.GarraLix.PlayerCMD.IO.banlist;
import hu.GarraLix.PlayerCMD.IO.places;
import hu.GarraLix.PlayerCMD.IO.tp;
import hu.GarraLix.PlayerCMD.command.cmd_ban;
import hu.GarraLix.PlayerCMD.command.cmd_broadcast;
import hu.GarraLix.PlayerCMD.command.cmd_gamemode;
import hu.GarraLix.PlayerCMD.command.cmd_give;
import hu.GarraLix.PlayerCMD.command.cmd_kick;
import hu.GarraLix.PlayerCMD.command.cmd_motd;
import hu.GarraLix.PlayerCMD.command.cmd_msg;
import hu.GarraLix.PlayerCMD.command.cmd_pinv;
import hu.GarraLix.PlayerCMD.command.cmd_place;
import hu.GarraLix.PlayerCMD.command.cmd_setplace;
import hu.GarraLix.PlayerCMD.command.cmd_time;
import hu.GarraLix.PlayerCMD.command.cmd_tp;
import hu.GarraLix.PlayerCMD.command.cmd_tpaccept;
import hu.GarraLix.PlayerCMD.command.cmd_tpdeny;
import hu.GarraLix.PlayerCMD.command.cmd_unban;
import hu.GarraLix.PlayerCMD.command.cmd_weather;
import hu.GarraLix.PlayerCMD.event.ListenerRegistry;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class
 */
public class PlayerCMD extends JavaPlugin {

    /**
     * Prepended to the enable and disable log lines.
     */
    String prefix = "[PlayerCMD] ";
    public Logger log = Logger.getLogger("Minecraft");
    /**
     * Used here only to decide whether the bundled default config must be copied out.
     */
    public File config_file = new File(getDataFolder(), "config.yml");
    public File banlist_file = null;
    public File places_file = null;
    public File tp_file = null;
    public File lang_file = null;
    /**
     * These four FileConfiguration fields are not assigned in this class; the getters below call
     * reload when a field is still null.
     */
    public FileConfiguration banlist = null;
    public FileConfiguration places = null;
    public FileConfiguration tp = null;
    public FileConfiguration lang = null;
    /**
     * Built in onEnable and null before it runs.
     */
    Message MESSAGE;
    
    @Override
    public void onEnable() {
                
	// saveDefaultConfig runs only when config.yml is absent, so existing settings are kept.
	if(!config_file.exists()){
	    saveDefaultConfig();
	}
        // With replace set to false, a language file already in the data folder is not
        // overwritten.
        saveResource("hu.lang", false);
        saveResource("en.lang", false);
        
        // A missing language key is written back as "en" and saved, so the config on disk matches
        // the language Message loads below.
        if(getConfig().get("language") == null){
            getConfig().set("language", "en");
	    saveConfig();
        }

        new IORegistry(this).reloadFiles();
        new ListenerRegistry(this).Registry();
        // Must come after the language default above, because Message reads the "language" key
        // when constructed.
        MESSAGE = new Message();    
                
	// ENABLED is logged as loaded, without '&' translation or re-encoding.
	log.info(prefix + MESSAGE.ENABLED);
    }
    
    public void onReload() {   
    }
    
    @Override
    public void onDisable(){
        // Saves the data files through a new IORegistry bound to this plugin before shutdown
        // completes.
        new IORegistry(this).saveFiles();
	log.info(prefix + "Successfully disabled");
    }
    
    /**
     * Loads the ban list on first use; the field is read again after reload, so whatever reload
     * leaves in it is returned.
     */
    public FileConfiguration getBanlist() {
        if(banlist == null) {
            new banlist(this).reload();
        }
        return banlist;
    }
    /**
     * Same lazy load for the places data.
     */
    public FileConfiguration getPlaces() {
        if(places == null) {
            new places(this).reload();
        }
        return places;
    }
    /**
     * Same lazy load for the tp data.
     */
    public FileConfiguration getTP() {
        if(tp == null) {
            new tp(this).reload();
        }
        return tp;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String [] args) {

        // The permission is part of each condition, so a sender without it matches no branch and
        // reaches return true, and Bukkit shows no usage text. Returning false, by contrast, makes
        // Bukkit send the command's usage text. ban accepts one or more arguments.
        if(cmd.getName().equalsIgnoreCase("ban") && sender.hasPermission("PlayerCMD.ban")) {
            if(args.length == 0) {
                return false;
            }
            new cmd_ban(this).cmd(sender, cmd, commandLabel, args);
        }
        if(cmd.getName().equalsIgnoreCase("unban") && sender.hasPermission("PlayerCMD.unban")) {
            // unban, setplace, place and tp each require exactly one argument.
            if(args.length > 1 || args.length == 0) {
                return false;
            }
            new cmd_unban(this).cmd(sender, cmd, commandLabel, args);
        }
        if(cmd.getName().equalsIgnoreCase("setplace") && sender.hasPermission("PlayerCMD.place.create")) {
            if(args.length > 1 || args.length == 0) {
                return false;
            }
            new cmd_setplace(this).cmd(sender, cmd, commandLabel, args);
        }
        if(cmd.getName().equalsIgnoreCase("place") && sender.hasPermission("PlayerCMD.place")) {
            if(args.length > 1 || args.length == 0) {
                return false;
            }
            new cmd_place(this).cmd(sender, cmd, commandLabel, args);
        }
        if(cmd.getName().equalsIgnoreCase("tp") && sender.hasPermission("PlayerCMD.tp")) {            
            if(args.length > 1 || args.length == 0) {
                return false;
            }
            new cmd_tp(this).cmd(sender, cmd, commandLabel, args);
        }
        if(cmd.getName().equalsIgnoreCase("tpaccept") && sender.hasPermission("PlayerCMD.tpaccept")) {            
            // tpaccept accepts no arguments.
            if(args.length > 0) {
                return false;
            }
            new cmd_tpaccept(this).cmd(sender, cmd, commandLabel, args);
        }
        // From pinv on the checks form an else-if chain, while the six above are separate ifs;
        // because the names differ, at most one handler runs either way. pinv accepts zero or one
        // argument.
        if(cmd.getName().equalsIgnoreCase("pinv") && sender.hasPermission("PlayerCMD.pinv")) {            
            if(args.length > 1) {
                return false;
            }
            new cmd_pinv(this).cmd(sender, cmd, commandLabel, args);
        }
        else  if(cmd.getName().equalsIgnoreCase("tpdeny") && sender.hasPermission("PlayerCMD.tpdeny")) {            
            // tpdeny, like motd, accepts no arguments.
            if(args.length != 0) {
                return false;
            }
            new cmd_tpdeny(this).cmd(sender, cmd, commandLabel, args);
        }
        else if(cmd.getName().equalsIgnoreCase("motd") && sender.hasPermission("PlayerCMD.motd")) {
            if(args.length != 0) {
		return false;
	    }else {
		try {
		    // cmd_motd declares IOException; it is printed, and the method still returns true.
		    new cmd_motd(this).cmd(sender,cmd,commandLabel,args);
		} catch (IOException e) {
		    e.printStackTrace();
		}
	    }
        }
        else if(cmd.getName().equalsIgnoreCase("kick") && sender.hasPermission("PlayerCMD.kick")) {            
            // kick requires exactly one argument.
            if(args.length != 1) {
                return false;
            }
            new cmd_kick(this).cmd(sender,cmd,commandLabel,args);
        }
        else if(cmd.getName().equalsIgnoreCase("give") && sender.hasPermission("PlayerCMD.give")) {            
            // give accepts two or three arguments: a count of 2 or 3 passes, 1 or 4 returns false.
            if(args.length > 3 || args.length < 2) {
                return false;
            }
            new cmd_give(this).cmd(sender,cmd,commandLabel,args);
        }
        else if(cmd.getName().equalsIgnoreCase("time") && sender.hasPermission("PlayerCMD.time")) {            
            // time accepts zero to three arguments, so a bare /time still reaches its handler.
            if(args.length > 3) {
                return false;
            }
            new cmd_time(this).cmd(sender,cmd,commandLabel,args);
        }
        else if(cmd.getName().equalsIgnoreCase("weather") && sender.hasPermission("PlayerCMD.weather.set")) {            
            // weather accepts one to three arguments.
            if(args.length < 1 || args.length > 3) {
                return false;
            }
            new cmd_weather(this).cmd(sender,cmd,commandLabel,args);
        }
        else if(cmd.getName().equalsIgnoreCase("broadcast") && sender.hasPermission("PlayerCMD.broadcast")) {            
            // broadcast needs at least one argument.
            if(args.length == 0) {
                return false;
            }
            new cmd_broadcast(this).cmd(sender,cmd,commandLabel,args);
        }
        else if(cmd.getName().equalsIgnoreCase("gamemode") && sender.hasPermission("PlayerCMD.gamemode")) {            
            // gamemode accepts one or two arguments; its handler, like cmd_msg's, is built without
            // the plugin reference.
            if(args.length > 2 || args.length == 0) {
                return false;
            }else {
                new cmd_gamemode().cmd(sender,cmd,commandLabel,args);
            }
        }
        else if(cmd.getName().equalsIgnoreCase("msg") && sender.hasPermission("PlayerCMD.msg")) {            
            // msg needs at least two arguments.
            if(args.length == 0 || args.length == 1) {
                return false;
            }else {
                new cmd_msg().cmd(sender,cmd,commandLabel,args);
            }
        }
	// Reached for handled commands, unknown names and missing permissions alike.
	return true;
    }
}
