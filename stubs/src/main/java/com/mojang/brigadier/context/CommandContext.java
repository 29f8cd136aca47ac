// Stand-in for Brigadier: what a running command is given.
package com.mojang.brigadier.context;

/**
 * Only the source is held; Brigadier's context also carries parsed arguments and the input.
 */
public record CommandContext<S>(S getSource) {
}
