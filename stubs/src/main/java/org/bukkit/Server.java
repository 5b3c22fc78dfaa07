/*
 * Stand-in for the server that loads plug-ins: not the real server. It keeps worlds, players,
 * permissions and bans, loads each plug-in through its plugin.yml, and reads console lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    /** Everything the server shows: log lines and the messages each player and the console get. */
    public final PrintStream out;
    final File folder;
    final File banFile;
    final PluginManager pluginManager = new PluginManager();
    final ConsoleCommandSender console;
    final Map<String, World> worlds = new LinkedHashMap<>();
    final Map<String, Player> online = new LinkedHashMap<>();
    final Map<String, Command> commands = new HashMap<>();
    final Set<String> ops = new HashSet<>();
    final Map<String, Set<String>> permissions = new HashMap<>();
    final Set<String> banned = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public Server(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        console = new ConsoleCommandSender(out);
        Bukkit.server = this;
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World(name));
        }
        banFile = new File(folder, "banned-players.txt");
        if (banFile.exists()) {
            banned.addAll(Files.readAllLines(banFile.toPath(), StandardCharsets.UTF_8));
        }
        Logger log = Logger.getLogger("Minecraft");
        log.setUseParentHandlers(false);
        for (Handler handler : log.getHandlers()) {
            log.removeHandler(handler);
        }
        log.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        });
    }

    /** Starts in the current folder, loads the jars in ./plugins and reads console lines until stop. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.console(line);
        }
        server.stop();
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, registers its commands and enables it. */
    public Plugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = JavaPlugin.create(name, new File(folder, "plugins/" + name), loader.loadClass((String) description.get("main")));
        pluginManager.addPlugin(plugin);
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> described = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : described.entrySet()) {
            Object usage = command.getValue() == null ? null : command.getValue().get("usage");
            commands.put(command.getKey().toLowerCase(), new Command(command.getKey(), usage == null ? "/<command>" : usage.toString(), plugin));
        }
        // Unlike Bukkit, no onLoad call comes before onEnable.
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            plugin.onDisable();
        }
    }

    /** One line typed at the console. */
    public void console(String line) {
        String[] words = line.trim().split(" +");
        // "NAME: /COMMAND ARGS…" names the player first; quit and move name it second.
        boolean typed = words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/");
        String name = typed ? words[0].substring(0, words[0].length() - 1) : words.length > 1 ? words[1] : "";
        Player player = getPlayer(name);
        if ((typed || words[0].equals("quit") || words[0].equals("move")) && words.length > 1 && player == null) {
            out.println(name + " is not online");
        } else if (typed) {
            dispatchCommand(player, line.substring(line.indexOf('/') + 1));
        } else if (words[0].equals("join") && words.length == 2) {
            join(words[1]);
        } else if (words[0].equals("op") && words.length == 2) {
            ops.add(words[1].toLowerCase());
        } else if (words[0].equals("perm") && words.length == 3) {
            permissions.computeIfAbsent(name.toLowerCase(), nodes -> new HashSet<>()).add(words[2].toLowerCase());
        } else if (words[0].equals("status")) {
            status();
        } else if (words[0].equals("quit") && words.length == 2) {
            quit(player);
        } else if (words[0].equals("move") && (words.length == 5 || words.length == 6)) {
            World world = words.length == 6 ? getWorld(words[5]) : player.getWorld();
            player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
        } else if (!words[0].isEmpty()) {
            dispatchCommand(console, line.trim());
        }
    }

    void join(String name) {
        if (getPlayer(name) != null) {
            return;
        }
        Player player = new Player(this, name, new Location(worlds.get("world"), 0, 64, 0));
        // The ban is checked again after the event, so a plug-in cannot let a banned player in
        // here; in Bukkit, allowing the login event lets the player join.
        PlayerLoginEvent login = new PlayerLoginEvent(player, isBanned(name) ? "You are banned from this server" : "");
        pluginManager.callEvent(login);
        if (isBanned(name)) {
            out.println(name + " was refused: " + login.getKickMessage());
            return;
        }
        online.put(name.toLowerCase(), player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null) {
            broadcastMessage(join.getJoinMessage());
        }
    }

    /** The player leaves: PlayerQuitEvent, then its quit message to everyone. */
    public void quit(Player player) {
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(quit);
        online.remove(player.getName().toLowerCase());
        if (quit.getQuitMessage() != null) {
            broadcastMessage(quit.getQuitMessage());
        }
    }

    void status() {
        for (Player player : online.values()) {
            out.println(player.getName() + ": " + player.getLocation() + ", " + player.getGameMode() + ", inventory: " + player.getInventory());
        }
        for (World world : worlds.values()) {
            out.println(world.getName() + ": time " + world.getTime() + ", storm " + world.hasStorm() + ", thundering " + world.isThundering());
        }
        out.println("banned: " + banned);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        try {
            if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            e.printStackTrace(out);
        }
        return true;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The online player of that name, else an offline one. */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayer(name);
        return player != null ? player : new OfflinePlayer() {
            public String getName() {
                return name;
            }
            public boolean isOnline() {
                return false;
            }
            public boolean isBanned() {
                return Server.this.isBanned(name);
            }
            public void setBanned(boolean ban) {
                Server.this.setBanned(name, ban);
            }
        };
    }

    /**
     * Exact name ignoring case; the real server's getPlayer(String) also matches a name prefix.
     */
    public Player getPlayer(String name) {
        return name == null ? null : online.get(name.toLowerCase());
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** The worlds in order, the main world first. */
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public int broadcastMessage(String message) {
        for (Player player : online.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return online.size();
    }

    public boolean hasPermission(String player, String permission) {
        Set<String> given = permissions.get(player.toLowerCase());
        // Ops pass every check here; in Bukkit an op gets only the nodes whose default allows ops.
        return ops.contains(player.toLowerCase()) || given != null && given.contains(permission.toLowerCase());
    }

    public boolean isBanned(String name) {
        return banned.contains(name);
    }

    /** Kept in banned-players.txt, so a ban outlives a restart. */
    public void setBanned(String name, boolean ban) {
        if (ban) {
            banned.add(name);
        } else {
            banned.remove(name);
        }
        try {
            Files.write(banFile.toPath(), banned, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace(out);
        }
    }
}
