// Stand-in for the game (Minecraft): fire, which is no full cube.
package net.minecraft.world.level.block;

import java.util.Map;

public class FireBlock extends Block {
    public FireBlock() {
        // No age or side properties here, unlike the game's fire.
        super(Map.of());
    }
}
