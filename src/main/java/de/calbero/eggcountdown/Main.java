/*
 * A Bukkit plugin for player-only commands: a countdown that ends in an egg drop, a delayed
 * removal of one egg, an immediate egg drop, a delayed help listing, and trading an egg for a
 * chicken or for an item given through the console. onCommand matches the command name branch by
 * branch. The countdown and back commands return before the shared cooldown check, so the cooldown
 * gates only the commands handled after it. Settings come from the plugin config, whose defaults
 * are written on enable, where the join listener is also registered.
 */
package de.calbero.eggcountdown;

import de.calbero.eggcountdown.joinevent.JoinEvent;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.TeleportCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {
	HashMap<String, ItemStack[]> inventory = new HashMap<String, ItemStack[]>();
	int countdown;
	int high;
	HashMap<String, TeleportCommand[]> teleport = new HashMap<String, TeleportCommand[]>();
	int high1=11;
	int countdown1;

	/**
	 * Maps a player name to the millisecond timestamp of that player's last command that got past
	 * the cooldown check.
	 */
	public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	public HashMap<String, Long> Help = new HashMap<String, Long>();
	int waiting;

	public void onDisable() {
		System.out.println("[" + this.getDescription().getFullName()
				+ "] disabled!");
	}

	@Override
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new JoinEvent(this), this);
		System.out
				.println("[" + this.getDescription().getFullName() + "] enabled!");
		// loadConfig writes the bundled default config only when no config file exists yet, so an
		// edited file is kept.
		reloadConfig();
		loadConfig();

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Returning true here keeps Bukkit from printing usage text, and it lets every later
		// branch cast the sender to Player.
		if (!(sender instanceof Player)) {
	           System.out.println("Der Befehl kann nur im Spiel benutzt werden!");
	           return true;
		}
		// final so the anonymous Runnables below can capture the player.
		final Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("countdown")) {
			this.reloadConfig();
			p.sendMessage("§5Der Countdown startet!");
			int Countdownhigh = this.getConfig().getInt(
					"EggCountdown.Commands.Egg.Countdown.Time");
			// One is added because each tick decrements before printing. With Time 10, high starts
			// at 11, the first message says 10, the last says 0, and the egg drops on the tick
			// after that.
			// Starts after 40 ticks and repeats every 20 ticks, which is 2 seconds then once per
			// second at 20 ticks per second. Each task keeps its own id and high, so run() cancels
			// its own task.
			final int[] task = new int[1];
			// The task id goes into a one-element array because the Runnable is built before the
			// id exists, and a captured local must be effectively final.
			task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(this,
					new Runnable() {
						int high = Countdownhigh + 1;
						@Override
						public void run() {
							if (high != 0) {
								high--;
								p.sendMessage("§6Noch §c" + high
										+ " §6Sekunden!");
							}

							else {

								ItemStack drop = new ItemStack(Material.EGG, 1);
								World world = p.getWorld();
								world.dropItemNaturally(p.getLocation(), drop);
								// Zeroing the velocity at the drop stops any movement the player
								// has at that moment.
								p.setVelocity(
										new Vector(0, 0, 0));
								p.sendMessage("§7Plopp, da ist das Ei!!");
								p.sendMessage("§2Viel Spass!");
								Bukkit.getScheduler().cancelTask(task[0]);
								p.sendMessage("§5Der Countdown wurde beendet!");

							}

						}
					}, 40L, 20L);
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("back")) {
			this.reloadConfig();
			p.sendMessage("§6Der Vorgang wird gestartet!");
				// After 100 ticks, which is 5 seconds at 20 ticks per second, one egg is removed.
				// If the inventory holds none, removeItem removes nothing and the message is still
				// sent.
				Bukkit.getScheduler().scheduleSyncDelayedTask(this,
						new Runnable() {
							@Override
							public void run() {
								ItemStack Remove = new ItemStack(Material.EGG, 1);
								p.getInventory().removeItem(Remove);
								p.sendMessage("§6Der letzte Vorgang wurde zurückgezogen!");
								Bukkit.getScheduler().cancelTask(countdown1);


							}
						}, 100L);
				return true;
			
		}
		int cooldownTime = getConfig().getInt(
                "EggCountdown.Commands.Egg.Cooldown.Time");
		if(getConfig().getBoolean("EggCountdown.Commands.Egg.Cooldown.Enabled") == true) {
			 if(cooldowns.containsKey(p.getName())) {
	             // Both times are cut to whole seconds before the difference is taken. Example:
	             // Time 30, last use at 1,000,000 ms gives 1000 + 30 = 1030, and now at 1,010,500
	             // ms gives 1010, so 20 seconds are left and the command is refused.
	             long secondsLeft = ((cooldowns.get(p.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
	    
	                 if(secondsLeft>0) {
	                      // Still cooling down
	                	 p.sendMessage("Du kannst den Befehl erst wieder in " + secondsLeft + " Sekunden benutzen!!!!");
	                     System.out.println(p.getName() + " muss warten bis er den Befehl wieder bentuzen darf");
	                    return true;
	                 }
			 }
		}
	 	// The timestamp is renewed for every command that reaches this point, even while the
	 	// cooldown is disabled and even if no later branch matches.
	 	cooldowns.put(p.getName(), System.currentTimeMillis());
		
		if (cmd.getName().equalsIgnoreCase("egg")) {
			
	       	this.reloadConfig();
	       	ItemStack drop = new ItemStack(Material.EGG, 1);
			World world = p.getWorld();
			world.dropItemNaturally(p.getLocation(), drop);
			p.sendMessage("§5Da hast du dein Ei!");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("EggCountdown")) {
			if (args.length == 0) {
		        p.sendMessage("§aDas ist Der HauptCommand von EggCountdown");
		        // The command list is sent after 40 ticks. With any arguments, this branch falls
		        // through and the method ends at return false.
		        Bukkit.getScheduler().scheduleSyncDelayedTask(this,

		        		new Runnable() {
		        			@Override
		        			public void run() {
		        				p.sendMessage("§2Commands:");
		        		        p.sendMessage("§e       /EggCountdown");
		        		        p.sendMessage("§c       /Egg");
		        		        p.sendMessage("§d       /Countdown");
		                        p.sendMessage("§5       /back");
		                        p.sendMessage("§6Autor: §a" + getDescription().getAuthors());
		                        p.sendMessage("§9Version: §d" + getDescription().getVersion());
		        				Bukkit.getScheduler().cancelTask(waiting);

		        			}
		        		}, 40L);
		        return true;
			} 
		}
		if (cmd.getName().equalsIgnoreCase("chicken")) {
			if (args.length == 0) {
		        p.sendMessage("§cHier kannst du Auswählen ob du ein Ei gegen ein Huhn tauschen willst!");
		        p.sendMessage("§6Dazu gebe folgende Schreibweise ein!");
		        p.sendMessage("§2Wenn du das Ei tauschen willst gegen ein Huhn dann mache");
		        p.sendMessage("§d/chicken ja");
		        p.sendMessage("§eWenn nicht dann mache folgendes!");
		        p.sendMessage("§b/chicken nein");
		        p.sendMessage("§c!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		        p.sendMessage("§aDas Huhn spawnt direkt neben dir!");
		        p.sendMessage("§c!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		        return true;
			}
			// The argument is compared without regard to case. Any word other than ja or nein
			// falls through to return false.
			if (args[0].equalsIgnoreCase("Ja")) {
				// contains is true for a stack of any size, and only one egg is taken from it.
				if (p.getInventory().contains(Material.EGG)) {
					p.getInventory().removeItem(new ItemStack(Material.EGG, 1));
					World world = p.getWorld();
					world.spawnEntity(p.getLocation(), EntityType.CHICKEN);
			        p.sendMessage("§aVorgang abgeschlossen!");
					return true;
				} else {
			        p.sendMessage("§6Du hast kein Ei zum Umwandeln in deinem Inventar!");
			        return true;
				}
			}

			if (args[0].equalsIgnoreCase("Nein")) {
		        p.sendMessage("§aVorgang abgebrochen!");
				return true;
			}
		}
		if (cmd.getName().equalsIgnoreCase("spawnegg")) {
			if (args.length == 0) {
		        p.sendMessage("§cHier kannst du Auswählen ob du ein Ei gegen ein Hühner Spawnei tauschen willst!");
		        p.sendMessage("§6Dazu gebe folgende Schreibweise ein!");
		        p.sendMessage("§2Wenn du das Ei tauschen willst gegen ein Huhn Spawn Ei dann mache");
		        p.sendMessage("§d/spawnegg ja");
		        p.sendMessage("§eWenn nicht dann mache folgendes!");
		        p.sendMessage("§b/spawnegg nein");
		        return true;
			}
			if (args[0].equalsIgnoreCase("Ja")) {
				if (p.getInventory().contains(Material.EGG)) {
					p.getInventory().removeItem(new ItemStack(Material.EGG, 1));
					// The egg is removed first, and the give command is then sent as the console,
					// so the player needs no give permission.
					getServer().dispatchCommand(getServer().getConsoleSender(), "give "+ p.getName() +" 383 1 93");
					return true;
				} else {
			        p.sendMessage("§6Du hast kein Ei zum Umwandeln in deinem Inventar!");
			        return true;
				}
			}

			if (args[0].equalsIgnoreCase("Nein")) {
		        p.sendMessage("§aVorgang abgebrochen!");
				return true;
			}
		}
		// Returning false makes Bukkit show the usage text from the plugin description.
		return false;
	}

	public void loadConfig() {
		this.saveDefaultConfig();
	}
}
