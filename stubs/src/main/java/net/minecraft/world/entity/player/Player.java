// Stand-in for the game (Minecraft): a player with a name and an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getMainHandItem() {
        return inventory.getSelectedItem();
    }

    public double blockInteractionRange() {
        // Fixed here; the game reads the player's block interaction range attribute, whose default
        // is 4.5.
        return 4.5;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }
}
