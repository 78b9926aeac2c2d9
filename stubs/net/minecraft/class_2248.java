// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
	private final String name;

	public class_2248(String name) {
		this.name = name;
	}

	/**
	 * Gives the bare name; the game's Block prints Block{id}.
	 */
	@Override
	public String toString() {
		return name;
	}
}
