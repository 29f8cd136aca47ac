// Stand-in for Fabric API: the source of a client command.
package net.fabricmc.fabric.api.client.command.v2;

/**
 * Has no methods here, unlike Fabric API's.
 */
public interface FabricClientCommandSource {
}
