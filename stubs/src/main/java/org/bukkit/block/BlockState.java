// Stand-in of the Bukkit API.
package org.bukkit.block;

import org.bukkit.World;

public interface BlockState {
	World getWorld();
}
