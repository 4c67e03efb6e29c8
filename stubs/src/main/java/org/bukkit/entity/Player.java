// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final List<String> permissions;

    public Player(String name, List<String> permissions) { super(name); this.permissions = permissions; }

    /**
     * Unlike Bukkit, ignores operators and defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
