// Stand-in for Fabric API: client command builders and the dispatcher that runs them.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class ClientCommands {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    private ClientCommands() {
    }

    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() {
        // Never null here; Fabric API may return null.
        return DISPATCHER;
    }
}
