// Stand-in for the game (Minecraft): a living entity (a zombie here; players extend it).
package net.minecraft.world.entity;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack getMainHandItem() {
        // Always empty here, as no equipment is kept; only Player overrides it.
        return ItemStack.EMPTY;
    }

    public boolean isHolding(Item item) {
        return getMainHandItem().getItem() == item;
    }

    public boolean isBlocking() {
        return false;
    }
}
