// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit defines many more materials; here any id but 0 and 63, such as 1, gives null from
	 * getMaterial.
	 */
	AIR(0), SIGN_POST(63);

	int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
