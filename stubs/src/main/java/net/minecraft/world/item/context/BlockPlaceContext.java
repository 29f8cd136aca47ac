// Stand-in for the game (Minecraft): where a held block item would be placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        this.hitResult = hitResult;
    }

    /**
     * Always the block across the hit face in this stub; the game returns a replaceable clicked
     * block's own position.
     */
    public BlockPos getClickedPos() {
        return hitResult.getBlockPos().relative(hitResult.getDirection());
    }
}
