/*
 * Checks the click-crystal and double-tap protection options. Each is turned on through the config
 * screen and then played out in a scripted world, and the tests assert on the order of printed
 * slot, block, sound and entity events.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ClickCrystalAndDoubleTapTest extends ClientTest {
    @Test
    void clickCrystalPlacesObsidianAndACrystalThenSwapsBack() {
        // Click crystal is turned on. The crystal is in slot 0 and obsidian in slot 1, and the
        // player clicks the top of the stone at 5,63,2.
        String out = run("""
                chat /configure crystalcore
                button Click crystal
                button Done
                block 5 63 2 stone
                give 0 end_crystal
                give 1 obsidian
                select 0
                pos 5 64 0
                look 5.5 64 2.5
                key key.use click
                tick
                """);
        // The expected order is: swap to obsidian, place it at 5,64,2, then a launch sound.
        assertTrue(out.contains("[slot] 1 minecraft:obsidian\n[block] 5 64 2 minecraft:obsidian\n[sound] minecraft:entity.ender_eye.launch\n"), out);
        assertTrue(out.contains("A click crystal was attempted"), out);
        // endsWith makes sure the crystal is spawned and slot 0 selected again as the very last
        // events.
        assertTrue(out.endsWith("[entity] added minecraft:end_crystal end_crystal 5.5 65.5 2.5\n[slot] 0 minecraft:end_crystal\n"), out);
    }

    @Test
    void targetLookingAtObsidianBelowSelectsTheTotemOrElseTheShieldAndHoldsUse() {
        // The player at y58 faces a target "Low" at 0,60,3 that looks at the top of the obsidian
        // at 0,59,4. The shield is in slot 1 and the totem in slot 2.
        String out = run("""
                chat /configure crystalcore
                button D tap protection
                button Done
                pos 0 58 0
                block 0 59 4 obsidian
                give 1 shield
                give 2 totem_of_undying
                select 1
                spawn player 0 60 3 Low
                look Low 0.5 60 4.5
                tick
                """);
        // At y58 nothing happens: no totem is chosen and slot 0 is never selected.
        assertFalse(out.contains("totem") || out.contains("[slot] 0"), out);
        // From y64, with the same target view, the next tick selects the totem and plays two
        // conduit sounds.
        out = run("pos 0 64 0\ntick");
        assertTrue(out.contains("[slot] 2 minecraft:totem_of_undying\n[sound] minecraft:block.conduit.attack.target\n[sound] minecraft:block.conduit.deactivate"), out);
        Minecraft.getInstance().player.getInventory().setItem(9, new ItemStack(Items.TOTEM_OF_UNDYING)); // out of the hotbar: no swap
        // Clearing hotbar slot 2 leaves the only totem in slot 9. The target looks at stone and
        // then back at the obsidian, and this still gives the deactivate sound.
        out = run("give 2 air\nblock 0 59 2 stone\nlook Low 0.5 60 2.5\ntick\nlook Low 0.5 60 4.5\ntick");
        assertTrue(out.contains("[sound] minecraft:block.conduit.deactivate"), out);
        // On the next tick the shield in slot 1 is selected and use is reported held, since no
        // totem is left in the hotbar.
        assertTrue(run("tick\nstatus").contains("[slot] 1 minecraft:shield\n[status] pos 0.0 64.0 0.0 yaw 0.0 pitch 0.0 slot 1 minecraft:shield down [key.use"));
    }
}
