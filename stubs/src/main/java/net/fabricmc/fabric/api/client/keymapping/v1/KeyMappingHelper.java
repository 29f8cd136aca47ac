// Stand-in for Fabric API: adds a mod's key mapping to the game's.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private KeyMappingHelper() {
    }

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        // A repeated name replaces the earlier one silently here; Fabric API throws.
        KeyMapping.register(mapping);
        return mapping;
    }
}
