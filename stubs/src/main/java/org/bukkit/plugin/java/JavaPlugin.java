// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	Server server;

	/**
	 * getServer stays null until this is called, unlike Bukkit, whose loader sets the server.
	 */
	public final void init(Server server) {
		this.server = server;
	}

	public final Server getServer() {
		return server;
	}
}
