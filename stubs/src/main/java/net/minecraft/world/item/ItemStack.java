// Stand-in for the game (Minecraft): an item in a slot.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /** The swing animation's speed factor (the same for every item here). */
    public float getAttackAnimation() {
        return 1.0F;
    }
}
