package ralvavo.crystalcore;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class soundHandler {

    public static final SoundEvent TARGET_SELECTED = register("target_selected");
    public static final SoundEvent CRYSTALCORE_DEACTIVATE = register("crystal_deactivate");
    public static final SoundEvent RESPAWN_ANCHORED = register("respawn_anchored");
    public static final SoundEvent CRYSTAL_EXPLODED = register("crystal_explode");
    public static final SoundEvent TOTEM_POPPED = register("totem_popped");
    public static final SoundEvent EXPLODEGEN = register("explode_gen");

    private static SoundEvent register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("crystalcore", name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    public static void registerSounds() {
    }

}
