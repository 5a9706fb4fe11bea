/*
 * Toggles players' permission to fly through the /fly command, and grants flight on join to
 * falling players who hold a safe permission. onCommand branches on the argument count: none
 * toggles the sender, one toggles a named online player, and more only prints usage. Flight state
 * lives only in each Player's allow-flight flag, and the plugin keeps no state of its own.
 */
package me.diode.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info("[Fly] Das Plugin wurde aktiviert!");
		// Without this registration the server would never call onPlayerJoin.
		getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("[SmartFlight] Plugin has been disabled!");
		
	}
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("fly")) {
			// With no arguments either fly permission is enough, but a console sender has no
			// flight flag and is pointed to the one-argument form.
			if(args.length == 0) {
				if(sender.hasPermission("system.fly") || sender.hasPermission("system.fly.all")) {
					if(sender instanceof Player) {
						final Player player = (Player) sender;
						if(player.getAllowFlight()) {
							player.setAllowFlight(false);
							sender.sendMessage("§cFly §9§l>> §aDein Fly wurde deaktiviert!");
						} else {
							player.setAllowFlight(true);
							sender.sendMessage("§cFly §9§l>> §aDein Fly wurde aktiviert!");
						}
					} else {
						sender.sendMessage("§cFly §9§l>> §aBenutze: /fly <player>");
					}
				} else {
					sender.sendMessage("§cFly §9§l>> §aDu hast keine Rechte!");
				}
			}
			if(args.length == 1) {
				// Targeting any name, even one's own, needs the all permission; the plain fly
				// permission is refused here.
				if(sender.hasPermission("system.fly.all")) {
					final Player player = Bukkit.getPlayer(args[0]);
					if(player == null) {
						sender.sendMessage("§cFly §9§l>> §c" + args[0] + "§a ist nicht online!");
					} else {
						if(player.getAllowFlight()) {
							player.setAllowFlight(false);
							// This compares references, so a player who names themself gets one
							// message instead of two.
							if(sender == player) {
								sender.sendMessage("§cFly §9§l>> §aDein Fly wurde deaktiviert!");
							} else {
								sender.sendMessage("§cFly §9§l>> §aFly wurde deaktiviert fuer " + args[0] + "!");
								player.sendMessage("§cFly §9§l>> §aDein Fly wurde deaktiviert!");
							}
						} else {
							player.setAllowFlight(true);
							if(sender == player) {
								sender.sendMessage("§cFly §9§l>> §aDein Fly wurde aktiviert!");
							} else {
								sender.sendMessage("§cFly §9§l>> §aFly wurde aktiviert fuer "+ args[0] + "!");
								player.sendMessage("§cFly §9§l>> §aDein Fly wurde aktiviert!");
							}
						}
					}
				} else {
					sender.sendMessage("§cFly §9§l>> §aKeine Rechte um anderen Leuten Fly zugeben!");
				}
			}
			if(args.length > 1) {
				// For example, /fly a b has two arguments and lands here; the hint shows the
				// player argument only to senders allowed to use it, and the console always sees
				// it.
				if(sender.hasPermission("system.fly") || sender.hasPermission("system.fly.all")) {
					if(sender instanceof Player) {
						if(sender.hasPermission("system.fly.all")) {
							sender.sendMessage("§cFly §9§l>> §aBenutze bitte: /fly (Spieler)");
						} else {
							sender.sendMessage("§cFly §9§l>> §aBenutze bitte: /fly");
						}
					} else {
						sender.sendMessage("§cFly §9§l>> §aBenutze bitte: /fly (Spieler)");
					}
				} else {
					sender.sendMessage("§cFly §9§l>> §aKeine Rechte fuer /fly!");
				}
			}
		}
		// Returns true for every outcome, so Bukkit never adds its own usage message for the
		// command.
		return true;
	}
	
	// Players with the safe permission who join while falling get flight enabled
	@EventHandler
		public void onPlayerJoin(PlayerJoinEvent event) {
			if(event.getPlayer().hasPermission("system.fly.safe")) {
				// Only fall distance is checked, so a player standing on the ground joins without
				// flight.
				if(event.getPlayer().getFallDistance() > 0) {
					event.getPlayer().setAllowFlight(true);
					event.getPlayer().sendMessage("§cFly §9§l>> §aFly wurde aktiviert!");
				}
			}
			
		}
	}
