// Stand-in for the game (Minecraft): the blocks used, under their game ids.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Map.of()));
    public static final Block STONE = register("stone", new Block(Map.of()));
    public static final Block BEDROCK = register("bedrock", new Block(Map.of()));
    public static final Block OBSIDIAN = register("obsidian", new Block(Map.of()));
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", new Block(Map.of()));
    public static final Block REINFORCED_DEEPSLATE = register("reinforced_deepslate", new Block(Map.of()));
    public static final Block GLOWSTONE = register("glowstone", new Block(Map.of()));
    /**
     * A plain block with a string charges property here, so no 0 to 4 range is enforced, unlike
     * the game's respawn anchor.
     */
    public static final Block RESPAWN_ANCHOR = register("respawn_anchor", new Block(Map.of("charges", "0")));
    public static final Block FIRE = register("fire", new FireBlock());

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
