// Stand-in for the game (Minecraft): 36 slots, the hotbar first; a change of the selected slot is printed.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.world.item.ItemStack;

public class Inventory implements Iterable<ItemStack> {
    /**
     * Only the 36 main slots; the game's inventory also holds armor and offhand slots after index
     * 35.
     */
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack getSelectedItem() {
        return items[selected];
    }

    public void setSelectedSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Invalid selected slot");
        }
        if (slot != selected) {
            selected = slot;
            System.out.println("[slot] " + slot + " " + items[slot].getItem());
        }
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(items).iterator();
    }
}
