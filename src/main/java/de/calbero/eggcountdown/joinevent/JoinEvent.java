/*
 * Greets each joining player with two messages when the welcome flag in the plugin's config is
 * set, and gives operators an extra note that the greeting can be turned off.
 */
package de.calbero.eggcountdown.joinevent;

import de.calbero.eggcountdown.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	
	private Main plugin;


	public JoinEvent(Main plugin) {
		this.plugin = plugin;
  	  }
	 @EventHandler(priority = EventPriority.NORMAL)
     public void onJoin(PlayerJoinEvent e) {
		 // The flag is read before reloadConfig, so a changed flag in the file takes effect only
		 // from the next join.
		 if(plugin.getConfig().getBoolean("EggCountdown.Welcome.Message.Enabled")==true) {
    			plugin.reloadConfig();
    			e.getPlayer().sendRawMessage("§5Auf diesem Server läuft das Plugin EggCountdown!");
    			e.getPlayer().sendRawMessage("§5Viel Spass bei der Verwendung des Plugins");
    			if (e.getPlayer().isOp()) {
    				e.getPlayer().sendMessage("§6Diese Nachrichten von EggCountdown kannst du in der Config deaktivieren!");
    	        }
    	  }
    }

}
