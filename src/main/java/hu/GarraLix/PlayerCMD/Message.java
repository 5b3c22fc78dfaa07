/*
 * Loads every player-facing text of the plugin once, when the object is built, from the language
 * set under "language" in the plugin config. For each key the constructor fetches the string
 * through Language.getMessage, re-encodes it from Windows-1250 bytes into ISO-8859-1 characters
 * and turns '&' colour codes into Minecraft formatting codes, then stores it in the public field
 * of the same name. Callers read the fields directly, and convert fills literal placeholders in a
 * loaded text. The object is a snapshot: a later language change in the config is only seen by a
 * new Message.
 */
package hu.GarraLix.PlayerCMD;

import hu.GarraLix.PlayerCMD.IO.Language;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;

/**
 * Class for the plugin's messages
 */
public class Message {

    /**
     * Each field holds the text stored under the key spelled exactly like the field name; the
     * constructor fills them one after another, and a field stays null if the constructor stops
     * before reaching it.
     */
    public String BROADCAST, ENABLED, DISABLED, BAN_DEFAULT_REASON, BAN_MESSAGE, GIVE_ITEM, KICK_REASON, KICK_MESSAGE,
	    PLAYER_NOT_ONLINE, WARPED_TO_PLACE, CREATE_WARP, TIME_IS, TIME_SET_TO, TIME_SET_TO_IN, TELEPORT_REQUESTED,
	    TELEPORT_REJECT, TELEPORT_ACCEPT, PLAYER_TELEPORTED, TELEPORT_ACCEPTED, TELEPORT_REJECTED, PLAYER_UNBANNED,
	    WORLD_NOT_EXIST, WEATHER_CHANGED_TO_CLEAR, WEATHER_CHANGED_TO_CLEAR_IN, WEATHER_CHANGED_TO_STORM,
	    WEATHER_CHANGED_TO_STORM_IN, WEATHER_CHANGED_TO_THUNDER, WEATHER_CHANGED_TO_THUNDER_IN, GAMEMODE_CHANGED,
	    GAMEMODE_CHANGED_FOR, MESSAGE_SEND, MESSAGE_RECEIVE;
    Logger log = Logger.getLogger("Minecraft");

    public Message() {
	
	// LanguageManager looks up the plugin registered as "PlayerCMD" when it is created, so a
	// Message must be built after that plugin is loaded, as onEnable does.
	LanguageManager langm = new LanguageManager();
	// The language code, for example "en", is read once here and used for every key below;
	// onEnable writes "en" to the config when the key is missing, before it creates this object.
	String lng = langm.getCurrentLang();	    
	// One catch covers all fields: if an encoding is unsupported, the assignment that throws and
	// every later one are skipped, leaving those fields null while earlier ones keep their values.
	try {
            // Each key builds a new Language object and calls getMessage again with the same
            // language code, so that lookup runs once per field.
            BROADCAST = new Language().getMessage(lng).getString("BROADCAST");
            // getBytes encodes the text as Windows-1250, one byte per character, with '?' for
            // characters that charset lacks; decoding as ISO-8859-1 turns each byte into the
            // character with the same code. For example, ő is byte 0xF5 in Windows-1250 and comes
            // back as õ. ISO-8859-1 is required on every Java platform, but Windows-1250 is not.
            // If the lookup yields null, this call throws NullPointerException, which the catch
            // below does not handle.
            BROADCAST = new String(BROADCAST.getBytes("Windows-1250"), "ISO-8859-1");
            // translateAlternateColorCodes replaces '&' followed by a valid colour or format code
            // character with the section sign Minecraft uses, so "&aHi" becomes "§aHi"; an '&' not
            // followed by such a code is left unchanged.
            BROADCAST = ChatColor.translateAlternateColorCodes('&', BROADCAST);
            // ENABLED and DISABLED are stored exactly as read: neither the re-encoding nor the '&'
            // translation is applied to them.
            ENABLED = new Language().getMessage(lng).getString("ENABLED");
            DISABLED = new Language().getMessage(lng).getString("DISABLED");
            // Every key from here on goes through the same three steps as BROADCAST: lookup,
            // Windows-1250 to ISO-8859-1 re-encoding, then '&' code translation.
            BAN_DEFAULT_REASON = new Language().getMessage(lng).getString("BAN_DEFAULT_REASON");
            BAN_DEFAULT_REASON = new String(BAN_DEFAULT_REASON.getBytes("Windows-1250"), "ISO-8859-1");
            BAN_DEFAULT_REASON = ChatColor.translateAlternateColorCodes('&', BAN_DEFAULT_REASON);
            BAN_MESSAGE = new Language().getMessage(lng).getString("BAN_MESSAGE");
            BAN_MESSAGE = new String(BAN_MESSAGE.getBytes("Windows-1250"), "ISO-8859-1");
            BAN_MESSAGE = ChatColor.translateAlternateColorCodes('&', BAN_MESSAGE);
            GIVE_ITEM = new Language().getMessage(lng).getString("GIVE_ITEM");
            GIVE_ITEM = new String(GIVE_ITEM.getBytes("Windows-1250"), "ISO-8859-1");
            GIVE_ITEM = ChatColor.translateAlternateColorCodes('&', GIVE_ITEM);
            KICK_REASON = new Language().getMessage(lng).getString("KICK_REASON");
            KICK_REASON = new String(KICK_REASON.getBytes("Windows-1250"), "ISO-8859-1");
            KICK_REASON = ChatColor.translateAlternateColorCodes('&', KICK_REASON);
            KICK_MESSAGE = new Language().getMessage(lng).getString("KICK_MESSAGE");
            KICK_MESSAGE = new String(KICK_MESSAGE.getBytes("Windows-1250"), "ISO-8859-1");
            KICK_MESSAGE = ChatColor.translateAlternateColorCodes('&', KICK_MESSAGE);
            PLAYER_NOT_ONLINE = new Language().getMessage(lng).getString("PLAYER_NOT_ONLINE");
            PLAYER_NOT_ONLINE = new String(PLAYER_NOT_ONLINE.getBytes("Windows-1250"), "ISO-8859-1");
            PLAYER_NOT_ONLINE = ChatColor.translateAlternateColorCodes('&', PLAYER_NOT_ONLINE);
            WARPED_TO_PLACE = new Language().getMessage(lng).getString("WARPED_TO_PLACE");
            WARPED_TO_PLACE = new String(WARPED_TO_PLACE.getBytes("Windows-1250"), "ISO-8859-1");
            WARPED_TO_PLACE = ChatColor.translateAlternateColorCodes('&', WARPED_TO_PLACE);
            CREATE_WARP = new Language().getMessage(lng).getString("CREATE_WARP");
            CREATE_WARP = new String(CREATE_WARP.getBytes("Windows-1250"), "ISO-8859-1");
            CREATE_WARP = ChatColor.translateAlternateColorCodes('&', CREATE_WARP);
            TIME_IS = new Language().getMessage(lng).getString("TIME_IS");
            TIME_IS = new String(TIME_IS.getBytes("Windows-1250"), "ISO-8859-1");
            TIME_IS = ChatColor.translateAlternateColorCodes('&', TIME_IS);
            TIME_SET_TO = new Language().getMessage(lng).getString("TIME_SET_TO");
            TIME_SET_TO = new String(TIME_SET_TO.getBytes("Windows-1250"), "ISO-8859-1");
            TIME_SET_TO = ChatColor.translateAlternateColorCodes('&', TIME_SET_TO);
            TIME_SET_TO_IN = new Language().getMessage(lng).getString("TIME_SET_TO_IN");
            TIME_SET_TO_IN = new String(TIME_SET_TO_IN.getBytes("Windows-1250"), "ISO-8859-1");
            TIME_SET_TO_IN = ChatColor.translateAlternateColorCodes('&', TIME_SET_TO_IN);
            // The four teleport texts and PLAYER_TELEPORTED below follow the same three steps;
            // each key must exist in the language file for its getBytes call to succeed.
            TELEPORT_REQUESTED = new Language().getMessage(lng).getString("TELEPORT_REQUESTED");
            TELEPORT_REQUESTED = new String(TELEPORT_REQUESTED.getBytes("Windows-1250"), "ISO-8859-1");
            TELEPORT_REQUESTED = ChatColor.translateAlternateColorCodes('&', TELEPORT_REQUESTED);
            TELEPORT_REJECT = new Language().getMessage(lng).getString("TELEPORT_REJECT");
            TELEPORT_REJECT = new String(TELEPORT_REJECT.getBytes("Windows-1250"), "ISO-8859-1");
            TELEPORT_REJECT = ChatColor.translateAlternateColorCodes('&', TELEPORT_REJECT);
            TELEPORT_ACCEPT = new Language().getMessage(lng).getString("TELEPORT_ACCEPT");
            TELEPORT_ACCEPT = new String(TELEPORT_ACCEPT.getBytes("Windows-1250"), "ISO-8859-1");
            TELEPORT_ACCEPT = ChatColor.translateAlternateColorCodes('&', TELEPORT_ACCEPT);
            PLAYER_TELEPORTED = new Language().getMessage(lng).getString("PLAYER_TELEPORTED");
            PLAYER_TELEPORTED = new String(PLAYER_TELEPORTED.getBytes("Windows-1250"), "ISO-8859-1");
            PLAYER_TELEPORTED = ChatColor.translateAlternateColorCodes('&', PLAYER_TELEPORTED);
            TELEPORT_ACCEPTED = new Language().getMessage(lng).getString("TELEPORT_ACCEPTED");
            TELEPORT_ACCEPTED = new String(TELEPORT_ACCEPTED.getBytes("Windows-1250"), "ISO-8859-1");
            TELEPORT_ACCEPTED = ChatColor.translateAlternateColorCodes('&', TELEPORT_ACCEPTED);
            TELEPORT_REJECTED = new Language().getMessage(lng).getString("TELEPORT_REJECTED");
            TELEPORT_REJECTED = new String(TELEPORT_REJECTED.getBytes("Windows-1250"), "ISO-8859-1");
            TELEPORT_REJECTED = ChatColor.translateAlternateColorCodes('&', TELEPORT_REJECTED);
            PLAYER_UNBANNED = new Language().getMessage(lng).getString("PLAYER_UNBANNED");
            PLAYER_UNBANNED = new String(PLAYER_UNBANNED.getBytes("Windows-1250"), "ISO-8859-1");
            PLAYER_UNBANNED = ChatColor.translateAlternateColorCodes('&', PLAYER_UNBANNED);
            WORLD_NOT_EXIST = new Language().getMessage(lng).getString("WORLD_NOT_EXIST");
            WORLD_NOT_EXIST = new String(WORLD_NOT_EXIST.getBytes("Windows-1250"), "ISO-8859-1");
            WORLD_NOT_EXIST = ChatColor.translateAlternateColorCodes('&', WORLD_NOT_EXIST);
            // The six weather keys come in plain and _IN pairs, each looked up separately under
            // its own name.
            WEATHER_CHANGED_TO_CLEAR = new Language().getMessage(lng).getString("WEATHER_CHANGED_TO_CLEAR");
            WEATHER_CHANGED_TO_CLEAR = new String(WEATHER_CHANGED_TO_CLEAR.getBytes("Windows-1250"), "ISO-8859-1");
            WEATHER_CHANGED_TO_CLEAR = ChatColor.translateAlternateColorCodes('&', WEATHER_CHANGED_TO_CLEAR);
            WEATHER_CHANGED_TO_CLEAR_IN = new Language().getMessage(lng).getString("WEATHER_CHANGED_TO_CLEAR_IN");
            WEATHER_CHANGED_TO_CLEAR_IN = new String(WEATHER_CHANGED_TO_CLEAR_IN.getBytes("Windows-1250"), "ISO-8859-1");
            WEATHER_CHANGED_TO_CLEAR_IN = ChatColor.translateAlternateColorCodes('&', WEATHER_CHANGED_TO_CLEAR_IN);
            WEATHER_CHANGED_TO_STORM = new Language().getMessage(lng).getString("WEATHER_CHANGED_TO_STORM");
            WEATHER_CHANGED_TO_STORM = new String(WEATHER_CHANGED_TO_STORM.getBytes("Windows-1250"), "ISO-8859-1");
            WEATHER_CHANGED_TO_STORM = ChatColor.translateAlternateColorCodes('&', WEATHER_CHANGED_TO_STORM);
            WEATHER_CHANGED_TO_STORM_IN = new Language().getMessage(lng).getString("WEATHER_CHANGED_TO_STORM_IN");
            WEATHER_CHANGED_TO_STORM_IN = new String(WEATHER_CHANGED_TO_STORM_IN.getBytes("Windows-1250"), "ISO-8859-1");
            WEATHER_CHANGED_TO_STORM_IN = ChatColor.translateAlternateColorCodes('&', WEATHER_CHANGED_TO_STORM_IN);
            WEATHER_CHANGED_TO_THUNDER = new Language().getMessage(lng).getString("WEATHER_CHANGED_TO_THUNDER");
            WEATHER_CHANGED_TO_THUNDER = new String(WEATHER_CHANGED_TO_THUNDER.getBytes("Windows-1250"), "ISO-8859-1");
            WEATHER_CHANGED_TO_THUNDER = ChatColor.translateAlternateColorCodes('&', WEATHER_CHANGED_TO_THUNDER);
            WEATHER_CHANGED_TO_THUNDER_IN = new Language().getMessage(lng).getString("WEATHER_CHANGED_TO_THUNDER_IN");
            WEATHER_CHANGED_TO_THUNDER_IN = new String(WEATHER_CHANGED_TO_THUNDER_IN.getBytes("Windows-1250"), "ISO-8859-1");
            WEATHER_CHANGED_TO_THUNDER_IN = ChatColor.translateAlternateColorCodes('&', WEATHER_CHANGED_TO_THUNDER_IN);
            GAMEMODE_CHANGED = new Language().getMessage(lng).getString("GAMEMODE_CHANGED");
            GAMEMODE_CHANGED = new String(GAMEMODE_CHANGED.getBytes("Windows-1250"), "ISO-8859-1");
            GAMEMODE_CHANGED = ChatColor.translateAlternateColorCodes('&', GAMEMODE_CHANGED);
            GAMEMODE_CHANGED_FOR = new Language().getMessage(lng).getString("GAMEMODE_CHANGED_FOR");
            GAMEMODE_CHANGED_FOR = new String(GAMEMODE_CHANGED_FOR.getBytes("Windows-1250"), "ISO-8859-1");
            GAMEMODE_CHANGED_FOR = ChatColor.translateAlternateColorCodes('&', GAMEMODE_CHANGED_FOR);
            MESSAGE_SEND = new Language().getMessage(lng).getString("MESSAGE_SEND");
            MESSAGE_SEND = new String(MESSAGE_SEND.getBytes("Windows-1250"), "ISO-8859-1");
            MESSAGE_SEND = ChatColor.translateAlternateColorCodes('&', MESSAGE_SEND);
            // MESSAGE_RECEIVE is the last field assigned, so every field is set only once this
            // block finishes without an exception.
            MESSAGE_RECEIVE = new Language().getMessage(lng).getString("MESSAGE_RECEIVE");
            MESSAGE_RECEIVE = new String(MESSAGE_RECEIVE.getBytes("Windows-1250"), "ISO-8859-1");
            MESSAGE_RECEIVE = ChatColor.translateAlternateColorCodes('&', MESSAGE_RECEIVE);
	} catch (UnsupportedEncodingException e) {
            // The exception is only printed and construction still completes, so the caller gets
            // an object whose remaining fields are null.
            e.printStackTrace();
	}
    }

    /**
     * Replaces every literal match of from in text with to. Returns text unchanged when it does not
     * contain from.
     */
    public String convert(String text, String from, String to) {
	// out starts as text, so the result is text itself whenever from does not occur in it.
	String out = text;
	// contains and replace both match from literally, not as a regular expression, so characters
	// such as '.' or '$' need no escaping.
	if (text.contains(from)) {
            // replace substitutes every occurrence from left to right without overlaps:
            // convert("Hi %p and %p", "%p", "Bob") gives "Hi Bob and Bob". A null text or from
            // throws NullPointerException.
            out = text.replace(from, to);
	}
	return out;
    }
}
