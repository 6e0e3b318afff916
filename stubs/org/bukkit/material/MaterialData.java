// Stand-in for Bukkit's MaterialData: the extra data of a block.
package org.bukkit.material;

public class MaterialData {}
