// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.block.*;

public class World {
    private final Map<List<Integer>, Biome> biomes = new HashMap<>();

    public void setBiome(int x, int y, int z, Biome biome) { biomes.put(List.of(x, y, z), biome); }

    public Block getBlockAt(int x, int y, int z) {
        // Unset blocks read as plains here, unlike a Bukkit world's generated biomes.
        Biome biome = biomes.getOrDefault(List.of(x, y, z), Biome.PLAINS);
        return () -> biome;
    }
}
