// Stand-in for the game (Minecraft): the game's sounds used by the mod, under their game ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BUBBLE_POP = register("block.bubble_column.bubble_pop");
    public static final SoundEvent CONDUIT_ATTACK_TARGET = register("block.conduit.attack.target");
    public static final SoundEvent CONDUIT_DEACTIVATE = register("block.conduit.deactivate");
    public static final SoundEvent ELDER_GUARDIAN_CURSE = register("entity.elder_guardian.curse");
    public static final SoundEvent ENDER_EYE_DEATH = register("entity.ender_eye.death");
    public static final SoundEvent ENDER_EYE_LAUNCH = register("entity.ender_eye.launch");
    public static final Holder<SoundEvent> LUNGE_2 = new Holder<>(register("enchantment.lunge.2"));
    public static final Holder<SoundEvent> LUNGE_3 = new Holder<>(register("enchantment.lunge.3"));
    public static final SoundEvent MACE_SMASH_AIR = register("item.mace.smash_air");
    public static final SoundEvent MACE_SMASH_GROUND = register("item.mace.smash_ground");
    public static final Holder<SoundEvent> RESPAWN_ANCHOR_DEPLETE = new Holder<>(register("block.respawn_anchor.deplete"));
    public static final SoundEvent SCULK_BLOCK_CHARGE = register("block.sculk.charge");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
