/*
 * Replaces '&' colour codes in a string with section-sign codes.
 */
package me.galrerio.mutechat.utils;

import org.bukkit.ChatColor;

public class Utils {
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
