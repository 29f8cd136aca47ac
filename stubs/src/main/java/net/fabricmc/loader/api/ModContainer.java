// Stand-in for Fabric Loader: a loaded mod.
package net.fabricmc.loader.api;

public interface ModContainer {
    Metadata getMetadata();

    interface Metadata {
        String getId();
    }
}
