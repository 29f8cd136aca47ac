// Stand-in for the game (Minecraft): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;

public class BlockState {
    private final Block block;
    private final Map<String, String> properties;

    public BlockState(Block block, Map<String, String> properties) {
        this.block = block;
        this.properties = Collections.unmodifiableMap(new TreeMap<>(properties));
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /** Whether the block fills its whole cube (all but air and fire here). */
    public boolean isFullCube() {
        return !isAir() && !(block instanceof FireBlock);
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /** The state with a property set; throws IllegalArgumentException for a property the block lacks. */
    public BlockState setValue(String name, String value) {
        if (!properties.containsKey(name)) {
            throw new IllegalArgumentException("no property " + name);
        }
        Map<String, String> changed = new TreeMap<>(properties);
        changed.put(name, value);
        return new BlockState(block, changed);
    }

    /**
     * Gives null for a property the block lacks, unlike the game, which throws
     * IllegalArgumentException.
     */
    public String getValue(String name) {
        return properties.get(name);
    }

    /**
     * Always true here; in the game it depends on the block, such as fire needing support.
     */
    public boolean canSurvive(Level level, BlockPos pos) {
        return true;
    }
}
