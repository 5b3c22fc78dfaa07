/*
 * Each test builds a fresh Server in a JUnit temporary folder with start(), which loads the
 * plug-in from the plugin.yml on the test class path and sends every log line and message into the
 * shown buffer. Tests then drive it through type(). Its console lines join, op, grant nodes to,
 * move or quit players, and run commands as a player ("Steve: /tp Alex") or as the console, and it
 * returns only the output those lines caused. data() and read() inspect the files under
 * plugins/PlayerCMD, and restart() puts a new Server on the same folder to check what outlives a
 * restart.
 */
package hu.GarraLix.PlayerCMD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hu.GarraLix.PlayerCMD.command.cmd_time;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in from target/classes in the server stand-in, as the server loads it, and checks
 * what the players and the console are shown and what is written.
 */
public class PlayerCMDTest {

    /**
     * The rule gives each test its own empty root, so config, language, ban and data files never
     * carry over between tests; only restart() reuses a folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled through the autoflushing UTF-8 PrintStream made in start, so its content is current
     * whenever a test reads it.
     */
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    /**
     * Set only by start; parseTimeFollowsTheClock never calls start and leaves it null.
     */
    Server server;

    void start() throws Exception {
        shown.reset();
        // The Server constructor also points the static Bukkit.server at this instance, so the
        // plug-in's Bukkit calls reach it; a later start replaces it.
        server = new Server(folder.getRoot(), new PrintStream(shown, true, "UTF-8"));
        // The test class loader holds the built plugin.yml and main class, so load finds them as
        // it would in a jar.
        server.load(getClass().getClassLoader());
    }

    /** Stops the server and starts it again in the same folder. */
    void restart() throws Exception {
        // The plug-ins are disabled first, so their data files are written before the next Server
        // and plug-in instance read them.
        server.stop();
        start();
    }

    /** Types the lines at the console and returns what was shown meanwhile. */
    String type(String... lines) throws Exception {
        // Resetting first drops the startup log and earlier output, so the result holds only what
        // these lines caused.
        shown.reset();
        for (String line : lines) {
            server.console(line);
        }
        // Decoded with the same charset the PrintStream writes, so § and accented letters come
        // back intact.
        return shown.toString("UTF-8");
    }

    File data(String name) {
        // load gives a plug-in the folder plugins/<name from plugin.yml>, so this path assumes
        // that name is PlayerCMD; data("") is the folder itself.
        return new File(folder.getRoot(), "plugins/PlayerCMD/" + name);
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(data(name).toPath()), StandardCharsets.UTF_8);
    }

    String where(String player) {
        // Location.toString joins world name and doubles, for example "world 5.0 6.0 7.0".
        return server.getPlayer(player).getLocation().toString();
    }

    @Test
    public void startWritesTheDefaultFilesAndLogsEnabled() throws Exception {
        start();
        // The Server's log handler prints each record as "[LEVEL] message".
        assertTrue(shown.toString("UTF-8").contains("[INFO] [PlayerCMD] Successfully enabled"));
        assertTrue(read("config.yml").contains("language: en"));
        assertTrue(read("en.lang").contains("TIME_IS"));
        assertTrue(read("hu.lang").contains("TIME_IS"));
        // The first start creates motd.txt with no lines.
        assertEquals("", read("motd.txt"));
    }

    @Test
    public void stopWritesTheDataFiles() throws Exception {
        start();
        shown.reset();
        server.stop();
        assertTrue(shown.toString("UTF-8").contains("[INFO] [PlayerCMD] Successfully disabled"));
        // The three data files exist after onDisable has run.
        assertTrue(data("banlist.yml").exists() && data("places.yml").exists() && data("tp.yml").exists());
    }

    @Test
    public void languageHuTakesTheMessagesFromHuLang() throws Exception {
        // The folder and config are made before start, so the plug-in reads language hu instead of
        // writing the default config.
        data("").mkdirs();
        Files.write(data("config.yml").toPath(), "language: hu\njoin_message: hi\nleave_message: bye\n".getBytes(StandardCharsets.UTF_8));
        start();
        assertTrue(shown.toString("UTF-8").contains("[PlayerCMD] Sikeresen bekapcsolva"));
        // ő goes through Message's Windows-1250 step and shows as õ.
        assertTrue(type("join Steve", "op Steve", "Steve: /time").contains("[Steve] §eAz id\u00f5: 6:00 AM"));
    }

    @Test
    public void joinAndLeaveMessagesGoToEveryone() throws Exception {
        start();
        // The file is written after start, so the test shows the motd is read again when a player
        // joins.
        Files.write(data("motd.txt").toPath(), "Welcome %player%".getBytes(StandardCharsets.UTF_8));
        // Steve gets both motd nodes and Bob gets none, so only Steve is shown the motd.
        type("join Alex", "perm Steve PlayerCMD.motd.join", "perm Steve PlayerCMD.motd");
        String joined = type("join Steve");
        assertTrue(joined.contains("[Steve] Welcome Steve"));
        assertTrue(joined.contains("[Alex] §eSteve joined the server"));
        assertFalse(type("join Bob").contains("Welcome"));
        assertTrue(type("quit Steve").contains("[Alex] §eSteve left the server"));
    }

    @Test
    public void banFromTheConsoleStoresTheReasonForTheLogin() throws Exception {
        start();
        String banned = type("join Steve", "join Alex", "ban Alex spam and grief");
        // The expected kick reason ends with a space after its last word.
        assertTrue(banned.contains("Alex was kicked: §cspam and grief "));
        assertTrue(banned.contains("[Steve] §cAlex has been banned by CONSOLE"));
        assertTrue(read("banlist.yml").contains("spam and grief"));
        // After the restart Alex is refused on login and shown the reason stored before it.
        restart();
        assertTrue(type("join Alex").contains("Alex was refused: Yooou have banned from server \n Reason: §cspam and grief "));
    }

    @Test
    public void banFromAPlayerWithoutReasonBansAnOfflinePlayer() throws Exception {
        start();
        // Bob never joined, so the ban goes through an offline player and, with no reason given,
        // the default reason is stored.
        String banned = type("join Steve", "perm Steve PlayerCMD.ban", "Steve: /ban Bob");
        assertTrue(banned.contains("[Steve] §cBob has been banned by Steve"));
        assertTrue(read("banlist.yml").contains("You have been banned from server!"));
        assertTrue(type("join Bob").contains("Bob was refused"));
    }

    @Test
    public void unbanLiftsTheBanAndDropsTheEntry() throws Exception {
        start();
        type("ban Alex");
        assertTrue(type("unban Alex").contains("[console] §aAlex has been unbanned"));
        assertFalse(read("banlist.yml").contains("Alex"));
        assertTrue(type("join Alex").contains("§eAlex joined the server"));
        // A second unban of a name no longer banned shows nothing.
        assertEquals("", type("unban Alex"));
    }

    @Test
    public void motdShowsEveryLineAndRecreatesAMissingFile() throws Exception {
        start();
        Files.write(data("motd.txt").toPath(), "Hello %player%\n&aHave fun".getBytes(StandardCharsets.UTF_8));
        // op gives Steve every node, since the Server checks ops before granted permissions.
        String motd = type("join Steve", "op Steve", "Steve: /motd");
        // Each file line becomes its own message, with %player% filled in and &a turned into §a.
        assertTrue(motd.contains("[Steve] Hello Steve\n[Steve] §aHave fun"));
        data("motd.txt").delete();
        // With the file gone /motd shows nothing, yet the file is created again.
        assertEquals("", type("Steve: /motd"));
        assertTrue(data("motd.txt").exists());
    }

    @Test
    public void placesAreStoredAndOutliveARestart() throws Exception {
        start();
        // A sixth word moves Steve into that world as well.
        type("join Steve", "op Steve", "move Steve 10 70 -5 world_nether");
        assertTrue(type("Steve: /setplace home").contains("[Steve] §aThe place home has been created"));
        // Without a world the move keeps the current one, so Steve leaves home before /place.
        type("move Steve 0 0 0");
        assertTrue(type("Steve: /place home").contains("[Steve] §aYou have been teleported to home"));
        assertEquals("world_nether 10.0 70.0 -5.0", where("Steve"));
        restart();
        // The new Server starts with nobody online and no ops, since op and perm live only in its
        // memory, so Steve joins and is made op again.
        type("join Steve", "op Steve");
        type("Steve: /place home");
        assertEquals("world_nether 10.0 70.0 -5.0", where("Steve"));
        // An unknown place name gives no message.
        assertEquals("", type("Steve: /place nowhere"));
    }

    @Test
    public void tpTeleportsAtOnceWithTpNow() throws Exception {
        start();
        // The Server lowercases nodes on both sides, so PlayerCMD.TP.NOW matches whatever case the
        // plug-in asks with.
        type("join Steve", "join Alex", "perm Steve PlayerCMD.tp", "perm Steve PlayerCMD.TP.NOW", "move Alex 5 6 7");
        assertTrue(type("Steve: /tp Alex").contains("[Steve] §aYou have been teleported to Alex"));
        assertEquals("world 5.0 6.0 7.0", where("Steve"));
        assertTrue(type("Steve: /tp Bob").contains("[Steve] §cThat player is not online!"));
    }

    @Test
    public void tpRequestIsAcceptedOnce() throws Exception {
        start();
        type("join Steve", "join Alex", "perm Steve PlayerCMD.tp", "perm Alex PlayerCMD.tpaccept", "move Alex 5 6 7");
        String asked = type("Steve: /tp Alex");
        assertTrue(asked.contains("[Alex] §eSteve wants to teleport to you\n[Alex] §aType /tpaccept to accept\n[Alex] §cType /tpdeny to reject"));
        // 0 64 0 is where join places a new player, so Steve has not moved yet.
        assertEquals("world 0.0 64.0 0.0", where("Steve"));
        assertTrue(type("Alex: /tpaccept").contains("[Steve] §aSteve, your teleport request has been accepted"));
        assertEquals("world 5.0 6.0 7.0", where("Steve"));
        // The request is used up by the first accept, so a second one is silent.
        assertEquals("", type("Alex: /tpaccept"));
        assertTrue(type("Steve: /tp Bob").contains("[Steve] §cThat player is not online!"));
        // Steve asks and then leaves, so accepting finds the requester offline.
        type("Steve: /tp Alex", "quit Steve");
        assertTrue(type("Alex: /tpaccept").contains("[Alex] §cThat player is not online!"));
    }

    @Test
    public void tpRequestIsDenied() throws Exception {
        start();
        type("join Steve", "join Alex", "perm Steve PlayerCMD.tp", "perm Alex PlayerCMD.tpdeny", "perm Alex PlayerCMD.tpaccept", "move Alex 5 6 7");
        type("Steve: /tp Alex");
        assertTrue(type("Alex: /tpdeny").contains("[Steve] §cSteve, your teleport request has been rejected"));
        assertEquals("world 0.0 64.0 0.0", where("Steve"));
        // After a deny neither accept nor deny finds a request, and both stay silent.
        assertEquals("", type("Alex: /tpaccept"));
        assertEquals("", type("Alex: /tpdeny"));
        type("Steve: /tp Alex", "quit Steve");
        assertTrue(type("Alex: /tpdeny").contains("[Alex] §cThat player is not online!"));
    }

    @Test
    public void pinvShowsAnInventory() throws Exception {
        start();
        type("join Steve", "join Alex", "op Steve", "give Alex diamond 5");
        assertTrue(type("Steve: /pinv Alex").contains("[Steve] sees: DIAMOND x5"));
        // With no argument Steve sees his own inventory, which is empty since only Alex was given
        // items.
        assertTrue(type("Steve: /pinv").contains("[Steve] sees: nothing"));
        assertTrue(type("Steve: /pinv Nobody").contains("[Steve] §cThat player is not online!"));
    }

    @Test
    public void kickSendsTheReasonAndTellsEveryone() throws Exception {
        start();
        String kicked = type("join Steve", "join Alex", "op Steve", "Steve: /kick Alex");
        assertTrue(kicked.contains("Alex was kicked: §cYou have been kicked from the server!"));
        assertTrue(kicked.contains("[Steve] §cAlex has been kicked by Steve"));
        // The kicked player is no longer online, so the second kick gets the not-online message.
        assertNull(server.getPlayer("Alex"));
        assertTrue(type("Steve: /kick Alex").contains("[Steve] §cThat player is not online!"));
    }

    @Test
    public void giveToOneselfAndToAnother() throws Exception {
        start();
        type("join Steve", "join Alex", "op Steve");
        // With no amount 64 items are given; the minecraft: prefix and lower case are accepted.
        assertTrue(type("Steve: /give Steve minecraft:stone").contains("[Steve] §aYou got 64 of STONE"));
        assertTrue(type("Steve: /give Alex diamond 3").contains("[Steve] §aYou successfully gave 3 of DIAMOND to Alex's inventory"));
        assertEquals("STONE x64", server.getPlayer("Steve").getInventory().toString());
        assertEquals("DIAMOND x3", server.getPlayer("Alex").getInventory().toString());
        assertTrue(type("Steve: /give Bob stone").contains("[Steve] §cThat player is not online!"));
        // An item name no material matches is reported back with the name.
        assertTrue(type("Steve: /give Steve nothing").contains("[Steve] §cUnknown item: nothing"));
    }

    @Test
    public void timeIsShownAndSet() throws Exception {
        start();
        type("join Steve", "perm Steve PlayerCMD.time");
        assertTrue(type("Steve: /time").contains("[Steve] §eThe time is 6:00 AM"));
        // Without PlayerCMD.time.set, setting the time shows nothing.
        assertEquals("", type("Steve: /time night"));
        type("perm Steve PlayerCMD.time.set");
        // night sets tick 13000 in the sender's world.
        assertTrue(type("Steve: /time night").contains("[Steve] §eThe time has been set to 13000 tick"));
        assertEquals(13000, server.getWorld("world").getTime());
        // day is tick 0, and a last word names another world.
        assertTrue(type("Steve: /time day world_nether").contains("[Steve] §eThe time has been set to 0 tick in world_nether"));
        type("Steve: /time set 6000 world_the_end");
        assertEquals(6000, server.getWorld("world_the_end").getTime());
        type("Steve: /time set 18500");
        // Tick 18500 is 12.5 hours after 6:00 AM, which is 12:30 AM.
        assertTrue(type("Steve: /time").contains("The time is 12:30 AM"));
        // A line with no player prefix runs as the console, which is shown the same clock as
        // Steve's world.
        assertTrue(type("time").contains("[console] §eThe time is 12:30 AM"));
        assertTrue(type("Steve: /time night nowhere").contains("[Steve] §cThat world does not exist!"));
        // set without a tick count gives no message.
        assertEquals("", type("Steve: /time set"));
    }

    @Test
    public void parseTimeFollowsTheClock() {
        // Tick 0 is 6:00 AM and each 1000 ticks add an hour: 6000 gives noon, 13000 gives 19:00,
        // and 19000 gives 25:00, which wraps to 1:00 AM.
        assertEquals("6:00 AM", cmd_time.parseTime(0));
        assertEquals("12:00 PM", cmd_time.parseTime(6000));
        assertEquals("7:00 PM", cmd_time.parseTime(13000));
        assertEquals("12:30 AM", cmd_time.parseTime(18500));
        assertEquals("1:00 AM", cmd_time.parseTime(19000));
    }

    @Test
    public void weatherSetsStormAndThunder() throws Exception {
        start();
        type("join Steve", "op Steve");
        assertTrue(type("Steve: /weather thunder").contains("[Steve] §eThe weather is now stormy"));
        // thunder turns on both storm and thunder.
        assertTrue(server.getWorld("world").hasStorm() && server.getWorld("world").isThundering());
        assertTrue(type("Steve: /weather rain world_nether").contains("[Steve] §eThe weather is now rainy in world_nether"));
        // rain turns on the storm but not the thunder.
        assertTrue(server.getWorld("world_nether").hasStorm() && !server.getWorld("world_nether").isThundering());
        type("Steve: /weather sun");
        // sun clears both flags.
        assertFalse(server.getWorld("world").hasStorm() || server.getWorld("world").isThundering());
        assertTrue(type("Steve: /weather sun nowhere").contains("[Steve] §cThat world does not exist!"));
    }

    @Test
    public void broadcastReachesEveryone() throws Exception {
        start();
        String said = type("join Steve", "broadcast &aHello all");
        // The prefix resets the colour before the text, and the text ends with a space.
        assertTrue(said.contains("[Steve] §f[§4Broadcast§f]§r §aHello all "));
        assertTrue(said.contains("[console] §f[§4Broadcast§f]§r §aHello all "));
    }

    @Test
    public void gamemodeByNumberAndForAnotherPlayer() throws Exception {
        start();
        type("join Steve", "join Alex", "op Steve");
        assertTrue(type("Steve: /gamemode 1").contains("[Steve] §eYour game mode is now CREATIVE"));
        assertEquals(GameMode.CREATIVE, server.getPlayer("Steve").getGameMode());
        assertTrue(type("Steve: /gamemode spectator Alex").contains("[Steve] §eThe game mode of Alex is now SPECTATOR"));
        assertEquals(GameMode.SPECTATOR, server.getPlayer("Alex").getGameMode());
        // The console may name a target as well; an unknown name gives the not-online message, not
        // the usage line.
        assertTrue(type("gamemode adventure Bob").contains("[console] §cThat player is not online!"));
    }

    @Test
    public void msgGoesToTheTarget() throws Exception {
        start();
        String said = type("join Steve", "join Alex", "perm Steve PlayerCMD.msg", "Steve: /msg Alex hi &athere");
        assertTrue(said.contains("[Steve] §dSteve whispers: §fhi §athere "));
        assertTrue(said.contains("[Alex] §dSteve whispers to you: §fhi §athere "));
        assertTrue(type("Steve: /msg Bob hi").contains("[Steve] §cThat player is not online!"));
        // A template without %player%, and a $ in the text, are kept as they are.
        Files.write(data("en.lang").toPath(), read("en.lang").replace("%player% whispers", "You whisper").getBytes(StandardCharsets.UTF_8));
        // en.lang was edited while the server ran, and this /msg already uses the edited template.
        assertTrue(type("Steve: /msg Alex it costs $5").contains("[Steve] §dYou whisper: §fit costs $5 "));
    }

    @Test
    public void wrongArgumentCountGetsUsageAndNoPermissionGetsNothing() throws Exception {
        start();
        type("join Steve");
        // Without permission the command shows nothing, not even the usage line.
        assertEquals("", type("Steve: /give Steve stone"));
        type("op Steve");
        // The command returning false makes dispatchCommand send the plugin.yml usage with
        // <command> replaced by the typed label.
        assertEquals("[Steve] /give <player> <item> [amount]\n", type("Steve: /give Steve"));
        // Without a player prefix the usage goes to the console, whose messages show as [console].
        assertEquals("[console] /unban <player>\n", type("unban"));
    }
}
