// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public final Map<String, Command> commands = new HashMap<>();
    public File configFile;
    private FileConfiguration config;

    public abstract void onEnable();

    public Command getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() { return config; }

    /**
     * Loads the config too; Bukkit's only copies a missing file.
     */
    public void saveDefaultConfig() { reloadConfig(); }

    public void reloadConfig() {
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            // Bukkit's reloadConfig writes no file.
            if (!configFile.exists()) Files.copy(in, configFile.toPath());
            config = new Yaml().loadAs(new String(Files.readAllBytes(configFile.toPath()), "UTF-8"), FileConfiguration.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
