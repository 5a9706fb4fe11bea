// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	/**
	 * Fixed at join, whereas in Bukkit it changes as the player falls.
	 */
	final float fallDistance;
	boolean allowFlight;

	public Player(String name, float fallDistance, List<String> permissions) {
		super(name, permissions);
		this.fallDistance = fallDistance;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public float getFallDistance() {
		return fallDistance;
	}
}
