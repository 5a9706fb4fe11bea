// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	final String name;
	final List<String> permissions;

	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message.replaceAll("§.", ""));
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count, ignoring Bukkit's defaults and op status.
		return permissions.contains(permission);
	}
}
