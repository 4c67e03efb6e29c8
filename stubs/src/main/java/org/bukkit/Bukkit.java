// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static PluginManager pluginManager;
    private static JavaPlugin plugin;

    public static PluginManager getPluginManager() { return pluginManager; }

    /**
     * Unlike Bukkit's, this and broadcast return no count and skip the console.
     */
    public static void broadcastMessage(String message) {
        for (Player player : players.values()) player.sendMessage(message);
    }

    public static void broadcast(String message, String permission) {
        for (Player player : players.values()) if (player.hasPermission(permission)) player.sendMessage(message);
    }

    public static void main(String[] args) throws Exception {
        start(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader()), Arrays.copyOfRange(args, 1, args.length));
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) handle(console.nextLine());
    }

    public static void start(ClassLoader loader, String... names) throws Exception {
        for (String name : names) {
            String[] words = name.split("[=,]");
            players.put(words[0], new Player(words[0], Arrays.asList(words).subList(1, words.length)));
        }
        pluginManager = new PluginManager();
        Map<String, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) plugin.commands.put((String) name, new Command());
        plugin.onEnable();
    }

    public static void handle(String line) throws Exception {
        String[] words = line.split(" ", 2);
        CommandSender sender = words[0].equals("console") ? new CommandSender("console") : players.get(words[0]);
        if (sender instanceof Player && !words[1].startsWith("/")) {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) broadcastMessage("<" + words[0] + "> " + words[1]);
        } else if (sender != null) {
            String[] args = words[1].substring(1).split(" ");
            Command command = plugin.getCommand(args[0]);
            // The result is ignored and unknown commands do nothing; Bukkit shows the plugin.yml
            // usage on false and answers unknown commands.
            if (command != null) command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
        }
    }
}
