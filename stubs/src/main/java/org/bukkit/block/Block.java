// Stand-in of the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
	int getTypeId();
	boolean setTypeId(int type);
	BlockState getState();
	boolean isBlockPowered();
	boolean isBlockIndirectlyPowered();
}
