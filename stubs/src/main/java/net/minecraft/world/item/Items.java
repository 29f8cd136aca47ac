// Stand-in for the game (Minecraft): the items used, under their game ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item());
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE));
    public static final Item OBSIDIAN = register("obsidian", new BlockItem(Blocks.OBSIDIAN));
    public static final Item GLOWSTONE = register("glowstone", new BlockItem(Blocks.GLOWSTONE));
    public static final Item RESPAWN_ANCHOR = register("respawn_anchor", new BlockItem(Blocks.RESPAWN_ANCHOR));
    public static final Item END_CRYSTAL = register("end_crystal", new EndCrystalItem());
    public static final Item SHIELD = register("shield", new Item());
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item());
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item());

    private Items() {
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), item);
    }
}
