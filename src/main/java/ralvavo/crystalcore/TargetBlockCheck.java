/*
 * Reads which block the local player's crosshair is on, both as a position from a reach-limited
 * pick and as that block's state written out as NBT.
 */
package ralvavo.crystalcore;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.phys.BlockHitResult;

public class TargetBlockCheck {

    // The block the player looks at within reach (outline shapes, no fluids); a miss gives the block at the ray's end.
    public static BlockPos getTargetedBlockPos() {
        Minecraft client = Minecraft.getInstance();
        // Entities are not included in the pick, so the result is always a block hit and the cast
        // holds.
        BlockHitResult hit = (BlockHitResult) client.player.pick(client.player.blockInteractionRange(), 1.0F, false);
        return hit.getBlockPos();
    }

    public static CompoundTag getTargetedBlockNbt() {
        Minecraft client = Minecraft.getInstance();
        // Needs a loaded level and player; the tag holds the block state's name and properties,
        // not block-entity data.
        return NbtUtils.writeBlockState(client.level.getBlockState(getTargetedBlockPos()));
    }
}
