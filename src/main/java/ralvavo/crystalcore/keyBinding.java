package ralvavo.crystalcore;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class keyBinding {
    public static final KeyMapping TOGGLE_CRYSTALCORE = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.crystalcore.toggle", InputConstants.Type.MOUSE, 11, KeyMapping.Category.MISC));
    public static final KeyMapping OPEN_CONFIG = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.crystalcore.open_config", InputConstants.UNKNOWN.getValue(), KeyMapping.Category.MISC));

    public static KeyMapping toggleCrystalCore() {
        return TOGGLE_CRYSTALCORE;
    }
    public static KeyMapping openConfig() {
        return OPEN_CONFIG;
    }

}
