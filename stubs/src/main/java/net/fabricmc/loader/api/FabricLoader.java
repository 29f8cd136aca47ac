// Stand-in for Fabric Loader: the mods found and the game directory, filled by the stand-in client at its start.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /**
     * A fixed relative path here; Fabric Loader gives the launched game's directory.
     */
    public Path gameDir = Path.of("run");
    public final List<ModContainer> mods = new ArrayList<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public Collection<ModContainer> getAllMods() {
        return mods;
    }
}
