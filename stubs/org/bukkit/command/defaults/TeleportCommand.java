// Stand-in for the Bukkit API.
package org.bukkit.command.defaults;

public class TeleportCommand {
}
